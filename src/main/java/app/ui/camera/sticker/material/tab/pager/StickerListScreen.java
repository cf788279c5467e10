package app.ui.camera.sticker.material.tab.pager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.camera.sticker.material.data.remote.source.AssetItem;
import app.ui.camera.sticker.material.data.remote.source.StickerItem;
import app.ui.camera.sticker.material.listener.StickerPageListener;

/**
 * The list of one category of the sticker store: its stickers (or assets), its state (loading,
 * no network, error, empty, data) and each sticker's download progress.
 */
public class StickerListScreen {
    public static final int STATE_LOADING = 0;
    public static final int STATE_DATA = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NO_NETWORK = 4;
    public static final int PAGE_SIZE = 20;

    public final int id;
    public final String title;
    public final boolean selectable;
    public StickerPageListener listener;
    public String pageId;
    public int state = STATE_LOADING;
    public boolean hasMore;
    public int page;
    public final List<StickerItem> stickers = new ArrayList<>();
    public final List<AssetItem> assets = new ArrayList<>();
    public final Map<String, Integer> progress = new HashMap<>();
    public final Map<String, String> files = new HashMap<>();
    public Runnable onChanged;

    public StickerListScreen(int id, String title, boolean selectable) {
        this.id = id;
        this.title = title;
        this.selectable = selectable;
    }

    public void setListener(StickerPageListener listener) {
        this.listener = listener;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /** Asks the listener for the page. */
    public void requestPage(int page) {
        this.page = page;
        if (listener != null) {
            listener.onRangeChanged(page, PAGE_SIZE);
        }
    }

    public void setState(int state) {
        this.state = state;
        changed();
    }

    public void setStickers(List<StickerItem> items, boolean hasMore) {
        stickers.clear();
        stickers.addAll(items);
        this.hasMore = hasMore;
        state = STATE_DATA;
        changed();
    }

    public void addAssets(List<AssetItem> items, boolean hasMore) {
        assets.addAll(items);
        this.hasMore = hasMore;
        state = STATE_DATA;
        changed();
    }

    public void setProgress(String id, int value) {
        progress.put(id, value);
        changed();
    }

    public void setFile(String id, String path) {
        progress.remove(id);
        files.put(id, path);
        changed();
    }

    public void clearProgress(String id) {
        progress.remove(id);
        changed();
    }

    private void changed() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
