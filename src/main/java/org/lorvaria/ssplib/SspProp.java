package org.lorvaria.ssplib;

import kotlin.text.StringsKt;
import android.text.TextUtils;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;
import app.cache7.CacheSync;

import kotlin.jvm.internal.Intrinsics;

public final class SspProp {
    public static final SspProp INSTANCE = new SspProp();
    /** The host settings file and its key naming the SSP server, used when the library's own setting is empty. */
    public static final String HOST_FILE = "camera_common_host.prop";
    public static final String HOST_KEY = "ssp.url";

    public final String getServerUrl() {
        PropFile instance = PropFile.INSTANCE;
        String str = SspPropKt.PROP_FILE;
        String str2 = SspPropKt.KEY_SERVER_URL;
        String decrypt = StringDecryptor.decrypt("");
        String str3 = instance.get(str, str2, decrypt);
        if (TextUtils.isEmpty(str3)) {
            str3 = CacheSync.getProperty(HOST_FILE, HOST_KEY, "");
        }
        if (SspSdkKt.DEBUG) {
            String decrypt2 = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt2);
            sb.append(str3);
            sb.append('\"');
            Log.v(StringDecryptor.decrypt(""), sb.toString());
        }
        return str3;
    }

    public final boolean getDownLoadPositionPopEnable(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecryptor.decrypt(""));
        PropFile instance = PropFile.INSTANCE;
        String str2 = SspPropKt.PROP_FILE_DOWNLOAD_CHECK;
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(SspPropKt.KEY_UNIT_AD_POSITION_POST_FIX);
        boolean z = instance.getBoolean(str2, sb.toString(), true);
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(decrypt);
            sb2.append(z);
            Log.d(StringDecryptor.decrypt(""), sb2.toString());
        }
        return z;
    }

    public final int getDownloadAppCacheCount() {
        int i = PropFile.INSTANCE.getInt(SspPropKt.PROP_FILE_OPT_INSTALL_LAUNCH, SspPropKt.KEY_DOWNLOAD_APP_PACKAGE_COUNT, StringDecryptor.decrypt(""));
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(i);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return i;
    }

    public final String getGetDeepLinkSchemeAppNameMatch() {
        PropFile instance = PropFile.INSTANCE;
        String str = SspPropKt.PROP_FILE;
        String str2 = SspPropKt.KEY_DEEPLINK_SCHEME_APP_NAME_MATCH_S;
        String decrypt = StringDecryptor.decrypt("");
        String str3 = instance.get(str, str2, decrypt);
        if (SspSdkKt.DEBUG) {
            String decrypt2 = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt2);
            sb.append(str3);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return str3;
    }

    public final String getGetTrackImpressWhenDisplayStr() {
        PropFile instance = PropFile.INSTANCE;
        String str = SspPropKt.PROP_FILE;
        String str2 = SspPropKt.KEY_TRACK_IMPRESS_WHEN_DISPLAY;
        String str3 = instance.get(str, str2, StringDecryptor.decrypt(""));
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(str3);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return str3;
    }

    public final String getGetMediaViewStartPlayImpressTimeWithId() {
        PropFile instance = PropFile.INSTANCE;
        String str = SspPropKt.PROP_FILE;
        String str2 = SspPropKt.KEY_TIME_VIDEO_START_PLAY_IMPRESS;
        String str3 = instance.get(str, str2, StringDecryptor.decrypt(""));
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(str3);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return str3;
    }

    public final String getGetLocationProviderType() {
        PropFile instance = PropFile.INSTANCE;
        String str = SspPropKt.PROP_FILE;
        String str2 = SspPropKt.KEY_LOCATION_TYPE;
        String str3 = instance.get(str, str2, StringDecryptor.decrypt(""));
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(str3);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return str3;
    }

    public final boolean isRewardClickTrackWithVideo(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecryptor.decrypt(""));
        PropFile instance = PropFile.INSTANCE;
        String str2 = SspPropKt.PROP_FILE;
        String str3 = SspPropKt.KEY_REWARD_TRACK_WHEN_CLICK_VIDEO;
        String str4 = "";
        String str5 = instance.get(str2, str3, str4);
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(str5);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return !TextUtils.isEmpty(str5) && StringsKt.contains(str5, str, false);
    }

    public final boolean getGetDownLoadDoubleCheckPopEnable() {
        boolean z = PropFile.INSTANCE.getBoolean(SspPropKt.PROP_FILE_DOWNLOAD_CHECK, SspPropKt.KEY_DOWNLOAD_DOUBLE_CHECK_ENABLE, false);
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(z);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return z;
    }

    public final long getTimerStamp() {
        long j = PropFile.INSTANCE.getLong(SspPropKt.PROP_FILE_DOWNLOAD_CHECK, SspPropKt.KEY_TIMER_APP_INSTALL_STATUS_STAMP, StringDecryptor.decrypt(""));
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(j);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return j;
    }

    public final boolean isOpenAppEnable() {
        boolean z = PropFile.INSTANCE.getBoolean(SspPropKt.PROP_FILE_OPT_INSTALL_LAUNCH, SspPropKt.KEY_GUIDE_OPEN_APP_ENABLE, false);
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(z);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return z;
    }

    public final long getGetRegisterLocationInterval() {
        long j = PropFile.INSTANCE.getLong(SspPropKt.PROP_FILE, SspPropKt.KEY_REGISTER_LOCATION_INTERVAL_MIN, StringDecryptor.decrypt(""));
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(j);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        // minutes to milliseconds
        return j * 60000;
    }

    public final long getGetRegisterLocationTimeOut() {
        long j = PropFile.INSTANCE.getLong(SspPropKt.PROP_FILE, SspPropKt.KEY_REGISTER_LOCATION_TIMEOUT_SEC, StringDecryptor.decrypt(""));
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(j);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        // seconds to milliseconds
        return j * ((long) 1000);
    }

    public final boolean isHuaweiLaunchInstallWith1Dp() {
        boolean z = PropFile.INSTANCE.getBoolean(SspPropKt.PROP_FILE_DOWNLOAD_CHECK, SspPropKt.KEY_HUA_WEI_LAUNCH_1_DP_AC, true);
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(z);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return z;
    }

    public final long getEffectiveSecond() {
        long j = PropFile.INSTANCE.getLong(SspPropKt.PROP_FILE_OPT_INSTALL_LAUNCH, SspPropKt.KEY_DOWNLOAD_INSTALL_EFFECTIVE_TIME, StringDecryptor.decrypt(""));
        if (SspSdkKt.DEBUG) {
            String decrypt = StringDecryptor.decrypt("");
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt);
            sb.append(j);
            Log.d(StringDecryptor.decrypt(""), sb.toString());
        }
        return j;
    }
}
