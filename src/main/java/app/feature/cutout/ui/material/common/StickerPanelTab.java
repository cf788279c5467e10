package app.feature.cutout.ui.material.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feature.cutout.ui.material.data.repo.model.StickerItem;
import app.feature.cutout.ui.material.tabs.TabStateListener;

/**
 * One tab of the sticker panel: its category, its stickers and load state, each sticker's download
 * progress, and the listener its page reports to. Its page redraws when told of a change.
 */
public class StickerPanelTab {
    public static final int STATE_LOADING = 0;
    public static final int STATE_DATA = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NO_NET = 4;

    public final int id;
    public final String title;
    public final boolean store;
    public TabStateListener callback;
    public String page;
    public final ArrayList<StickerItem> items = new ArrayList<>();
    public final HashMap<String, Integer> progress = new HashMap<>();
    public boolean hasMore;
    public int state = STATE_LOADING;
    public int nextPage = 1;
    public Runnable onChanged;

    public StickerPanelTab(int id, String title, boolean store) {
        this.id = id;
        this.title = title;
        this.store = store;
    }

    public void setCallback(TabStateListener callback) {
        this.callback = callback;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /** Asks for the next page of the tab (the first when nothing is listed yet). */
    public void requestPage() {
        if (callback != null) callback.onTabSelected(id, nextPage);
    }

    public void setState(int state) {
        this.state = state;
        changed();
    }

    public void addItems(List<? extends StickerItem> list, boolean hasMore) {
        items.addAll(list);
        this.hasMore = hasMore;
        nextPage++;
        state = items.isEmpty() ? STATE_EMPTY : STATE_DATA;
        changed();
    }

    public void setProgress(String stickerId, int value) {
        progress.put(stickerId, value);
        changed();
    }

    /** A download ended: with its file (path) or without (null). */
    public void setDownloaded(String stickerId, String path) {
        progress.remove(stickerId);
        for (StickerItem item : items) {
            if (item.getId().equals(stickerId) && path != null) {
                item.setDownloaded(true);
                item.setPath(path);
            }
        }
        changed();
    }

    private void changed() {
        if (onChanged != null) onChanged.run();
    }
}
