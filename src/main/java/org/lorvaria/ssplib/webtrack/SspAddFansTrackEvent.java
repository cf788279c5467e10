package org.lorvaria.ssplib.webtrack;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SspAddFansTrackEvent  {

    public static final int XCLN_SSP_ADD_FANS_TRACK = 84018037;

    public static final String SSP_ADD_FANS_TRACK_ACTION_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_SESSON_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_TITLE_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_SUMMARY_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_CLICK_TIME_LONG = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEB_URL_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_PLACEMENT_ID_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEB_LOAD_STATUS_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEB_LOAD_TAKE_LONG = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEB_LOAD_ERROR_CODEL_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEB_CLICK_TAKE_LONG = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEB_CLIP_DATA_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEIXIN_INSTANLL_STATUS_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEIXIN_VC_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEIXIN_LOGIN_STATUS_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_USAGE_STATUS_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEB_OPEN_WEIXIN_STATUS_STRING = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_WEB_CLICK_TO_OPEN_WEIXIN_TAKE_LONG = StringDecryptor.decrypt("");

    public static final String SSP_ADD_FANS_TRACK_STAY_WEIXIN_TAKE_LONG = StringDecryptor.decrypt("");

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
