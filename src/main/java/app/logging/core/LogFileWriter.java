package app.logging.core;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/** Buffers formatted records and appends them to the configured file. */
public final class LogFileWriter extends LogAppender {
    private final LogConfig config;
    private final StringBuilder buffer = new StringBuilder();
    private long lastFlush = System.currentTimeMillis();
    private boolean closed;

    public LogFileWriter(LogConfig config) {
        this.config = config;
    }

    @Override
    public void doWrite(int level, Thread thread, long timestamp, String tag, String msg, Throwable throwable) {
        synchronized (buffer) {
            if (closed) {
                return;
            }
            buffer.append(LogFormatter.INSTANCE.format(level, thread, timestamp, tag, msg, throwable));
            if (buffer.length() >= config.bufferSize || timestamp - lastFlush >= config.flushInterval) {
                flush();
            }
        }
    }

    public void flush() {
        synchronized (buffer) {
            lastFlush = System.currentTimeMillis();
            if (buffer.length() == 0 || config.file == null) {
                return;
            }
            IOException failure = null;
            for (int attempt = 0; attempt < Math.max(1, config.maxRetry); attempt++) {
                try {
                    java.io.File parent = config.file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (Writer writer = new FileWriter(config.file, true)) {
                        writer.write(buffer.toString());
                    }
                    buffer.setLength(0);
                    return;
                } catch (IOException e) {
                    failure = e;
                    // tried again below, up to maxRetry times
                }
            }
            buffer.setLength(0);
            System.err.println("LogFileWriter: cannot write " + config.file + ": " + failure);
        }
    }

    public void shutdown() {
        synchronized (buffer) {
            flush();
            closed = true;
        }
    }
}
