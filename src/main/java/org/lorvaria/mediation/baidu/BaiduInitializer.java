package org.lorvaria.mediation.baidu;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.google.common.base.Strings;

import app.ads.camera.module.StringDecryptor;

import ads.inland.mediation.config.AdNetworkInitializer;

/**
 * Initializes the Baidu ad SDK with the configured app key.
 */
public class BaiduInitializer implements AdNetworkInitializer {

	@Override
	@SuppressLint("LongLogTag")
	public void initialize(@NonNull Context context, @Nullable Companion listener) {

		String appKey = BaiduConfiguration.getInstance().getAppKey();
		if (Strings.isNullOrEmpty(appKey)) {
			if (listener != null) {
				listener.onFailure();
			}
			return;
		}

		BDAdConfig bdAdConfig = new BDAdConfig.Builder().
				setAppsid(appKey).
				build(context);
		bdAdConfig.init();

		MobadsPermissionSettings.setPermissionReadDeviceID(true);
		MobadsPermissionSettings.setPermissionLocation(true);
		MobadsPermissionSettings.setPermissionStorage(true);
		MobadsPermissionSettings.setPermissionAppList(true);
		if (listener != null) {
			listener.onSuccess();
		}
	}


	public static final String TAG = StringDecryptor.decode("");
}
