package app.cache.storage;

public class NoOpReporter {
    /**
     * Does nothing and ignores the message; callers get no output or error from it.
     */
    public static void report(String message) {
    }
}
