package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import app.upload.UploadRequest;

/**
 * Started by the crash handler outside the main process (and for native crashes): sends the
 * crash report it is handed to the crash server in the background, then stops.
 */
public class CrashRecoveryService extends Service {

    /** The report the intent carries, whatever extra it is under; null when it carries none. */
    public static UploadRequest requestOf(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) return null;
        extras.setClassLoader(UploadRequest.class.getClassLoader());
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof UploadRequest) return (UploadRequest) value;
        }
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final UploadRequest request = requestOf(intent);
        if (request == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                request.send();
                stopSelf(startId);
            }
        }, "crash-upload").start();
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
