package app.logging.core;

/** The settings of the SDK's log file. */
public final class LogConstants {
    /** Levels written to the file: debug, info, warn, error and assert (verbose goes to logcat only). */
    public static final int LOG_LEVELS = 2 | 4 | 8 | 16 | 32;
    public static final String LOG_FILE_NAME = "sdk.log";
    /** Free external space, in bytes, above which the log is kept on external storage. */
    public static final long SIZE_LIMIT = 8L * 1024 * 1024;
    public static final int BUFFER_SIZE = 8 * 1024;
    public static final long FLUSH_INTERVAL = 10_000L;
    public static final int MAX_RETRY = 3;
    public static final int ROTATE_POLICY = 1;
    public static final boolean COMPRESS_ENABLED = false;
    public static final boolean ENCRYPT_ENABLED = false;
    public static final String FILE_PREFIX = "sdk";

    private LogConstants() {
    }
}
