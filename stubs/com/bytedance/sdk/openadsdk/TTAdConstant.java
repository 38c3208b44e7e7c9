package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's constants. */
public class TTAdConstant {
    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int NETWORK_STATE_WIFI = 1;
    public static final int NETWORK_STATE_4G = 2;
    public static final int VERTICAL = 1;
}
