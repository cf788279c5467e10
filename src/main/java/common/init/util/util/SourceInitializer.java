package common.init.util.util;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import app.config.loader.model.StringDecoder;

/**
 * Starts the components that may only run after the user agreed to the privacy terms (the full
 * and core start-up of StringDecoder). Runs once per process: at start-up when consent was
 * given earlier, or from the privacy dialog when the user agrees.
 */
public final class SourceInitializer {
    private static final AtomicBoolean started = new AtomicBoolean(false);

    private SourceInitializer() {
    }

    public static void initSource(Context context) {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        Application app = (Application) context.getApplicationContext();
        StringDecoder decoder = new StringDecoder();
        decoder.initFull(app);
        decoder.initCore(app);
    }

    public static boolean isStarted() {
        return started.get();
    }
}
