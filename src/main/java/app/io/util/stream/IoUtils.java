package app.io.util.stream;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Stream helpers. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do when closing fails
        }
    }

    public static void closeStreamQuietly(InputStream in) {
        closeQuietly(in);
    }

    /** Fills the array from the stream; EOFException when the stream ends first. */
    public static void readFully(InputStream in, byte[] bytes) throws IOException {
        int off = 0;
        while (off < bytes.length) {
            int n = in.read(bytes, off, bytes.length - off);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
        }
    }
}
