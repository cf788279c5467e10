package app.feature.cutout.ui.material;

import java.util.HashMap;
import java.util.List;

import app.download.engine.DownloadTask;
import app.feature.cutout.ui.material.common.ToastUtil;
import app.feature.cutout.ui.material.data.repo.model.DataItem;
import app.feature.cutout.ui.material.data.repo.model.StickerItem;

/** Hands the sticker panel's answers and download events to the tab they belong to (by tab id). */
public class CutoutStickerTabDispatcher {
    public final HashMap<Integer, ToastUtil> tabs;

    public CutoutStickerTabDispatcher(HashMap<Integer, ToastUtil> tabs) {
        this.tabs = tabs;
    }

    public void onNoNetwork(int tabId) {
        ToastUtil tab = tabs.get(tabId);
        if (tab != null) tab.setState(ToastUtil.STATE_NO_NET);
    }

    public void onError(int tabId) {
        ToastUtil tab = tabs.get(tabId);
        if (tab != null) tab.setState(ToastUtil.STATE_ERROR);
    }

    public void onEmpty(int tabId) {
        ToastUtil tab = tabs.get(tabId);
        if (tab != null) tab.setState(ToastUtil.STATE_EMPTY);
    }

    public void updateList(int tabId, List<DataItem> list, boolean hasMore, boolean append) {
        ToastUtil tab = tabs.get(tabId);
        if (tab == null) return;
        if (!append) tab.items.clear();
        tab.addItems(list, hasMore);
    }

    public void updateStore(int tabId, List<StickerItem> list, boolean hasMore) {
        ToastUtil tab = tabs.get(tabId);
        if (tab != null) tab.addItems(list, hasMore);
    }

    public void onProgress(int tabId, String stickerId, int progress) {
        ToastUtil tab = tabs.get(tabId);
        if (tab != null) tab.setProgress(stickerId, progress);
    }

    public void onSuccess(int tabId, String stickerId, String path) {
        ToastUtil tab = tabs.get(tabId);
        if (tab != null) tab.setDownloaded(stickerId, path);
    }

    public void onFail(int tabId, String stickerId, DownloadTask task) {
        ToastUtil tab = tabs.get(tabId);
        if (tab != null) tab.setDownloaded(stickerId, null);
    }
}
