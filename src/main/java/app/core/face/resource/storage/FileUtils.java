package app.core.face.resource.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files in the app's private files folder, where the resource lists (frames, filters, feed
 * pages) are cached as the server sent them.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The file's text; null when it is missing, unreadable or longer than {@code maxBytes}
     * (no limit when that is 0 or less).
     */
    public static String readInternalFile(Context context, String name, long maxBytes) {
        File file = context.getFileStreamPath(name);
        if (!file.isFile() || (maxBytes > 0 && file.length() > maxBytes)) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            return new String(bytes, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Replaces the file's content with {@code content}; false when it could not be written. */
    public static boolean writeInternalFile(Context context, String content, String name) {
        File file = context.getFileStreamPath(name);
        File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            temp.delete();
            return false;
        }
        return temp.renameTo(file) || (file.delete() && temp.renameTo(file));
    }

    /** The same as {@link #writeInternalFile}. */
    public static boolean writeText(Context context, String content, String name) {
        return writeInternalFile(context, content, name);
    }
}
