package org.lorvaria.ssplib;

import app.ads.camera.module.StringDecryptor;

public final class SspPropKt {
    public static final String PROP_FILE = StringDecryptor.decrypt("");
    public static final String PROP_FILE_DOWNLOAD_CHECK = StringDecryptor.decrypt("");
    public static final String PROP_FILE_OPT_INSTALL_LAUNCH = StringDecryptor.decrypt("");
    public static final String KEY_SERVER_URL = StringDecryptor.decrypt("");
    public static final String KEY_LOCATION_TYPE = StringDecryptor.decrypt("");
    public static final String KEY_DEEPLINK_SCHEME_APP_NAME_MATCH_S = StringDecryptor.decrypt("");
    public static final String KEY_TRACK_IMPRESS_WHEN_DISPLAY = StringDecryptor.decrypt("");
    public static final String KEY_TIME_VIDEO_START_PLAY_IMPRESS = StringDecryptor.decrypt("");
    public static final String KEY_REGISTER_LOCATION_TIMEOUT_SEC = StringDecryptor.decrypt("");
    public static final String KEY_REGISTER_LOCATION_INTERVAL_MIN = StringDecryptor.decrypt("");
    public static final String KEY_REWARD_TRACK_WHEN_CLICK_VIDEO = StringDecryptor.decrypt("");
    public static final String KEY_DOWNLOAD_DOUBLE_CHECK_ENABLE = StringDecryptor.decrypt("");
    public static final String KEY_UNIT_AD_POSITION_POST_FIX = StringDecryptor.decrypt("");
    public static final String KEY_HUA_WEI_LAUNCH_1_DP_AC = StringDecryptor.decrypt("");
    public static final String KEY_TIMER_APP_INSTALL_STATUS_STAMP = StringDecryptor.decrypt("");
    public static final String KEY_DOWNLOAD_APP_PACKAGE_COUNT = StringDecryptor.decrypt("");
    public static final String KEY_DOWNLOAD_INSTALL_EFFECTIVE_TIME = StringDecryptor.decrypt("");
    public static final String KEY_GUIDE_OPEN_APP_ENABLE = StringDecryptor.decrypt("");

}
