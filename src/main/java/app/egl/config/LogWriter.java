/*
 * Writer that sends text to Android's verbose log under a fixed tag, one entry per line. write
 * buffers characters and emits the buffer at each newline, which is dropped; flush and close emit
 * any partial line.
 */
package app.egl.config;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final String tag;
    public final StringBuilder buf = new StringBuilder();

    public LogWriter(final String tag) {
        this.tag = tag;
    }

    @Override
    public void flush() {
        flushBuferToLog();
    }

    @Override
    public void write(final char[] cbuf, final int off, final int len) {
        for (int i = 0; i < len; i++) {
            final char c = cbuf[off + i];
            if (c == '\n') {
                flushBuferToLog();
            } else {
                buf.append(c);
            }
        }
    }

    @Override
    public void close() {
        flushBuferToLog();
    }

    public final void flushBuferToLog() {
        // Skipping an empty buffer means consecutive newlines log no blank entries.
        if (buf.length() > 0) {
            Log.v(tag, buf.toString());
            buf.delete(0, buf.length());
        }
    }
}
