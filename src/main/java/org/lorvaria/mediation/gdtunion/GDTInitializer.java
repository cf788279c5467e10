/*
 * Starts the GDT SDK with the app key from the GDTConfiguration singleton and reports the result
 * to an optional completion handler.
 */
package org.lorvaria.mediation.gdtunion;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.qq.e.comm.managers.GDTAdSdk;

import app.ads.camera.module.StringDecoder;

import ads.inland.mediation.config.AdNetworkInitializer;

/**
 Initialize GDT SDK.
 */
public class GDTInitializer implements AdNetworkInitializer {
  public static final String TAG =
    StringDecoder.decode("KR9VPiQPA008DA0DQzAfTy19AQ==");

  @SuppressLint("LongLogTag")
  @Override
  public void initialize(@NonNull Context context, @Nullable Companion completionHandler) {
    // Fetch the app key from the configuration.
    String appKey = GDTConfiguration.getInstance().getAppKey();
    // A null or empty key fails without touching the SDK. getInstance can throw a RuntimeException
    // first if the implementation class cannot be loaded or instantiated.
    if (Strings.isNullOrEmpty(appKey)) {
      // Failed. Missing app key.
      if (completionHandler != null) {
        completionHandler.onFailure();
      }
      return;
    }
    // Success is reported only when GDTAdSdk.init returns normally; if it throws, the exception
    // reaches the caller and no handler method runs.
    GDTAdSdk.init(context, appKey);
    // Succeeded since no exception thrown.
    if (completionHandler != null) {
      completionHandler.onSuccess();
    }
  }
}
