package app.logging.core;

import java.io.File;

/** Where and how the log file is written. */
public final class LogConfig {
    public final File file;
    public final int bufferSize;
    public final long flushInterval;
    public final int maxRetry;
    public final int rotatePolicy;
    public final boolean compress;
    public final int maxFiles;
    public final boolean encrypt;
    public final String filePrefix;

    public LogConfig(File file, int bufferSize, long flushInterval, int maxRetry, int rotatePolicy,
                     boolean compress, int maxFiles, boolean encrypt, String filePrefix) {
        this.file = file;
        this.bufferSize = bufferSize;
        this.flushInterval = flushInterval;
        this.maxRetry = maxRetry;
        this.rotatePolicy = rotatePolicy;
        this.compress = compress;
        this.maxFiles = maxFiles;
        this.encrypt = encrypt;
        this.filePrefix = filePrefix;
    }
}
