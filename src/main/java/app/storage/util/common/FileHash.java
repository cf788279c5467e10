package app.storage.util.common;

import java.io.File;

import app.media.Md5Utils;

/** Digest of a file's contents. */
public final class FileHash {
    private FileHash() {
    }

    /** Lower-case hex MD5 of the file, or null when it cannot be read. */
    public static String md5(File file) {
        return Md5Utils.md5(file);
    }
}
