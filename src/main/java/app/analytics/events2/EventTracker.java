package app.analytics.events2;

import android.os.Bundle;

import app.ads.camera.module.StringDecryptor;

import app.ads.core.util.LegacyBundleForwarder;
import app.analytics.page.NavHistory;

public class EventTracker {

    public void logStart(NavHistory history) {
        if (!isEnabled()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), history.getName());
        bundle.putString(StringDecryptor.decrypt(""), history.getId());
        bundle.putString(StringDecryptor.decrypt(""), history.getKind());
        LegacyBundleForwarder.forward(bundle);
    }

    public void logProgress(NavHistory history, long longValue, int firstValue, int secondValue) {
        if (!isEnabled()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), history.getName());
        bundle.putString(StringDecryptor.decrypt(""), history.getId());
        bundle.putString(StringDecryptor.decrypt(""), history.getKind());
        bundle.putLong(StringDecryptor.decrypt(""), longValue);
        bundle.putInt(StringDecryptor.decrypt(""), firstValue);
        bundle.putInt(StringDecryptor.decrypt(""), secondValue);
        LegacyBundleForwarder.forward(bundle);
    }

    /** The older fetch's names for the start and the end of a request. */
    public void prepare(NavHistory history) {
        logStart(history);
    }

    public void report(NavHistory history, long elapsed, int code, int hasData) {
        logProgress(history, elapsed, code, hasData);
    }

    public boolean isEnabled() {
        return true;
    }

    static {
        // 解密结果未使用
        StringDecryptor.decrypt("");
    }
}
