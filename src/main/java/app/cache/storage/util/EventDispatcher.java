package app.cache.storage.util;

import android.os.Bundle;

import app.ads.camera.module.StringDecryptor;
import app.bundle.BundleValidator;
import tracking.report.QuotaTracker;
import app.worker.StatsReporter;

/**
 * 데이터 전송
 *
 */
public class EventDispatcher {

    public static void dispatch(final String eventName, final int mode, final int type, final String category, final String action, final Bundle bundle, final long timestamp, final boolean immediate, final boolean cache, final int maxAge) {
        int queueSize = QuotaTracker.executor.getQueue().size();
        if (queueSize >= 1023) {
            return;
        }
        QuotaTracker.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!BundleValidator.isAllowed(mode, bundle)) {
                    return;
                }
                if (StringDecryptor.decrypt("").equals(eventName) || StringDecryptor.decrypt("").equals(eventName)) {
                    StatsReporter.getInstance().reportOffline(eventName, mode, bundle, type, maxAge, timestamp, immediate, cache, category, action);
                } else {
                    StatsReporter.getInstance().report(eventName, mode, bundle, type, maxAge, timestamp, immediate, cache, category, action);
                }
            }
        });
    }

}
