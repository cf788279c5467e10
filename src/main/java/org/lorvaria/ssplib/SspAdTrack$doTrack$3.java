package org.lorvaria.ssplib;

import android.os.Handler;
import android.os.Looper;

/** Sends one tracking URL in the background and tells {@link SspAdTrack} how it went. */
public final class SspAdTrack$doTrack$3 implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;

    public SspAdTrack$doTrack$3(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        boolean result;
        String message;
        try {
            result = SspHttpRequest.INSTANCE.doTouch(url);
            message = result ? "ok" : "failed";
        } catch (Throwable e) {
            result = false;
            message = String.valueOf(e.getMessage());
        }
        final boolean tracked = result;
        final String msg = message;
        MAIN.post(() -> SspAdTrack.INSTANCE.onUrlTracked$ssplib_1_6_6_glide4xRelease(url, tracked, msg));
    }
}
