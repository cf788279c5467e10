package app.analytics.core.page.error;

import app.ads.core.util.TaskExecutor;

public class IoMainThreadRunner  {

    public static void execute(final Runnable runnable) {
        TaskExecutor.getInstance().executeOnDiskIO(runnable);
    }

    public static void post(final Runnable runnable) {
        TaskExecutor.getInstance().postToMainThread(runnable);
    }
}
