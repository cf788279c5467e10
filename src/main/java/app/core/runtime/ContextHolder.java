package app.core.runtime;

import android.content.Context;

import app.cache.util.AppFacade;

/** The application context, for code that runs outside a component. */
public final class ContextHolder {

    private ContextHolder() {
    }

    public static Context getContext() {
        return AppFacade.getContext();
    }
}
