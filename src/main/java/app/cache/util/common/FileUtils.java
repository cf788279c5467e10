package app.cache.util.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import com.google.common.io.Files;

import app.cache7.CacheSync;

/**
 * Plain file helpers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes a file, or a folder with everything in it; a missing file is not an error. */
    public static void deleteFile(File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        if (!file.delete() && file.exists()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /** Copies src to dst, replacing dst; false when src can't be read or dst can't be written. */
    public static boolean copy(File src, File dst) {
        if (src == null || dst == null || !src.isFile()) {
            return false;
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            dst.delete();
            return false;
        }
    }

    /** The text of the cloud file {@code name} as last downloaded; null when there is none. */
    public static String readFile(Context context, String name) {
        File file = CacheSync.getFile(name);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.toByteArray(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
