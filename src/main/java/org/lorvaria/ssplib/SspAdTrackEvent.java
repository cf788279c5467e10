package org.lorvaria.ssplib;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SspAdTrackEvent {
    public static final int XCLN_SSP_AD_TRACK = 84020085;
    public static final String XCLN_SSP_AD_TRACK_ACTION_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_PLACEMENT_ID_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_UUID_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_HASH_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_TYPE_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_TITLE_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_IMAGE_URL_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_ACTION_TYPE_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_APPLICATION_ID_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_DEEP_LINK_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_URL_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_CLICK_OPERATION_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_RESULT_CODE_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_EXTRA_1_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_EXTRA_2_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_EXTRA_3_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_SUMMARY_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_AD_ACCEPT_ID_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_WEBVIEW_UA_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_DID_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_OAID_STRING = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_INTERVAL_BT_ACTION_INT = StringDecryptor.decrypt("");
    public static final String XCLN_SSP_AD_TRACK_DOWN_NET_STATUS_STRING = StringDecryptor.decrypt("");
    public final static Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
