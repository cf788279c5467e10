package app.style.core;

import android.app.Application;

import org.lorvaria.ssplib.util.WebViews;

/**
 * Start-up of the app's own ad library (SSP): it remembers the application and prepares what its
 * ad requests carry, such as the browser user agent of the landing pages.
 */
public final class SspInitializer {
    private static volatile SspInitializer instance;
    private final Application application;
    private volatile boolean initialized;

    private SspInitializer(Application application) {
        this.application = application;
    }

    public static SspInitializer init(Application application) {
        if (instance == null) {
            synchronized (SspInitializer.class) {
                if (instance == null) {
                    instance = new SspInitializer(application);
                }
            }
        }
        return instance;
    }

    public void initAll(Application application) {
        if (initialized) {
            return;
        }
        WebViews.init();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Application getApplication() {
        return application;
    }
}
