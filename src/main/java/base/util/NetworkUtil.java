package base.util;

import android.content.Context;

/**
 * Network helpers of the base library; {@link AppFacade} gives them the application.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static final class AppFacade {
        private AppFacade() {
        }

        /** The application context. */
        public static Context getContext() {
            return app.cache.util.AppFacade.getContext();
        }
    }
}
