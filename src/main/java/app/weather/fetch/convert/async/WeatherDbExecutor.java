package app.weather.fetch.convert.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the weather cache's database work off the main thread, one task after another. */
public class WeatherDbExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
