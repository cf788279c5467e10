/*
 * Stand-in for the closed security SDK's config file reader (used by its ConfigStore): reads the
 * config file of that name from the SDK's folder on external storage (".SystemConfig"), or null.
 */
package app.core.security.sdk.storage;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AppContext2 {
    private AppContext2() {
    }

    public static String read(String filename) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + filename);
            if (!file.isFile()) {
                return null;
            }
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
