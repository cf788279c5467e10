package app.common.util.io;

import java.io.InputStream;
import java.io.OutputStream;

/** Closes streams, ignoring what closing throws. */
public final class IoUtils {

    public static void closeOutputQuietly(OutputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (Exception ignored) {
        }
    }

    public static void closeInputQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (Exception ignored) {
        }
    }
}
