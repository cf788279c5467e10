package app.ui.camera.sticker.material.tab;

import android.util.SparseArray;

import java.util.List;

import app.download.engine.DownloadTask;
import app.ui.camera.sticker.material.data.remote.source.AssetItem;
import app.ui.camera.sticker.material.data.remote.source.StickerItem;
import app.ui.camera.sticker.material.tab.pager.StickerListScreen;

/** Hands the sticker store's answers to the list they are for (by its key). */
public class StickerListDispatcher {
    public SparseArray<StickerListScreen> screens;

    public StickerListDispatcher(SparseArray<StickerListScreen> screens) {
        this.screens = screens;
    }

    private StickerListScreen at(int from) {
        return screens == null ? null : screens.get(from);
    }

    public void showNoNetwork(int from) {
        StickerListScreen screen = at(from);
        if (screen != null) screen.setState(StickerListScreen.STATE_NO_NETWORK);
    }

    public void showError(int from) {
        StickerListScreen screen = at(from);
        if (screen != null) screen.setState(StickerListScreen.STATE_ERROR);
    }

    public void showEmpty(int from) {
        StickerListScreen screen = at(from);
        if (screen != null) screen.setState(StickerListScreen.STATE_EMPTY);
    }

    public void showList(int from, List<StickerItem> stickers, boolean hasMore) {
        StickerListScreen screen = at(from);
        if (screen != null) screen.setStickers(stickers, hasMore);
    }

    public void appendList(int from, List<AssetItem> assets, boolean hasMore, boolean append) {
        StickerListScreen screen = at(from);
        if (screen != null) screen.addAssets(assets, hasMore);
    }

    public void onSuccess(int from, String id, String path) {
        StickerListScreen screen = at(from);
        if (screen != null) screen.setFile(id, path);
    }

    public void onProgress(int from, String id, int progress) {
        StickerListScreen screen = at(from);
        if (screen != null) screen.setProgress(id, progress);
    }

    public void onFailure(int from, String id, DownloadTask task) {
        StickerListScreen screen = at(from);
        if (screen != null) screen.clearProgress(id);
    }

    public void destroy() {
        screens = null;
    }
}
