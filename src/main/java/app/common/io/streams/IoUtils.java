package app.common.io.streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Closing streams without caring whether closing fails. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeOutputQuietly(OutputStream out) {
        if (out == null) return;
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }

    public static void closeInputQuietly(InputStream in) {
        if (in == null) return;
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
