package app.feature.cutout.ui.material;

import java.util.HashMap;
import java.util.List;

import app.download.engine.DownloadTask;
import app.feature.cutout.ui.material.common.StickerPanelTab;
import app.feature.cutout.ui.material.data.repo.model.DataItem;
import app.feature.cutout.ui.material.data.repo.model.StickerItem;

/** Hands the sticker panel's answers and download events to the tab they belong to (by tab id). */
public class CutoutStickerTabDispatcher {
    public final HashMap<Integer, StickerPanelTab> tabs;

    public CutoutStickerTabDispatcher(HashMap<Integer, StickerPanelTab> tabs) {
        this.tabs = tabs;
    }

    public void onNoNetwork(int tabId) {
        StickerPanelTab tab = tabs.get(tabId);
        if (tab != null) tab.setState(StickerPanelTab.STATE_NO_NET);
    }

    public void onError(int tabId) {
        StickerPanelTab tab = tabs.get(tabId);
        if (tab != null) tab.setState(StickerPanelTab.STATE_ERROR);
    }

    public void onEmpty(int tabId) {
        StickerPanelTab tab = tabs.get(tabId);
        if (tab != null) tab.setState(StickerPanelTab.STATE_EMPTY);
    }

    public void updateList(int tabId, List<DataItem> list, boolean hasMore, boolean append) {
        StickerPanelTab tab = tabs.get(tabId);
        if (tab == null) return;
        if (!append) tab.items.clear();
        tab.addItems(list, hasMore);
    }

    public void updateStore(int tabId, List<StickerItem> list, boolean hasMore) {
        StickerPanelTab tab = tabs.get(tabId);
        if (tab != null) tab.addItems(list, hasMore);
    }

    public void onProgress(int tabId, String stickerId, int progress) {
        StickerPanelTab tab = tabs.get(tabId);
        if (tab != null) tab.setProgress(stickerId, progress);
    }

    public void onSuccess(int tabId, String stickerId, String path) {
        StickerPanelTab tab = tabs.get(tabId);
        if (tab != null) tab.setDownloaded(stickerId, path);
    }

    public void onFail(int tabId, String stickerId, DownloadTask task) {
        StickerPanelTab tab = tabs.get(tabId);
        if (tab != null) tab.setDownloaded(stickerId, null);
    }
}
