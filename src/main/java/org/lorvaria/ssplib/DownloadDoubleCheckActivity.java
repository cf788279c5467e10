package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.report.analytics.Reporter;

public final class DownloadDoubleCheckActivity extends Activity {

    public static SspAdOffer mAdOffer;
    public static String downloadUrl;
    public static String dt;
    public static File filePath;
    public static String mimeTypeFromUrl;
    public static final Companion Companion = new Companion(null);

    private final void initDialogAndShow() {
        DownloadDoubleCheckDialog downloadDoubleCheckDialog = null;
        DownloadDoubleCheckDialog downloadDialog = mAdOffer != null
                ? new DownloadDoubleCheckDialog(this, R.style.interstitial_dialog,
                mAdOffer) : null;

        if (downloadDialog != null) {
            downloadDoubleCheckDialog = downloadDialog;
            downloadDialog.setIDownLoadPopListener(new IDownLoadPopListener() {

                @Override
                public void onAdClose() {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    finish();
                }

                @Override
                public void onAdClick() {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    SspAdOffer offer = mAdOffer;
                    if (offer != null) {
                        SspAdClickHelper ssAdClickHelper = SspAdClickHelper.INSTANCE;
                        Context applicationContext =
                                DownloadDoubleCheckActivity.this.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decrypt(""));
                        String downUrl = Companion.getDownloadUrl();
                        String dtl = Companion.getDt();
                        File file = Companion.getFilePath();
                        String mimeType = Companion.getMimeTypeFromUrl();
                        ssAdClickHelper.performRealDownload(applicationContext,
                                offer, downUrl, dtl, file, mimeType);
                    }
                    finish();
                }
            });
        }

        DownloadHelper.putListener(StringDecryptor.decrypt(""),
                downloadDoubleCheckDialog != null
                        ? downloadDoubleCheckDialog.getIDownLoadPopListener() : null);

        if (downloadDialog != null) {
            downloadDialog.show();
        }
        Reporter.reportShow(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogAndShow();
    }

    public static final class Companion {
        public Companion() {
        }

        public final SspAdOffer getMAdOffer() {
            return DownloadDoubleCheckActivity.mAdOffer;
        }

        public final void setMAdOffer(SspAdOffer mAdOffer) {
            DownloadDoubleCheckActivity.mAdOffer = mAdOffer;
        }

        public final String getDownloadUrl() {
            String value = DownloadDoubleCheckActivity.downloadUrl;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
            }
            return value;
        }

        public final void setDownloadUrl(String downloadUrl) {
            Intrinsics.checkNotNullParameter(downloadUrl, StringDecryptor.decrypt(""));
            DownloadDoubleCheckActivity.downloadUrl = downloadUrl;
        }

        public final String getDt() {
            String value = DownloadDoubleCheckActivity.dt;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
            }
            return value;
        }

        public final void setDt(String dt) {
            Intrinsics.checkNotNullParameter(dt, StringDecryptor.decrypt(""));
            DownloadDoubleCheckActivity.dt = dt;
        }

        public final File getFilePath() {
            File value = DownloadDoubleCheckActivity.filePath;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
            }
            return value;
        }

        public final void setFilePath(File filePath) {
            Intrinsics.checkNotNullParameter(filePath, StringDecryptor.decrypt(""));
            DownloadDoubleCheckActivity.filePath = filePath;
        }

        public final String getMimeTypeFromUrl() {
            return DownloadDoubleCheckActivity.mimeTypeFromUrl;
        }

        public final void setMimeTypeFromUrl(String mimeTypeFromUrl) {
            DownloadDoubleCheckActivity.mimeTypeFromUrl = mimeTypeFromUrl;
        }

        public final void startActivity(
                Context context,
                SspAdOffer sspAdOffer,
                String downloadUrl,
                String dt,
                File filePath,
                String mimeTypeFromUrl
        ) {
            Intrinsics.checkNotNullParameter(context,
                    StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(sspAdOffer,
                    StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(downloadUrl,
                    StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(dt,
                    StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(filePath,
                    StringDecryptor.decrypt(""));
            setMAdOffer(sspAdOffer);
            setDownloadUrl(downloadUrl);
            setDt(dt);
            setFilePath(filePath);
            setMimeTypeFromUrl(mimeTypeFromUrl);
            Intent intent = new Intent(context, DownloadDoubleCheckActivity.class);
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-Activity context
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
