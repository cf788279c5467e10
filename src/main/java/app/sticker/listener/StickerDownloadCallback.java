package app.sticker.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sticker.store.data.model.StoreSticker;

/**
 * Download events for store resources; failures and pauses carry the resource type id and the
 * sticker id, while success reports only the sticker id.
 */
public interface StickerDownloadCallback {
    // The face store's sticker list (app/core/face/resource/material/topic/holder/AdStyle): a sticker picked,
    // a page asked for, a sticker's download asked for, a paid sticker tapped.
    default void onItemSelected(String stickerId, String classifyName) {
    }

    default void onLoad(int type, int page) {
    }

    default void onAdd(int type, String classifyName, app.core.face.resource.material.sticker.download.bean.StickerInfo sticker) {
    }

    default void onVipClick(int type, String classifyName, app.core.face.resource.material.sticker.download.bean.StickerInfo sticker) {
    }

    /**
     * 下载进度回调
     *
     * @param progress 下载进度
     */
    default void onProgress(int rId, int progress) {
    }

    /**
     * 下载成功回调
     *
     * @param filePath downloaded complete path
     */
    default void onDownloadSuccess(@NonNull String stickerId, @Nullable String filePath) {
    }

    /**
     * 下载失败回调
     */
    default void onDownloadFailed(int rId, @NonNull String stickerId, @Nullable StoreSticker task) {
    }


    /**
     * The task may be null, so implementers must not assume a task object is present.
     */
    default void onDownloadPaused(int rId, @NonNull String stickerId, @Nullable StoreSticker task) {
    }

    /** The resource tabs' generation: a sticker's download asked for, a page asked for, a usable sticker tapped, one picked. */
    default void onStickerAdded(int classifyId, String classifyName, app.main.module.resource.fragment.data.sticker.model.AppContext2 sticker) {
    }

    default void onRequestTab(int classifyId, int page) {
    }

    default void onStickerLocked(int classifyId, String classifyName, app.main.module.resource.fragment.data.sticker.model.AppContext2 sticker) {
    }

    default void onStickerSelected(String stickerId, String classifyName) {
    }

    /**
     * The cutout gallery page's generation (it downloads nothing, so the download events above do
     * nothing unless overridden): a picture tapped or long pressed, an album tab picked, a tap reported.
     */
    default void onItemClick(int position, String tabName, app.pager.guide.resource.material.impl.item.data.StoreTopicItem style) {
    }
    default void onItemLongClick(int position, String id, app.pager.guide.resource.material.impl.item.data.StoreTopicItem style) {
    }
    default void onAlbumSelected(int id, int position) {
    }
    default void reportClick(String materialId, String from) {
    }
}
