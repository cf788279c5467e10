package app.filter.core.data.source.cache;

import com.hzy.lib7z.IExtractCallback;

import java.io.File;

/**
 * Finishes extracting one bundled filter. A failed extraction is ignored and leaves localPath
 * unchanged.
 */
public final class Preconditions2$6 implements IExtractCallback {
    public final CutoutSticker sticker;
    public final File infoFile;
    public final File filterFile;

    public Preconditions2$6(CutoutSticker sticker, File infoFile, File filterFile) {
        this.sticker = sticker;
        this.infoFile = infoFile;
        this.filterFile = filterFile;
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onSucceed() {
        sticker.status = 0;
        String localFilterPath;
        // Both files must exist before the sticker counts as available locally.
        if (infoFile.exists() && filterFile.exists()) {
            localFilterPath = filterFile.getAbsolutePath();
        } else {
            localFilterPath = null;
        }

        sticker.localPath = localFilterPath;
        if (sticker.localPath != null) {
            sticker.loadFiles(infoFile);
        }

    }
}
