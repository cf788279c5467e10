package app.core.face.resource.material;

import app.core.face.resource.material.sticker.download.bean.StickerInfo;

/** A sticker being downloaded in a list: its row, the sticker and the progress so far. */
public class StickerDownloadProgress {
    public final int position;
    public final StickerInfo info;
    public int progress;

    public StickerDownloadProgress(int position, StickerInfo info, int progress) {
        this.position = position;
        this.info = info;
        this.progress = progress;
    }

    public int getPosition() {
        return position;
    }

    public StickerInfo getInfo() {
        return info;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
