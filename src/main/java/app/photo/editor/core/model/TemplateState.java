package app.photo.editor.core.model;

import app.photo.editor.core.download.manager.task.impl.DownloadTask;

/** The applied template's background: its id, download task, tile key, mask flag and layer index. */
public class TemplateState {
    public int id;
    public DownloadTask downloadTask;
    public boolean hasMask;
    public String tileKey;
    public int layerIndex;

    public int getId() {
        return id;
    }

    /** The key its background loads under: the download's key, else the tile key. */
    public String getKey() {
        return downloadTask != null ? downloadTask.getKey() : tileKey;
    }
}
