package core.io.util.file;

import java.io.Closeable;
import java.nio.channels.FileChannel;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeChannel(FileChannel channel) {
        closeStream(channel);
    }

    public static void closeStream(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
