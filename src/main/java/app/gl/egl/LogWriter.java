/*
 * Collects written characters in a buffer and logs each finished line at verbose level under the
 * given tag. flush and close also log a pending partial line, and the buffer is emptied after
 * every log call.
 */
package app.gl.egl;

import android.util.Log;

import java.io.Writer;

/**
 * A Writer that sends each written line to the Android log.
 */
public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder();
    public final String tag;

    public LogWriter(String tagName) {
        this.tag = tagName;
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char ch = cbuf[off + i];
            // A newline ends the line and is not kept; a newline on an empty buffer logs nothing,
            // so blank lines are dropped.
            if (ch == '\n') {
                flushBuffer();
            } else {
                buffer.append(ch);
            }
        }
    }

    public final void flushBuffer() {
        if (buffer.length() > 0) {
            Log.v(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }
}
