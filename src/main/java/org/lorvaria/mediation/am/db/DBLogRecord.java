package org.lorvaria.mediation.am.db;

/** The log of one table read: the stores make one as they open. */
public class DBLogRecord {
    private static final String TAG = "DBLogRecord";

    public DBLogRecord() {
    }

    public void requestDBRecord(app.analytics.camera.page.CachePageRequest task) {
        android.util.Log.d(TAG, "read " + task.getKeys());
    }

    public void responseDBRecord(app.analytics.camera.page.CachePageRequest task, long elapsed, boolean timeout, String error, int count) {
        android.util.Log.d(TAG, "read " + task.getKeys() + ": " + count + " in " + elapsed + " ms"
                + (timeout ? ", timed out" : "") + (error != null ? ", " + error : ""));
    }

    public void exceptionDBRecord(app.cache.data.store.AdStrategyEvent event, String error) {
        android.util.Log.d(TAG, "failed: " + error);
    }
}
