/*
 * Reports the result of a download for a resource item: the engine's success goes to the
 * subclass's onCompleted, and its failure goes to onError. The caller sets the item, the start
 * time, the page name and the error message before the download ends. onError uses them to log a
 * "spiral_download" error event. Subclasses supply onFinish, onFilesReady and onCompleted.
 */
package app.ads.camera.module.ui.spiral.cache;

import java.io.File;

import app.ads.camera.module.bridge.EventTrackerKt;
import task.DownloadCallback;
import app.download.engine.DownloadTask;
import app.spiral.cache.ResourceItem;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResourceDownloadCallback implements DownloadCallback {
    /**
     * Epoch milliseconds from the same clock as System.currentTimeMillis, since onError subtracts
     * it from that clock.
     */
    public long startTime;
    /**
     * Passed to the error event as it stands, so it is logged as null if never set.
     */
    public String errorMsg;
    public ResourceItem resourceItem;
    public String pageName;

    public final void setResourceItem(ResourceItem item) {
        this.resourceItem = item;
    }

    public final void setStartTime(long timeMills) {
        this.startTime = timeMills;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public final void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public final ResourceItem getResourceItem() {
        return resourceItem;
    }

    public abstract void onFinish();
    public abstract void onFilesReady(File file, File file1, File file2);

    public abstract void onCompleted(DownloadTask task);

    @Override
    public void onSuccess(DownloadTask task) {
        onCompleted(task);
    }

    @Override
    public void onFailure(DownloadTask task) {
        onError(task);
    }

    public void onError(DownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        ResourceItem resourceItem = this.resourceItem;
        // With no item set, a failure logs nothing, so setResourceItem must be called before the
        // download can fail.
        if (resourceItem == null) {
            return;
        }
        // Elapsed time is whole seconds by integer division, e.g. start 10000, now 12500 gives
        // 2500 / 1000 = 2.
        long now = System.currentTimeMillis();
        // mask 8128 leaves the last seven optional parameters at their defaults
        EventTrackerKt.logFileEventDefaults("spiral_download", resourceItem.getId(), (long) task.getSmallFileTotalBytes(), (now - startTime) / 1000, errorMsg, "error",
                null, null, null, null, null, null, null, 8128, null);
    }
}
