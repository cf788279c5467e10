package app.analytics.page;

import android.util.Log;

import app.ads.util.ErrorCode;

/**
 * The log of one page request's load (ImageLoader): started, waited on a running load, no
 * network, and its result (the error code and number of entries; total read, downloaded, failed).
 */
public class PageTracker {
    private static final String TAG = "PageTracker";

    public final PageRequest task;
    public int total;
    public boolean downloaded;
    public boolean failed;

    public PageTracker(PageRequest task) {
        this.task = task;
    }

    public void onStart(PageRequest task) {
        Log.d(TAG, "load " + task.getKeys());
    }

    public void onCacheHit(PageRequest task) {
        Log.d(TAG, "waits on the running load of " + task.getKey());
    }

    public void onNetworkError(PageRequest task) {
        failed = true;
        Log.d(TAG, "no network for " + task.getKey());
    }

    public void report(ErrorCode errorCode, int count) {
        Log.d(TAG, task.getKey() + ": " + errorCode.code + ", " + count + " of " + total
                + (downloaded ? ", downloaded" : "") + (failed ? ", failed" : ""));
    }

    /** The page loader's outcome of a request. */
    public void track(NavHistory navHistory, String result) {
        Log.d(TAG, navHistory.getKey() + ": " + result);
    }
}
