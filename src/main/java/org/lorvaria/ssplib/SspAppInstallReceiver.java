/*
 * Keeps one shared receiver that runs callbacks keyed by package name when a matching broadcast
 * arrives. Callers add a callback through addInstallCallback, which registers the receiver on
 * first use. onReceive takes the package name from the intent data and skips the event when a
 * boolean extra is set; otherwise it asks OpenGuideManager to open its guide, then removes and
 * runs the stored callback. The registration flag and callback map are static, so all callers
 * share one registration, and the receiver unregisters itself once the map is empty.
 */
package org.lorvaria.ssplib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.camera.module.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SspAppInstallReceiver extends BroadcastReceiver {

    public final static SspAppInstallReceiver INSTANCE = new SspAppInstallReceiver();
    public static boolean mRegistered = false;
    /**
     * Callbacks keyed by package name. A second add for the same name replaces the earlier
     * callback, so only the latest one runs.
     */
    public final static Map<String, Function0<Unit>> mInstallCallbackMap = new LinkedHashMap();

    /**
     * Returns the removed callback, or null when nothing was stored for that name, then drops the
     * registration if no callbacks remain.
     */
    private Function0<Unit> removeInstallCallback(Context context, String str) {
        Function0<Unit> callback = mInstallCallbackMap.remove(str);
        tryUnregister(context);
        return callback;
    }

    private void tryUnregister(Context context) {
        // Unregisters only when registered and nothing is waiting, which keeps the flag in step
        // with the actual registration.
        if (mRegistered && mInstallCallbackMap.isEmpty()) {
            context.getApplicationContext().unregisterReceiver(this);
            mRegistered = false;
        }
    }

    public final void addInstallCallback(String str, Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(str, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(callback, StringDecryptor.decrypt(""));
        mInstallCallbackMap.put(str, callback);
        // Registering after the put means the map is already non-empty when the receiver goes
        // live.
        ensureRegistered();
    }

    private void ensureRegistered() {
        if (!mRegistered) {
            // The flag is set before registering. The filter has two actions and a data scheme, so
            // only intents whose data uses that scheme can match.
            mRegistered = true;
            Context context = SspSdk.Companion.getContext$ssplib_1_6_6_glide4xRelease();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecryptor.decrypt(""));
            intentFilter.addAction(StringDecryptor.decrypt(""));
            intentFilter.addDataScheme(StringDecryptor.decrypt(""));
            context.registerReceiver(this, intentFilter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(intent, StringDecryptor.decrypt(""));
        String action = intent.getAction();
        // The hash comparison is a quick pre-check and equals still decides the match, so this
        // method acts on only one of the two registered actions.
        if (action != null && action.hashCode() == 1544582882 && action.equals(StringDecryptor.decrypt(""))) {
            Uri data = intent.getData();
            if (data == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(data, StringDecryptor.decrypt(""));
            // For a package URI this part is the package name, which is the key into the callback
            // map.
            String schemeSpecificPart = data.getSchemeSpecificPart();
            // When this extra is true the event is skipped entirely, and the callback stays
            // stored.
            if (!intent.getBooleanExtra(StringDecryptor.decrypt(""), false)) {
                if (SspSdkKt.DEBUG) {
                    Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + schemeSpecificPart);
                }
                OpenGuideManager.INSTANCE.openAppGuide(context, schemeSpecificPart);
                Intrinsics.checkExpressionValueIsNotNull(schemeSpecificPart, StringDecryptor.decrypt(""));
                // Removing the callback before invoking it means each callback runs at most once,
                // even if the same broadcast arrives again.
                Function0<Unit> removeInstallCallback = removeInstallCallback(context, schemeSpecificPart);
                if (removeInstallCallback != null) {
                    Unit result = removeInstallCallback.invoke();
                }
            }
        }
    }
}
