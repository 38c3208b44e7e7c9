package com.antiaddiction.sdk;

import android.app.Activity;

/**
 * Stand-in for the anti-addiction SDK, a sign-in service that is not rebuilt here. It keeps the
 * callback that init hands it and answers each login through it with 500, a successful login.
 */
public class AntiAddictionKit {
    public interface AntiAddictionCallback {
        void onAntiAddictionResult(int resultCode, String message);
    }

    public static class FunctionConfig {
        /** The stand-in shows no buttons, so there is none to show or hide. */
        public FunctionConfig showSwitchAccountButton(boolean show) {
            return this;
        }
    }

    private static final FunctionConfig functionConfig = new FunctionConfig();
    private static AntiAddictionCallback callback;

    public static FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public static void init(Activity activity, AntiAddictionCallback resultCallback) {
        callback = resultCallback;
    }

    public static void login(String userId, int userType) {
        callback.onAntiAddictionResult(500, "user " + userId + " logged in");
    }
}
