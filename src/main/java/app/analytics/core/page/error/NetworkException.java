package app.analytics.core.page.error;

import app.ads.core.util.TaskExecutor;

public class NetworkException  {

    public static void execute(final Runnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }

    public static void post(final Runnable runnable) {
        TaskExecutor.getInstance().post(runnable);
    }
}
