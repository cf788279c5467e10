package app.base.common.runtime;

import android.content.Context;

import app.cache.util.AppFacade;

/**
 * The application context, for work that outlives a page.
 */
public final class GlobalContextProvider {
    private GlobalContextProvider() {
    }

    public static Context getGlobalContext() {
        return AppFacade.getContext();
    }
}
