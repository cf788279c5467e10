package app.worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The analytics SDK's background thread, on which event batches are sent. */
public final class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {
    }
}
