package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import app.upload.UploadRequest;

/**
 * Started by the crash handler in the main process after a crash: sends the crash report it is
 * handed to the crash server, then closes.
 */
public class CrashUploadActivity extends Activity {
    /** Whether the last upload went through; null while it runs. */
    public volatile Boolean uploaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UploadRequest request = CrashRecoveryService.requestOf(getIntent());
        if (request == null) {
            finish();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = request.send();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploaded = ok;
                        finish();
                    }
                });
            }
        }, "crash-upload").start();
    }
}
