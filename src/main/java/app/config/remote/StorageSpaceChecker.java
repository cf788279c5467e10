package app.config.remote;

import java.io.File;

/**
 * Checks the room on the download's storage before each write: begin fails when the folder of the
 * file can't take the bytes; end checks again after a failed write, before it is retried.
 */
public class StorageSpaceChecker {
    public void begin(int destination, String path, long length) throws AnimatedImageLoader {
        File dir = path == null ? null : new File(path).getAbsoluteFile().getParentFile();
        if (dir != null && dir.exists() && dir.getUsableSpace() < length) {
            throw new AnimatedImageLoader(498, "insufficient space on " + dir);
        }
    }

    public void end(int destination, String path, long length) throws AnimatedImageLoader {
        begin(destination, path, length);
    }
}
