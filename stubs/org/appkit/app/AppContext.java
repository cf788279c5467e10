/*
 * Stand-in for the vendor's app kit (closed code, not in the tree): its hold on the running
 * application, which is the app's own (app.cache.util.AppFacade).
 */
package org.appkit.app;

import android.app.Application;

import app.cache.util.AppFacade;

public final class AppContext {
    private AppContext() {
    }

    public static Application getApplication() {
        return AppFacade.getApplication();
    }
}
