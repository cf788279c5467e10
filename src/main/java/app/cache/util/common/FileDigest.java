package app.cache.util.common;

import java.io.File;

import app.media.Md5Utils;

/** Digest of a downloaded file, compared with the one the server published. */
public final class FileDigest {
    private FileDigest() {
    }

    /** Lower-case hex MD5 of the file, or null when it cannot be read. */
    public static String hashOf(File file) {
        return Md5Utils.md5(file);
    }
}
