package org.lorvaria.ssplib;

import android.text.TextUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import app.report.analytics.Reporter;

public final class DownloadDoubleCheckDialog extends Dialog {

    public IDownLoadPopListener iDownLoadPopListener;

    public final IDownLoadPopListener getIDownLoadPopListener() {
        return this.iDownLoadPopListener;
    }

    public final void setIDownLoadPopListener(IDownLoadPopListener iDownLoadPopListener) {
        this.iDownLoadPopListener = iDownLoadPopListener;
    }

    public DownloadDoubleCheckDialog(Activity activity, int themeResId, final SspAdOffer offer) {
        super(activity, themeResId);
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(offer,
                StringDecryptor.decrypt(""));
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.download_double_check_pop);
        this.setCancelable(false);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                IDownLoadPopListener listener = DownloadDoubleCheckDialog.this.getIDownLoadPopListener();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        ((TextView) this.findViewById(R.id.download_pop_close))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        IDownLoadPopListener listener = DownloadDoubleCheckDialog.this.getIDownLoadPopListener();
                        if (listener != null) {
                            listener.onAdClose();
                        }
                        Reporter.reportClick(StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt(""));
                    }
                });
        ((TextView) this.findViewById(R.id.download_pop_button))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        IDownLoadPopListener listener = DownloadDoubleCheckDialog.this.getIDownLoadPopListener();
                        if (listener != null) {
                            listener.onAdClick();
                        }
                        Reporter.reportClick(StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt(""));
                    }
                });
        if (!TextUtils.isEmpty(offer.getAppName$ssplib_1_6_6_glide4xRelease())) {
            TextView downloadPopTitle = (TextView) this.findViewById(R.id.download_pop_title);
            Intrinsics.checkNotNullExpressionValue(downloadPopTitle,
                    StringDecryptor.decrypt(""));
            downloadPopTitle.setText(offer.getAppName$ssplib_1_6_6_glide4xRelease());
        }

        if (!TextUtils.isEmpty(offer.getAppIconUrl$ssplib_1_6_6_glide4xRelease())) {
            Glide.with(activity).load(offer.getAppIconUrl$ssplib_1_6_6_glide4xRelease())
                    .into((ImageView) this.findViewById(R.id.download_pop_icon));
        }
        if (!TextUtils.isEmpty(offer.getAppVer$ssplib_1_6_6_glide4xRelease())) {
            TextView downloadPopVersion = (TextView) this.findViewById(R.id.download_pop_version);
            Intrinsics.checkNotNullExpressionValue(downloadPopVersion,
                    StringDecryptor.decrypt(""));
            downloadPopVersion.setText(offer.getAppVer$ssplib_1_6_6_glide4xRelease());
        }


        if (!TextUtils.isEmpty(offer.getAdvertiserName$ssplib_1_6_6_glide4xRelease())) {
            TextView downloadPopAdvertiser = (TextView) this
                    .findViewById(R.id.download_pop_advertiser);
            Intrinsics.checkNotNullExpressionValue(downloadPopAdvertiser,
                    StringDecryptor.decrypt(""));
            downloadPopAdvertiser.setText(offer.getAdvertiserName$ssplib_1_6_6_glide4xRelease());
        }

        ((TextView) this.findViewById(R.id.download_pop_app_list))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (!TextUtils.isEmpty(offer.getPermissionListURL$ssplib_1_6_6_glide4xRelease())) {
                            WebViewUtilActivity
                                    .startWebViewActivity(activity, offer.getPermissionListURL$ssplib_1_6_6_glide4xRelease(),
                                            true);
                        }
                        Reporter.reportEvent(StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt(""));
                    }
                });
        ((TextView) this.findViewById(R.id.download_pop_app_privacy))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (!TextUtils.isEmpty(offer.getPrivacyURL$ssplib_1_6_6_glide4xRelease())) {
                            WebViewUtilActivity
                                    .startWebViewActivity(activity, offer.getPrivacyURL$ssplib_1_6_6_glide4xRelease(), false);
                        }

                        Reporter.reportEvent(StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt(""));
                    }
                });
    }
}
