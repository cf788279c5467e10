package org.lorvaria.ssplib;

import android.app.Application;
import android.content.Context;

import app.cache.util.AppFacade;
import org.lorvaria.ssplib.download.DownloadManager;

/** Entry of the SSP library: the application context it works with and its one-time setup. */
public final class SspSdk {
    public static final Companion Companion = new Companion();

    private static volatile Context context;
    private static volatile boolean initialized;

    private SspSdk() {
    }

    public static final class Companion {
        Companion() {
        }

        /** Sets the library up once: keeps the application context, follows the resumed activity, prepares downloads. */
        public synchronized void init(Context appContext) {
            if (initialized) {
                return;
            }
            Context applicationContext = appContext.getApplicationContext() == null ? appContext : appContext.getApplicationContext();
            context = applicationContext;
            if (applicationContext instanceof Application) {
                ActivityLifeCycleManager.getInstance().registerActivityLifeCycle((Application) applicationContext);
            }
            DownloadManager.initialization();
            initialized = true;
        }

        public boolean isInitialized() {
            return initialized;
        }

        /** The context given to {@link #init}, or the app's context before that. */
        public Context getContext$ssplib_1_6_6_glide4xRelease() {
            Context current = context;
            return current != null ? current : AppFacade.getContext();
        }
    }
}
