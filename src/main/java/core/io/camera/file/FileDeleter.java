package core.io.camera.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import com.google.common.io.Files;

/** Whole-file reads. */
public final class FileDeleter {
    private FileDeleter() {
    }

    public static String readText(File file, Charset charset) throws IOException {
        return new String(Files.toByteArray(file), charset);
    }
}
