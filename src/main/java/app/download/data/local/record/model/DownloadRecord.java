package app.download.data.local.record.model;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

/**
 * A download record: the material it fetches, the file it comes from and the file it is saved as.
 */
public final class DownloadRecord {
    public final AppContext2 appContext;
    public String sourcePath;
    public String target;
    public String title;

    public DownloadRecord(AppContext2 appContext) {
        this.appContext = appContext;
        this.title = appContext == null ? null : appContext.getTitle();
    }

    public AppContext2 getAppContext() {
        return appContext;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
