package app.store.core.module.material.tab.page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.face.resource.material.sticker.download.bean.StickerTopic;
import app.download.error.DownloadError;
import app.media.lib.download.core.listener.StickerDownloadListener;
import app.sticker.listener.StickerDownloadCallback;
import app.store.core.module.material.data.sticker.model.WordicItem;

/**
 * The state of one store tab (a category): its load state, topics and stickers, the sticker chosen
 * and the stickers' downloads. Its page (a tab page that binds it) draws from it and is told of
 * each change.
 */
public class StoreTabState {
    public static final int STATE_DATA = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_NETWORK = 3;

    public interface Page {
        void onStyleChanged(StoreTabState style);
    }

    public final int id;
    public final String name;
    public final boolean showDefault;
    public StickerDownloadCallback downloadCallback;
    public StickerDownloadListener downloadListener;
    public Runnable retryListener;
    public String fromSource;
    public int state = STATE_DATA;
    public final List<WordicItem> wordics = new ArrayList<>();
    public final List<StickerTopic> topics = new ArrayList<>();
    public String selectedResource;
    public final Map<String, Integer> progress = new HashMap<>();
    public final Map<String, String> files = new HashMap<>();
    public final Map<String, DownloadError> errors = new HashMap<>();
    public Page page;

    public StoreTabState(int id, String name, boolean showDefault) {
        this.id = id;
        this.name = name;
        this.showDefault = showDefault;
    }

    public void setDownloadCallback(StickerDownloadCallback callback) {
        this.downloadCallback = callback;
    }

    public void setOnDownloadListener(StickerDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setOnRetryListener(Runnable listener) {
        this.retryListener = listener;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void showEmpty() {
        setState(STATE_EMPTY);
    }

    public void showError() {
        setState(STATE_ERROR);
    }

    public void showNoNetwork() {
        setState(STATE_NO_NETWORK);
    }

    /** The tab's stickers: all of them replace the list, else they are added to it. */
    public void setWordics(List<WordicItem> list, boolean refreshAll) {
        if (refreshAll) {
            wordics.clear();
        }
        wordics.addAll(list);
        setState(STATE_DATA);
    }

    public void setTopics(List<StickerTopic> list, boolean refreshAll) {
        if (refreshAll) {
            topics.clear();
        }
        topics.addAll(list);
        setState(STATE_DATA);
    }

    /** A sticker's fetch ended with {@code resultCode}; the sticker ({@code item}) takes its place in the list. */
    public void updateSticker(Integer resultCode, Integer tabId, String stickerId, WordicItem item) {
        if (item != null && stickerId != null) {
            for (int i = 0; i < wordics.size(); i++) {
                if (stickerId.equals(wordics.get(i).id)) {
                    wordics.set(i, item);
                }
            }
        }
        changed();
    }

    /** Marks {@code resourceId} as the tab's chosen sticker. */
    public void setResource(String resourceId) {
        selectedResource = resourceId;
        changed();
    }

    /** Drops the choice of {@code resourceId} on this tab. */
    public void resetResource(String resourceId) {
        if (resourceId != null && resourceId.equals(selectedResource)) {
            selectedResource = null;
        }
        changed();
    }

    public void setStickerProgress(String stickerId, int value) {
        progress.put(stickerId, value);
        errors.remove(stickerId);
        changed();
    }

    public void onDownloaded(String stickerId, String filePath) {
        progress.remove(stickerId);
        files.put(stickerId, filePath);
        if (downloadListener != null) {
            downloadListener.onDownloaded(stickerId, filePath);
        }
        changed();
    }

    public void setStickerError(String stickerId, DownloadError error) {
        progress.remove(stickerId);
        errors.put(stickerId, error);
        changed();
    }

    public final void setState(int state) {
        this.state = state;
        changed();
    }

    public final void changed() {
        if (page != null) {
            page.onStyleChanged(this);
        }
    }
}
