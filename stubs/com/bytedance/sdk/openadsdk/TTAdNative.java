package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's loader. A slot whose code id is all digits gets an ad at once; any
 * other code id is refused with an error that names it.
 */
public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoCached();
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    /**
     * Answers synchronously on the caller's thread, unlike the real asynchronous SDK.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.codeId == null || !slot.codeId.matches("[0-9]+")) {
            listener.onError(400, "no ad for code id " + slot.codeId);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
        listener.onRewardVideoCached();
    }
}
