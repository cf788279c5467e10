package app.ads.camera.core.base.context;

import android.app.Application;

import app.cache.runtime.AppContextHolder;

/**
 * Makes the application context available to code that reaches it through AppContextHolder.
 */
public final class ContextBootstrap {
    private ContextBootstrap() {
    }

    public static void init(Application app) {
        AppContextHolder.setContext(app.getApplicationContext());
    }
}
