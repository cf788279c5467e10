/*
 * Tracks download tasks by numeric id and reacts to two broadcasts. One marks a task finished and
 * runs its callback with true. The other, for a finished task only, dismisses the task's
 * notification and calls the listener's onRestart. addDownloadCallback records a task as pending,
 * stores its callback and the listener, and registers on the application context the first time.
 * sendCompleteBroadcast emits a broadcast that carries a task id. All state is static, so every
 * caller shares one listener, one registration flag and one state map.
 */
package org.lorvaria.ssplib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.camera.module.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SspFileDownloadReceiver extends BroadcastReceiver {
    /**
     * Callbacks per task id. An entry is removed when its task completes, so each callback runs at
     * most once.
     */
    public static final Map<Long, Function1<Boolean, Unit>> mCallbackMap;
    public static boolean mRegistered;
    public static final String NOTIFY_CLICK_OPERATION = StringDecryptor.decrypt("");
    public static final SspFileDownloadReceiver INSTANCE = new SspFileDownloadReceiver();
    /**
     * Per-task state: -1 once the task is added, 1 once its completion broadcast has been seen.
     * Entries are not removed here, so finished tasks stay at 1.
     */
    public static final Map<Long, Integer> downloadState = new LinkedHashMap();
    /**
     * One listener is shared by all tasks, and each addDownloadCallback call replaces it.
     */
    public static OnDownloadCompleteListener onDownloadCompleteListener;

    static {
        mCallbackMap = new LinkedHashMap();
    }

    /**
     * Returns the removed callback, or null if none was stored. When the map empties, the flag is
     * reset so the next add registers again.
     */
    private final Function1<Boolean, Unit> removeCallback(Context context, long id) {

        Function1<Boolean, Unit> callback = mCallbackMap.remove(id);
        if (mRegistered) {
            Collection values = mCallbackMap.values();
            if (values.isEmpty()) {
                mRegistered = false;
            }
        }
        return callback;
    }

    public final void addDownloadCallback(
            Context context,
            long taskId,
            OnDownloadCompleteListener listener,
            Function1<? super Boolean, Unit> callback
    ) {

        Intrinsics.checkParameterIsNotNull(context, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(listener, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(callback, StringDecryptor.decrypt(""));

        // A new task starts at -1, so a click for it is ignored until completion sets it to 1.
        downloadState.put(taskId, -1);
        onDownloadCompleteListener = listener;
        mCallbackMap.put(taskId, (Function1<Boolean, Unit>) callback);
        // Registration happens only while the flag is false. The filter covers the completion
        // action and the click action.
        if (!mRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecryptor.decrypt(""));
            intentFilter.addAction(NOTIFY_CLICK_OPERATION);
            context.getApplicationContext().registerReceiver(this, intentFilter);
            mRegistered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Intrinsics.checkParameterIsNotNull(context, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(intent, StringDecryptor.decrypt(""));


        // Both branches look up the task by this extra. A missing extra gives -1, which matches no
        // task unless a caller used -1 as an id.
        long longExtra = intent.getLongExtra(StringDecryptor.decrypt(""), -1);

        if (Intrinsics.areEqual(intent.getAction(), StringDecryptor.decrypt(""))) {

            // Completion counts only for ids added through addDownloadCallback. For example, after
            // adding task 42 the state is 42→-1; its completion broadcast sets 42→1 and runs the
            // callback once with true. An unknown id is ignored.
            Integer state = downloadState.get(longExtra);
            if (state != null) {
                downloadState.put(longExtra, 1);
                Function1<Boolean, Unit> callback = removeCallback(context, longExtra);
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
            }
        } else if (Intrinsics.areEqual(intent.getAction(), NOTIFY_CLICK_OPERATION)) {

            Integer state = downloadState.get(longExtra);
            // A click acts only after completion, so a pending (-1) or unknown task is ignored.
            if (state != null && state == 1) {

                NotificationHelper.INSTANCE.dismissNotification(longExtra);
                // If no listener is set, the throw below is caught here and logged only when DEBUG
                // is on.
                try {
                    OnDownloadCompleteListener listener = onDownloadCompleteListener;
                    if (listener != null) {
                        listener.onRestart();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
                    throw null;
                } catch (Exception exception) {
                    if (SspSdkKt.DEBUG) {
                        Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), exception);
                    }
                }
            }
        }
    }

    public final void sendCompleteBroadcast(Context context, long taskId) {
        Intrinsics.checkParameterIsNotNull(context, StringDecryptor.decrypt(""));

        // Sends a broadcast with the task id as a long extra through the caller's context.
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.putExtra(StringDecryptor.decrypt(""), taskId);
        context.sendBroadcast(intent);
    }
}
