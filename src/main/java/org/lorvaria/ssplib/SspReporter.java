package org.lorvaria.ssplib;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collection;

import org.bun.mittmdid.help.MiitHelper;
import org.lorvaria.ssplib.util.WebViews;

import app.ads.camera.module.StringDecryptor;
import app.device.cache.DeviceIdProvider;
import app.network.connectivity.NetworkUtils;
import app.report.analytics.Reporter.ReporterProxy;
import app.report.analytics.Reporter;
import app.device.id.DeviceIdContextProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SspReporter {

    public final Bundle mBundle = new Bundle();

    public SspReporter(SspAdOffer adOffer) {
        // common fields
        String adType = adOffer.getAdType$ssplib_1_6_6_glide4xRelease().getTypeName();
        mBundle.putString(StringDecryptor.decrypt(""), adType);
        String adPlacementId = adOffer.getAdPlacementId();
        mBundle.putString(StringDecryptor.decrypt(""), adPlacementId);
        String uuid = adOffer.getUuid$ssplib_1_6_6_glide4xRelease();
        mBundle.putString(StringDecryptor.decrypt(""), uuid);
        String hash = adOffer.getHash$ssplib_1_6_6_glide4xRelease();
        mBundle.putString(StringDecryptor.decrypt(""), hash);

        String adTitle = adOffer.getAdTitle();
        mBundle.putString(StringDecryptor.decrypt(""), adTitle);
        String adDescription = adOffer.getAdDescription();
        mBundle.putString(StringDecryptor.decrypt(""), adDescription);
        String mAcceptId = adOffer.getMAcceptId();
        mBundle.putString(StringDecryptor.decrypt(""), mAcceptId);

        String ua = WebViews.getUserAgent();
        mBundle.putString(StringDecryptor.decrypt(""), ua);

        String clickType = adOffer.getClickType$ssplib_1_6_6_glide4xRelease();
        mBundle.putString(StringDecryptor.decrypt(""), clickType);

        if (!TextUtils.isEmpty(adOffer.getAdMainImageUrl())) {
            String adImage = adOffer.getAdMainImageUrl();
            mBundle.putString(StringDecryptor.decrypt(""), adImage);
        }
        if (!TextUtils.isEmpty(adOffer.getAdApplicationId$ssplib_1_6_6_glide4xRelease())) {
            String applicationId = adOffer.getAdApplicationId$ssplib_1_6_6_glide4xRelease();
            mBundle.putString(StringDecryptor.decrypt(""), applicationId);
        }
        if (!TextUtils.isEmpty(adOffer.getAdDeepLink$ssplib_1_6_6_glide4xRelease())) {
            String deepLink = adOffer.getAdDeepLink$ssplib_1_6_6_glide4xRelease();
            mBundle.putString(StringDecryptor.decrypt(""), deepLink);
        }
        if (SspAdClickHelper.INSTANCE.isAppClickType(adOffer)) {
            String apkUrl = adOffer.getAdDownloadUrl$ssplib_1_6_6_glide4xRelease();
            mBundle.putString(StringDecryptor.decrypt(""), apkUrl);
        } else if (SspAdClickHelper.INSTANCE.isWebClickType(adOffer)) {
            String adUrl = adOffer.getAdClickUrl$ssplib_1_6_6_glide4xRelease();
            mBundle.putString(StringDecryptor.decrypt(""), adUrl);
        }
        try {
            Collection<?> files = DeviceIdProvider.listFiles(DeviceIdContextProvider.getContext());
            String fid = files == null || files.isEmpty()
                    ? StringDecryptor.decrypt("")
                    : (String) DeviceIdProvider.listFiles(DeviceIdContextProvider.getContext()).get(0);
            mBundle.putString(StringDecryptor.decrypt(""), fid);

            final String oaid;
            if (TextUtils.isEmpty(MiitHelper.getOAID()) || Intrinsics.areEqual(MiitHelper.getOAID(), StringDecryptor.decrypt(""))) {
                oaid = StringDecryptor.decrypt("");
            } else {
                oaid = MiitHelper.getOAID();
            }

            mBundle.putString(StringDecryptor.decrypt(""), oaid);
        } catch (Exception e) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            }
        }
    }

    public SspReporter(SspAdOffer adOffer, SspHttpRequestError error) {
        this(adOffer);
    }

    private SspReporter action(String action) {
        mBundle.putString(StringDecryptor.decrypt(""), action);
        return this;
    }

    private SspReporter actionIntervalTime(long intervalTime) {
        mBundle.putLong(StringDecryptor.decrypt(""), intervalTime);
        return this;
    }

    private SspReporter clickOperation(String operation) {
        mBundle.putString(StringDecryptor.decrypt(""), operation);
        return this;
    }

    private SspReporter resultCode(String resultCode) {
        mBundle.putString(StringDecryptor.decrypt(""), resultCode);
        return this;
    }

    private SspReporter networkStatus() {
        int status = NetworkUtils.getNetworkStatus(DeviceIdContextProvider.getContext());
        mBundle.putString(StringDecryptor.decrypt(""), String.valueOf(status));
        return this;
    }

    public SspReporter extra1(String extra1) {
        Intrinsics.checkNotNull(extra1, StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(extra1)) {
            mBundle.putString(StringDecryptor.decrypt(""), extra1);
        }
        return this;
    }

    public SspReporter extra2(String extra2) {
        Intrinsics.checkNotNull(extra2, StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(extra2)) {
            mBundle.putString(StringDecryptor.decrypt(""), extra2);
        }
        return this;
    }

    private SspReporter extra3(String extra3) {
        mBundle.putString(StringDecryptor.decrypt(""), extra3);
        return this;
    }

    public static final class Factory {
        public final SspAdOffer mAdOffer;

        public Factory(SspAdOffer adOffer) {
            Intrinsics.checkNotNull(adOffer, StringDecryptor.decrypt(""));
            mAdOffer = adOffer;
        }

        public SspReporter newClickAction(String clickOperation, boolean result) {
            Intrinsics.checkNotNull(clickOperation, StringDecryptor.decrypt(""));
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            reporter.clickOperation(clickOperation);
            String resultCode = result ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.resultCode(resultCode);
            return reporter;
        }

        public SspReporter newClickAction(String clickOperation,
                                          String extra1,
                                          String extra2,
                                          String extra3,
                                          boolean result) {
            Intrinsics.checkNotNull(clickOperation, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNull(extra1, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNull(extra2, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNull(extra3, StringDecryptor.decrypt(""));
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            reporter.extra1(extra1);
            reporter.extra2(extra2);
            reporter.extra3(extra3);
            reporter.clickOperation(clickOperation);
            String resultCode = result ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.resultCode(resultCode);
            return reporter;
        }

        public SspReporter newImpressionTrack(boolean result) {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            String resultCode = result ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.resultCode(resultCode);
            return reporter;
        }

        public SspReporter newWebDeepLinkResult(boolean result) {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            String resultCode = result ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.resultCode(resultCode);
            return reporter;
        }

        public SspReporter newCloseTracker(boolean result) {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            String resultCode = result ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.resultCode(resultCode);
            return reporter;
        }

        public SspReporter newClickTrack(boolean result) {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            String resultCode = result ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.resultCode(resultCode);
            return reporter;
        }

        public SspReporter newVideoPlayTrack(boolean result) {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            String resultCode = result ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.resultCode(resultCode);
            return reporter;
        }

        public SspReporter newClickDownloadNotify() {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            return reporter;
        }

        public SspReporter newInstalled(long timeUsed) {
            SspReporter reporter = new SspReporter(mAdOffer);
            final String action = StringDecryptor.decrypt("");
            reporter.action(action);
            reporter.actionIntervalTime(timeUsed);
            return reporter;
        }

        public SspReporter newDownloaded(boolean result, long timeUsed) {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            reporter.actionIntervalTime(timeUsed);
            String resultCode = result ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.resultCode(resultCode);
            return reporter;
        }

        public SspReporter newDownloadStart() {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            reporter.networkStatus();
            return reporter;
        }

        public SspReporter newDownloadClickOpenApp(boolean result) {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            String resultCode = result ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.resultCode(resultCode);
            return reporter;
        }

        public SspReporter newVideoDisplay(String prams) {
            Intrinsics.checkNotNull(prams, StringDecryptor.decrypt(""));
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            reporter.resultCode(prams);
            return reporter;
        }

        public SspReporter newAcquire() {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            return reporter;
        }

        public SspReporter newFakeClick() {
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            return reporter;
        }

        public SspReporter onInstallStatusCheck(boolean before, boolean after, String observer) {
            Intrinsics.checkNotNull(observer, StringDecryptor.decrypt(""));
            SspReporter reporter = new SspReporter(mAdOffer);
            String action = StringDecryptor.decrypt("");
            reporter.action(action);
            String extra1 = before ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.extra1(extra1);
            String extra2 = after ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            reporter.extra2(extra2);
            reporter.extra3(observer);
            return reporter;
        }
    }

    public void report() {
        if (SspSdkKt.DEBUG) {
            String text = new StringBuilder(StringDecryptor.decrypt(""))
                    .append(mBundle)
                    .toString();
            Log.i(StringDecryptor.decrypt(""), text);
        }
        ReporterProxy reporter = Reporter.getProxy();
        if (reporter != null) {
            reporter.report(84020085, mBundle);
        }
    }

}
