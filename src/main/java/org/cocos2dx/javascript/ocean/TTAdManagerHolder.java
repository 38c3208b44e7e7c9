/*
 * Wraps the reward-video ad SDK for the game's script side. init sets up the SDK once and creates
 * the ad loader. An ad then flows through createVideoAd, which builds the request slot, then
 * loadVideoAd, which requests the ad and keeps it when it arrives, then showVideoAd, which plays
 * it. Load and playback events go back to the script as JS calls evaluated on the GL thread. All
 * state is in static fields, so there is one slot and one loaded ad at a time, and each new load
 * replaces the last.
 */
package org.cocos2dx.javascript.ocean;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.NativeHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {
    private static boolean _sInit;
    private static Cocos2dxActivity _sApp;
    private static AdSlot _sAdSlot;
    private static TTAdNative _sAdNative;
    private static TTRewardVideoAd _sVideoAd;

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_NAME = "BreadHero-Test";

    /**
     * Throws until doInit has set the flag, so callers fail at once instead of using an SDK that
     * was never initialized.
     */
    public static TTAdManager get() {
        if (!_sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, Cocos2dxActivity _app) {
        _sApp = _app;
        doInit(context);
    }

    private static void doInit(Context context) {
        if (!_sInit) {
            TTAdSdk.init(context, buildConfig());
            // The flag is set before the get() calls below, because get() throws while it is
            // false.
            _sInit = true;
            get().requestPermissionIfNecessary(context);
            _sAdNative = get().createAdNative(context);
        }
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(APP_ID)
                .useTextureView(true)
                .appName(APP_NAME)
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(false)
                .allowShowPageWhenScreenLock(false)
                .debug(true)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_4G)
                .supportMultiProcess(false)
                .build();
    }

    private static void notifyVideoAdLoaded(final String msg)
    {
        Log.e("======INFO", "AD LOADED");
        // escape the message so it stays inside the JS string literal
        String safeMsg = String.valueOf(msg).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // For example, the message it's becomes it\'s, giving
        // ttAdManager.beNoticedVideoAdLoaded('it\'s'). A null message is sent as the text null
        // through String.valueOf.
        final String js = "ttAdManager.beNoticedVideoAdLoaded('"+safeMsg+"')";
        _sApp.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    private static void notifyVideoAdClosed(final Boolean isEnded)
    {
        _sApp.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The Boolean is concatenated as true or false, so the script receives
                // ttAdManager.beNoticedVideoAdClosed(true) for a finished video and the same call
                // with false for a skipped one.
                Cocos2dxJavascriptJavaBridge.evalString("ttAdManager.beNoticedVideoAdClosed("+isEnded+")");
            }
        });
    }

    private static void createVideoAd(final String _sid)
    {
        // Only builds the slot; loadVideoAd reads it, so this must run first. The user ID ties the
        // reward to the per-install ID, which requires NativeHelper.init to have run.
        _sAdSlot = new AdSlot.Builder()
                .setCodeId(_sid)
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(NativeHelper.getUUID())
                .setMediaExtra("media_extra") //用户透传的信息
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
    }

    private static void loadVideoAd()
    {
        // Needs doInit to have created the loader. An error and a successful cache both report
        // through notifyVideoAdLoaded, and the error carries its code and message.
        _sAdNative.loadRewardVideoAd(_sAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                notifyVideoAdLoaded("code: "+code+", message: "+msg);
            }

            @Override
            public void onRewardVideoCached() {
                notifyVideoAdLoaded("");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                //可设置广告互动监听回调
                _sVideoAd = ad;
                // The ad is kept for showVideoAd. Of its events, only completion and skip are
                // forwarded to the script, as a close with true or false.
                _sVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {}

                    @Override
                    public void onAdVideoBarClick() {}

                    @Override
                    public void onAdClose(){}

                    @Override
                    public void onVideoComplete() {
                        notifyVideoAdClosed(true);
                    }

                    @Override
                    public void onVideoError(){}

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName){
                        //奖励校验回调
                    }

                    @Override
                    public void onSkippedVideo() {
                        notifyVideoAdClosed(false);
                    }
                });
            }
        });
    }

    private static void showVideoAd()
    {
        Log.e("======INFO", "SHOW AD");
        // Playback starts on the UI thread, and _sVideoAd must already be set by
        // onRewardVideoAdLoad.
        _sApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _sVideoAd.showRewardVideoAd(_sApp);
            }
        });
    }
}
