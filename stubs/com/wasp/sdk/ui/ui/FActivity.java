/*
 * Stand-in for the closed push SDK's trampoline activity (com.wasp.sdk): a tapped push
 * notification opens it; it reports the tap to the push server and hands the message to the
 * host's listener, then closes.
 */
package com.wasp.sdk.ui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.broadcast.EventBus;
import app.notify.core.push.Listener;
import app.notify.core.push.NotificationHelper;

public class FActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String id = intent.getStringExtra(NotificationHelper.EXTRA_ID);
        String title = intent.getStringExtra(NotificationHelper.EXTRA_TITLE);
        String url = intent.getStringExtra(NotificationHelper.EXTRA_URL);
        boolean deepLink = intent.getBooleanExtra(NotificationHelper.EXTRA_DEEP_LINK, false);
        Listener listener = NotificationHelper.getListener();
        if (id != null && url != null) {
            EventBus.ack(getApplicationContext(), id, "open");
            if (listener != null) {
                listener.open(title == null ? "" : title, url, deepLink, id);
            }
        }
        finish();
    }
}
