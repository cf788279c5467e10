package app.cutout.edit.ui.store;

import java.util.HashMap;
import java.util.List;

import app.cutout.edit.ui.store.data.remote.sticker.StickerPanelEntry;
import app.cutout.edit.ui.store.page.TabFragment;
import app.download.engine.DownloadTask;

/** Hands the sticker panel's answers to the tab they are for (by its id). */
public class StickerTabDispatcher {
    public final HashMap<Integer, TabFragment> tabs;

    public StickerTabDispatcher(HashMap<Integer, TabFragment> tabs) {
        this.tabs = tabs;
    }

    public void updateProgress(int type, String id, int progress) {
        TabFragment tab = tabs.get(type);
        if (tab != null) tab.setProgress(id, progress);
    }

    public void onDownloadComplete(int type, String id, String path) {
        TabFragment tab = tabs.get(type);
        if (tab != null) tab.setDownloaded(id, path);
    }

    public void onDownloadFailed(int type, String id, DownloadTask task) {
        TabFragment tab = tabs.get(type);
        if (tab != null) tab.setDownloaded(id, null);
    }

    public void showNoNetwork(int type) {
        TabFragment tab = tabs.get(type);
        if (tab != null) tab.setState(TabFragment.STATE_NO_NETWORK);
    }

    public void showError(int type) {
        TabFragment tab = tabs.get(type);
        if (tab != null) tab.setState(TabFragment.STATE_ERROR);
    }

    public void showEmpty(int type) {
        TabFragment tab = tabs.get(type);
        if (tab != null) tab.setState(TabFragment.STATE_EMPTY);
    }

    public void setPageData(int type, List<StickerPanelEntry> items, boolean empty, boolean append) {
        TabFragment tab = tabs.get(type);
        if (tab != null) tab.setItems(items, empty);
    }
}
