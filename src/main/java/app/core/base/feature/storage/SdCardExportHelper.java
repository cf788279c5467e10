package app.core.base.feature.storage;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.cache.storage.NoPermissionException;

/**
 * The SD card folder tree the user has granted (saved by the settings page) and files copied to
 * it.
 */
public final class SdCardExportHelper {
    private SdCardExportHelper() {
    }

    /** A document-tree Uri of a removable volume's root, as the SD card grant must be. */
    public static boolean isSecondaryTreeUri(Uri uri) {
        return app.core.common.util.helper.SdCardTreeUriStore.isValidTreeUri(uri);
    }

    public static void saveTreeUri(String uri) {
        app.core.common.util.helper.SdCardTreeUriStore.saveTreeUri(uri);
    }

    /**
     * Copies the file at source into the granted SD card tree under the name of target; throws
     * NoPermissionException when no tree is granted or it cannot be written.
     */
    public static void exportTrace(Context context, String source, String target) throws NoPermissionException, IOException {
        String tree = app.core.common.util.helper.SdCardTreeUriStore.getTreeUri();
        if (tree == null) {
            throw new NoPermissionException();
        }
        DocumentFile root = DocumentFile.fromTreeUri(context, Uri.parse(tree));
        if (root == null || !root.canWrite()) {
            throw new NoPermissionException();
        }
        String name = new File(target).getName();
        DocumentFile existing = root.findFile(name);
        if (existing != null) {
            existing.delete();
        }
        DocumentFile out = root.createFile("text/plain", name);
        if (out == null) {
            throw new NoPermissionException();
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream os = context.getContentResolver().openOutputStream(out.getUri())) {
            if (os == null) {
                throw new NoPermissionException();
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        }
    }
}
