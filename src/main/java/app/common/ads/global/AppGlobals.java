package app.common.ads.global;

import android.content.Context;

import app.cache.util.AppFacade;

/** The process-wide context, for the ad code that outlives its page. */
public final class AppGlobals {
    private AppGlobals() {
    }

    public static Context getAppContext() {
        return AppFacade.getApplicationContext();
    }
}
