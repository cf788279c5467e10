/*
 * Decides whether runtime permissions are requested automatically and, if so, asks DeviceIds to
 * request them. isAutoRequestEnabled reads a boolean from the app's manifest meta-data once and
 * caches it in the shared static fields checked and autoRequest. requestPermission acts only in
 * the process whose name matches the package name, and it schedules the request through a bolts
 * Task.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import bolts.Task;

import app.cache.util.common.ProcessNameResolver;
import app.cache.util.AppFacade;
import app.device.id.DeviceIds;

import bolts.Continuation;

public class PermissionHelper {

	/**
	 * Set only after a successful package lookup, so a NameNotFoundException leaves it false and
	 * the next call reads the meta-data again.
	 */
	public static boolean checked;
	public static boolean autoRequest = true;

	public static final boolean isAutoRequestEnabled() {
		if (!checked) {
			try {
				Context context = AppFacade.getContext();
				PackageManager packageManager = context.getPackageManager();
				PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
				if (packageInfo != null) {
					Bundle metaData = packageInfo.applicationInfo.metaData;
					if (metaData != null) {
						// The current value is the default, so a missing key keeps it, while a key
						// that is present overrides any earlier setAutoRequest call.
						boolean configured = metaData.getBoolean("Adjust.AutoRequestPermission", autoRequest);
						if (configured != autoRequest) {
							autoRequest = configured;
						}
					}
				}
				checked = true;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return autoRequest;
	}

	public static void handleRequest(boolean firstFlag, boolean secondFlag, String text) {
		requestPermission(null);
	}

	public static void requestPermission(String permission) {
		// only in the main process, one second later on the UI thread
		String processName = ProcessNameResolver.getCurrentProcessName();
		if (processName.equalsIgnoreCase(AppFacade.getContext().getPackageName())) {
			// The setting is read when requestPermission is called, not when the delayed task
			// fires.
			if (isAutoRequestEnabled()) {
				Task.delay(1000L).continueWith(new Continuation<Void, Object>() {
					@Override
					public Object then(Task<Void> task) throws Exception {
						DeviceIds.requestPermissions(true);
						return null;
					}
				}, Task.UI_THREAD_EXECUTOR);
			}
		}
	}

	public static void setAutoRequest(boolean autoRequest) {
		PermissionHelper.autoRequest = autoRequest;
	}
}
