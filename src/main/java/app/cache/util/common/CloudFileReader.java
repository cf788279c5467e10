package app.cache.util.common;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.cache7.CacheSync;

/** Reads a cloud config file kept on the device as text. */
public final class CloudFileReader {
    private CloudFileReader() {
    }

    /** The file's text, or null when the device holds no copy of it. */
    public static String openAsset(Context context, String name) {
        try (InputStream in = CacheSync.openStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }
}
