package app.sdk.core.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import com.google.common.io.Files;

/** Reads the log files the app keeps. */
public final class FileHelper {
    private FileHelper() {
    }

    /** The whole text of the log {@code name} in {@code dir}; "" when it can't be read. */
    public static String readLog(String dir, String name) {
        File file = new File(dir, name);
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(Files.toByteArray(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
