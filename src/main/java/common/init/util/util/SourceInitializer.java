package common.init.util.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.util.AppFacade;
import app.config.loader.model.AppComponentsInitializer;
import app.overlay.data.OverlayConfig;
import app.overlay.data.OverlayInfo;
import app.overlay.data.OverlayNotifier;

/**
 * Starts the components that may only run after the user agreed to the privacy terms (the full
 * and core start-up of AppComponentsInitializer, the promo overlay). Runs once per process: at start-up when consent was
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
        AppComponentsInitializer decoder = new AppComponentsInitializer();
        decoder.initFull(app);
        decoder.initCore(app);
        // the promo overlay (cloud file "overlay.prop"): its delay, in seconds, counts from this start
        new Handler(Looper.getMainLooper()).postDelayed(() -> showDueOverlay(app), OverlayConfig.getDelay() * 1000L);
    }

    /** While the overlay is switched on, shows its first entry whose time window holds now and was not shown in it. */
    static void showDueOverlay(Context context) {
        List<OverlayInfo> list = OverlayConfig.isEnabled() ? OverlayConfig.getOverlayList() : null;
        if (list == null) {
            return;
        }
        for (OverlayInfo info : list) {
            if (info.isShowTimeValid()) {
                OverlayNotifier.showOverlay(context, info, AppFacade.getUptime() == 1L ? "1" : "0");
                return;
            }
        }
    }

    public static boolean isStarted() {
        return started.get();
    }
}
