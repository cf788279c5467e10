package org.lorvaria.mediation.kwad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import app.ads.camera.module.StringDecryptor;

import ad.interstitial.AdConfig;
import ad.interstitial.DebugFlags;
import ads.inland.mediation.config.AdNetworkInitializer;

public class KwadInitializer implements AdNetworkInitializer {

    public static final String TAG = StringDecryptor.decode("");

    @SuppressLint("LongLogTag")
    @Override
    public void initialize(
            @NonNull Context context,
            @Nullable Companion listener) {
        KwadConfiguration kwadConfiguration = KwadConfiguration.getInstance();
        String appKey = kwadConfiguration.getAppKey();
        if (Strings.isNullOrEmpty(appKey)) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        KsAdSDK.init(context,
                new SdkConfig.Builder()
                        .appId(appKey)
                        .appName(AdConfig.getConfig().getAppName())
                        .showNotification(true)
                        .debug(false)
                        .build());

        //开启个性化推荐
        KsAdSDK.setPersonalRecommend(true);
        //开启程序化
        KsAdSDK.setProgrammaticRecommend(true);
        DebugFlags.setEnabled(true);

        final Intent initCompletedIntent = new Intent(StringDecryptor.decode(""));
        context.sendBroadcast(initCompletedIntent);

        if (listener != null) {
            listener.onSuccess();
        }
    }
}
