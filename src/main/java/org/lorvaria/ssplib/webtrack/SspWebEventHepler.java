package org.lorvaria.ssplib.webtrack;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

import org.lorvaria.ssplib.SspAdOffer;
import org.lorvaria.ssplib.webtrack.until.OpenWeChatAppUtil;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cache.util.common.PackageInfoUtils;
import app.cache.util.AppFacade;
import app.report.analytics.Reporter;

public final class SspWebEventHepler {
    public static final boolean DEBUG = false;
    public static final Companion Companion;
    public static String TAG;
    public boolean isWebAddFansEvents;
    public boolean isWebClickEvents;
    public boolean isWebLoadStatusEvents;
    public boolean isWebOpenWechatEvents;
    public boolean isWebWechatStayTimeEvents;
    public long webAddFansTime;
    public long webCreateTime;
    public long webLoadTime;
    public String webUrl;
    public long webOpenWechatTime;

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
        TAG = StringDecryptor.decrypt("");
    }

    public SspWebEventHepler() {
        this.webUrl = "";
    }

    public final String getWechatVersionName(Context context) {
        Intrinsics.checkNotNullParameter(context,
                StringDecryptor.decrypt(""));
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packList = packageManager.getInstalledPackages(0);
        Intrinsics.checkNotNullExpressionValue(packList,
                StringDecryptor.decrypt(""));
        for (PackageInfo mPackageInfo : packList) {
            if (mPackageInfo.packageName.equals(OpenWeChatAppUtil.Companion.getWECHAT_PACKGE_NAME())) {
                String versionName = mPackageInfo.versionName;
                Intrinsics.checkNotNullExpressionValue(versionName,
                        StringDecryptor.decrypt(""));
                if (DEBUG) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecryptor.decrypt(""));
                    sb.append(versionName);
                    Log.i(TAG, sb.toString());
                }
                return versionName;
            }
        }
        return "";
    }

    // The elapsed-time helpers return -1 while either timestamp is still unset.
    private final long getWebAddFansTime() {
        long webAddFansTime2 = this.webAddFansTime;
        if (webAddFansTime2 == 0 || this.webLoadTime == 0) {
            return -1;
        }
        return webAddFansTime2 - this.webLoadTime;
    }

    private final long getWebOpenWechatTime() {
        long webOpenWechatTime2 = this.webOpenWechatTime;
        if (webOpenWechatTime2 == 0 || this.webAddFansTime == 0) {
            return -1;
        }
        return webOpenWechatTime2 - this.webAddFansTime;
    }

    private final long getWebLoadStatusTime() {
        long webCreateTime2 = this.webCreateTime;
        if (webCreateTime2 == 0 || this.webLoadTime == 0) {
            return -1;
        }
        return this.webLoadTime - webCreateTime2;
    }

    public final void logWebAddFansEvents(SspAdOffer sspAdOffer, String loginFlag, boolean isLogin) {
        String isInstalledToWechat;
        Intrinsics.checkNotNullParameter(loginFlag,
                StringDecryptor.decrypt(""));
        if (sspAdOffer != null && !this.isWebAddFansEvents) {
            if (PackageInfoUtils.isPackageInstalled(AppFacade.getContext(),
                    OpenWeChatAppUtil.Companion.getWECHAT_PACKGE_NAME())) {
                isInstalledToWechat = StringDecryptor.decrypt("");
            } else {
                isInstalledToWechat = StringDecryptor.decrypt("");
            }
            String isloginToWechat = isLogin ? StringDecryptor.decrypt("") :
                    StringDecryptor.decrypt("");
            this.webAddFansTime = SystemClock.elapsedRealtime();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getUuid$ssplib_1_6_6_glide4xRelease());
            bundle.putLong(StringDecryptor.decrypt(""),
                    getWebAddFansTime());
            bundle.putString(StringDecryptor.decrypt(""), loginFlag);
            bundle.putString(StringDecryptor.decrypt(""),
                    isInstalledToWechat);
            Context context = AppFacade.getContext();
            Intrinsics.checkNotNullExpressionValue(context,
                    StringDecryptor.decrypt(""));
            String string3 = getWechatVersionName(context);
            bundle.putString(StringDecryptor.decrypt(""), string3);
            bundle.putString(StringDecryptor.decrypt(""),
                    "" + OpenWeChatAppUtil.Companion.getWechatLoginStatus());
            bundle.putString(StringDecryptor.decrypt(""), isloginToWechat);
            if (DEBUG) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(StringDecryptor.decrypt(""));
                sb3.append(bundle);
                Log.i(TAG, sb3.toString());
            }
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getAdPlacementId());
            bundle.putString(StringDecryptor.decrypt(""), this.webUrl);
            Reporter.getInstance().report(84018037, bundle);
            this.isWebAddFansEvents = true;
        }
    }

    public final void logWebLoadStatusEvents(SspAdOffer sspAdOffer, String loadStatus, String errorString) {
        Intrinsics.checkNotNullParameter(loadStatus,
                StringDecryptor.decrypt(""));
        if (sspAdOffer != null && !this.isWebLoadStatusEvents) {
            this.webLoadTime = SystemClock.elapsedRealtime();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getUuid$ssplib_1_6_6_glide4xRelease());
            bundle.putString(StringDecryptor.decrypt(""), loadStatus);
            bundle.putLong(StringDecryptor.decrypt(""),
                    getWebLoadStatusTime());
            bundle.putString(StringDecryptor.decrypt(""),
                    errorString);
            bundle.putString(StringDecryptor.decrypt(""),
                    this.webUrl);
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getAdPlacementId());
            if (DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(""));
                sb.append(bundle);
                Log.i(TAG, sb.toString());
            }
            Reporter.getInstance().report(84018037, bundle);
            this.isWebLoadStatusEvents = true;
        }
    }

    public final void logWebOpenWechatEvents(SspAdOffer sspAdOffer, String openStatus) {
        Intrinsics.checkNotNullParameter(openStatus,
                StringDecryptor.decrypt(""));
        if (sspAdOffer != null && !this.isWebOpenWechatEvents) {
            this.webOpenWechatTime = SystemClock.elapsedRealtime();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getUuid$ssplib_1_6_6_glide4xRelease());
            bundle.putString(StringDecryptor.decrypt(""),
                    openStatus);
            bundle.putLong(StringDecryptor.decrypt(""),
                    getWebOpenWechatTime());
            if (DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(""));
                sb.append(bundle);
                Log.i(TAG, sb.toString());
            }
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getAdPlacementId());
            bundle.putString(StringDecryptor.decrypt(""), this.webUrl);
            Reporter.getInstance().report(84018037, bundle);
            this.isWebOpenWechatEvents = true;
        }
    }

    public final void logWebClickEvents(SspAdOffer sspAdOffer, String adUrl) {
        Intrinsics.checkNotNullParameter(adUrl,
                StringDecryptor.decrypt(""));
        if (sspAdOffer != null && !this.isWebClickEvents) {
            this.webCreateTime = SystemClock.elapsedRealtime();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getUuid$ssplib_1_6_6_glide4xRelease());
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getAdTitle());
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getAdDescription());
            bundle.putLong(StringDecryptor.decrypt(""), System.currentTimeMillis());
            this.webUrl = adUrl;
            bundle.putString(StringDecryptor.decrypt(""), this.webUrl);
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getAdPlacementId());
            if (DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(""));
                sb.append(bundle);
                Log.i(TAG, sb.toString());
            }
            Reporter.getInstance().report(84018037, bundle);
            this.isWebClickEvents = true;
        }
    }

    public final void logWebRecordWechatStayTimeEvents(SspAdOffer sspAdOffer, long stayTime) {
        if (sspAdOffer != null && !this.isWebWechatStayTimeEvents) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getUuid$ssplib_1_6_6_glide4xRelease());
            bundle.putLong(StringDecryptor.decrypt(""),
                    stayTime);
            if (DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt(""));
                sb.append(bundle);
                Log.i(TAG, sb.toString());
            }
            bundle.putString(StringDecryptor.decrypt(""),
                    sspAdOffer.getAdPlacementId());
            bundle.putString(StringDecryptor.decrypt(""), this.webUrl);
            Reporter.getInstance().report(84018037, bundle);
            this.isWebWechatStayTimeEvents = true;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
