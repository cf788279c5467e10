package app.core.face.resource.material;

import app.core.face.resource.material.callback.StickerListPageCallback;
import app.core.face.resource.material.sticker.download.bean.StickerInfo;
import app.core.face.resource.material.sticker.download.bean.StickerTopic;
import app.download.error.DownloadError;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.List;

// Forwards download events to the callback registered for a position.
public final class DownloadCallbackDispatcher {
    /**
     * Keyed by list position; a position with no entry makes every forwarding method do nothing.
     */
    public HashMap<Integer, StickerListPageCallback> callbacks;


    /**
     * The map is kept by reference, so entries added or removed by the caller later change where
     * events go.
     */
    public DownloadCallbackDispatcher(HashMap<Integer, StickerListPageCallback> map) {
        Intrinsics.checkNotNull(map, "map");
        this.callbacks = map;
    }

    /**
     * Boxed Integer key; a null position just finds no callback.
     */
    public void start(Integer position) {
        StickerListPageCallback downloadCallback = this.callbacks == null
            ? null : this.callbacks.get(position);
        if (downloadCallback != null) {
            downloadCallback.onStart();
        }
    }

    /**
     * The id is checked before lookup, so a null stickerId throws even when no callback is
     * registered.
     */
    public void updateProgress(int position, String stickerId, int progress) {
        Intrinsics.checkNotNull(stickerId, "stickerId");
        StickerListPageCallback downloadCallback = null;
        if (this.callbacks != null) {
            downloadCallback = this.callbacks.get(position);
        }
        if (downloadCallback != null) {
            downloadCallback.onProgress(stickerId, progress);
        }

    }

    public void pause(Integer position) {
        StickerListPageCallback downloadCallback = this.callbacks == null
            ? null : this.callbacks.get(position);
        if (downloadCallback != null) {
            downloadCallback.onPause();
        }
    }

    /**
     * A null list throws before lookup; isCache is passed through unchanged to onLoad.
     */
    public void setWordics(int position, List<? extends StickerInfo> wordicsList, boolean isCache) {
        Intrinsics.checkNotNull(wordicsList, "wordicsList");
        StickerListPageCallback downloadCallback = null;
        if (this.callbacks != null) {
            downloadCallback = this.callbacks.get(position);
        }
        if (downloadCallback != null) {
            downloadCallback.onLoad(wordicsList, isCache);
        }

    }

    /**
     * Both stickerId and error must be non-null, checked before any callback lookup.
     */
    public void fail(int position, String stickerId, DownloadError error) {
        Intrinsics.checkNotNull(stickerId, "stickerId");
        Intrinsics.checkNotNull(error, "error");
        StickerListPageCallback downloadCallback = null;
        if (this.callbacks != null) {
            downloadCallback = this.callbacks.get(position);
        }
        if (downloadCallback != null) {
            downloadCallback.onError(stickerId, error);
        }
    }

    public void cancel(Integer position) {
        StickerListPageCallback downloadCallback = this.callbacks == null
            ? null : this.callbacks.get(position);
        if (downloadCallback != null) {
            downloadCallback.onCancel();
        }

    }

    /**
     * stickerId and filePath must be non-null even if no callback exists for the position.
     */
    public void complete(int position, String stickerId, String filePath) {
        Intrinsics.checkNotNull(stickerId, "stickerId");
        Intrinsics.checkNotNull(filePath, "filePath");
        StickerListPageCallback downloadCallback = null;
        if (this.callbacks != null) {
            downloadCallback = this.callbacks.get(position);
        }
        if (downloadCallback != null) {
            downloadCallback.onComplete(stickerId, filePath);
        }

    }

    /**
     * Both flags go through unchanged; a null list throws first.
     */
    public void setTopics(int position, List<StickerTopic> stickerTopicsList,
        boolean isRefresh, boolean isCache) {
        Intrinsics.checkNotNull(stickerTopicsList, "stickerTopicsList");
        StickerListPageCallback downloadCallback = null;
        if (this.callbacks != null) {
            downloadCallback = this.callbacks.get(position);
        }
        if (downloadCallback != null) {
            downloadCallback.onTopics(stickerTopicsList, isRefresh, isCache);
        }
    }
}
