/* Stand-in for the Pangle (ByteDance) ad SDK: its constants that the adapters read. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    /** A click opens a landing page. */
    public static final int INTERACTION_TYPE_BROWSER = 2;
    /** A click downloads an app. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    /** A click opens a landing page inside the app. */
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    /** A click dials a number. */
    public static final int INTERACTION_TYPE_DIAL = 5;
    /** The ad shows a video. */
    public static final int IMAGE_MODE_VIDEO = 5;

    private TTAdConstant() {
    }
}
