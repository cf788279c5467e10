package app.feature.core.helper.api;

import java.io.File;

/** A picture to share: its file. */
public final class SharePicture {
    public File file;

    /** The picture at {@code path}, or null when there is no such file. */
    public SharePicture setName(String path) {
        File f = new File(path);
        if (!f.isFile()) {
            return null;
        }
        this.file = f;
        return this;
    }
}
