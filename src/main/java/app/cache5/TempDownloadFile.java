package app.cache5;

import java.io.File;

/** A file being downloaded: its record and the temporary file the bytes go to first. */
public final class TempDownloadFile {
    public final FileRecord record;
    public final File file;

    public TempDownloadFile(FileRecord record) {
        this.record = record;
        File target = record.getFile();
        this.file = new File(target.getParentFile(), target.getName() + ".dl");
    }
}
