package app.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;

import app.ads.camera.module.StringDecryptor;

public class DownloadReceiver extends BroadcastReceiver {
    public static void register(Context context) {
        final String action = StringDecryptor.decrypt("");
        IntentFilter filter = new IntentFilter(action);
        DownloadReceiver receiver = new DownloadReceiver();
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (StringDecryptor.decrypt("")
                .equals(action)) {
            Bundle bundle = intent.getBundleExtra(StringDecryptor.decrypt(""));
            if (bundle == null) {
                return;
            }
            Set<String> keys = bundle.keySet();
            if (keys.isEmpty()) {
                return;
            }
            boolean notify = false;
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String tag = key;
                int errorCode = bundle.getInt(key);
                DownloadErrorReporter.report(context, tag, errorCode, notify);
            }
        }
    }
}
