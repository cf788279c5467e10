package lib.io.camera.filter;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

/** File helpers of the filter panel. */
public final class FilterFileUtils {
    private FilterFileUtils() {
    }

    /** The whole text of {@code file} in {@code charset}. */
    public static String readFile(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }
}
