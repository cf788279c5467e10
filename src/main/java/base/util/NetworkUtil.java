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

        /** The application context, as the strategy fetch names it. */
        public static Context getConfig() {
            return getContext();
        }
    }
}
