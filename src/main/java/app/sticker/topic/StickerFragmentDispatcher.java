/*
 * Forwards sticker download events, visibility calls and list data to the StickerTypeList
 * registered for a type id in a SparseArray. Each method looks the id up on its own, and an id
 * with no entry makes the call do nothing, so callers can send events for any type. Non-null
 * arguments are checked on entry and throw when null. releaseAll detaches the listeners from every
 * registered list but leaves the entries in place.
 */
package app.sticker.topic;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.sticker.store.data.model.StoreSticker;
import app.core.face.resource.material.sticker.download.bean.StickerTopic;
import app.sticker.topic.holder.StickerTypeList;
import app.download.error.DownloadError;

import kotlin.jvm.internal.Intrinsics;

/**
 * 根据 typeId 找到对应的适配器，并把回调转发给它执行
 */
public final class StickerFragmentDispatcher {

    /**
     * Keyed by type id. The constructor keeps the caller's array as given, so entries the caller
     * adds or removes later change where calls are routed.
     */
    public final SparseArray<StickerTypeList> mResourceRecyclerViewAdapterMap;


    /**
     * 构造方法，接收 {@code typeId - 适配器} 的映射
     * <p>
     * 映射中没有对应 typeId 的适配器时，相应的调用不做任何处理
     *
     * @param stickerRecyclerViewAdapterSparseArray 用于关联的 {@link SparseArray}。
     */
    public StickerFragmentDispatcher(SparseArray<StickerTypeList> stickerRecyclerViewAdapterSparseArray) {
        // Kotlin's Intrinsics check throws at once on a null argument and reports the given name,
        // which is checked before any lookup takes place.
        Intrinsics.checkNotNullParameter(stickerRecyclerViewAdapterSparseArray, "mResourceRecyclerViewAdapterMap");
        mResourceRecyclerViewAdapterMap = stickerRecyclerViewAdapterSparseArray;
    }


    /**
     * 下载失败
     *
     * @param typeId 下载失败的typeId;
     * @param stickerId
     * @param err    错误信息
     */
    public void onDownloadFailed(final int typeId, @NonNull final String stickerId, @NonNull DownloadError err) {
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        Intrinsics.checkNotNullParameter(err, "error");
        // get returns null for a type with no registered list, and the failure is then dropped.
        final StickerTypeList adStyle = mResourceRecyclerViewAdapterMap.get(typeId);
        if (adStyle != null) {
            adStyle.onDownloadFailed(stickerId, err);
        }
    }

    /**
     * 取到对应的适配器并执行onDownloadComplete()
     *
     * @param typeId    对应的typeId
     * @param stickerId 下载完成的stickerId
     * @param filePath  文件路径
     */
    public void onDownloadComplete(final int typeId, @NonNull final String stickerId, @NonNull final String filePath) {
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // The path is forwarded unchanged; the type id only picks which list is told.
        final StickerTypeList adStyle = mResourceRecyclerViewAdapterMap.get(typeId);
        if (adStyle != null) {
            adStyle.onDownloadComplete(stickerId, filePath);
        }
    }

    /**
     * 取到对应的适配器并执行onDownloadProgress()
     *
     * @param typeId    对应的typeId
     * @param stickerId 正在下载的stickerId
     * @param progress  正在下载的进度progress
     */
    public void onDownloadProgress(final int typeId, @NonNull final String stickerId, final int progress) {
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        final StickerTypeList adStyle = mResourceRecyclerViewAdapterMap.get(typeId);
        if (adStyle != null) {
            // The progress value is passed as given, and no range check is made here.
            adStyle.onDownloadProgress(stickerId, progress);
        }
    }

    public void show(@Nullable final Integer typeId) {
        // This returns before get, because get takes an int and a null Integer would throw
        // NullPointerException when it is unboxed.
        if (typeId == null) {
            return;
        }
        final StickerTypeList adStyle = mResourceRecyclerViewAdapterMap.get(typeId);
        if (adStyle != null) {
            adStyle.show();
        }
    }

    public void refresh(@Nullable final Integer typeId) {
        if (typeId == null) {
            return;
        }
        final StickerTypeList adStyle = mResourceRecyclerViewAdapterMap.get(typeId);
        if (adStyle != null) {
            adStyle.refresh();
        }
    }

    public void hide(@Nullable final Integer typeId) {
        if (typeId == null) {
            return;
        }
        final StickerTypeList adStyle = mResourceRecyclerViewAdapterMap.get(typeId);
        if (adStyle != null) {
            adStyle.hide();
        }
    }

    public void setTopics(int typeId, @NonNull List<StickerTopic> stickerTopicsList, boolean retry, boolean tryToSetAll) {
        Intrinsics.checkNotNullParameter(stickerTopicsList, "stickerTopicsList");
        final StickerTypeList adStyle = mResourceRecyclerViewAdapterMap.get(typeId);
        if (adStyle != null) {
            adStyle.setTopics(stickerTopicsList, retry);
        }
    }

    public void setWordics(int typeId, @NonNull List<? extends StoreSticker> stickerContents, boolean tryToSetAll) {
        Intrinsics.checkNotNullParameter(stickerContents, "wordicsList");
        final StickerTypeList adStyle = mResourceRecyclerViewAdapterMap.get(typeId);
        if (adStyle != null) {
            adStyle.setWordics(stickerContents, tryToSetAll);
        }
    }

    /**
     * Clears the sticker, topic and holder listeners on each registered list so they no longer
     * call back to their owners. The map keeps its entries, so later events and show or hide calls
     * still reach the lists.
     */
    public final void releaseAll() {
        final SparseArray<StickerTypeList> map = mResourceRecyclerViewAdapterMap;
        // The size is read once. This is sound because setting listeners does not add or remove
        // entries.
        for (int i = 0, end = map.size(); i < end; i++) {
            final int id = map.keyAt(i);
            final StickerTypeList adStyle = map.valueAt(i);
            adStyle.setStickerListener(null);
            adStyle.setTopicListener(null);
            adStyle.setHolderListener(null);
        }
    }

    /** A store download called off: the callback's own (default) cancel. */
    public static void onCancel(task.DownloadCallback callback, app.download.engine.DownloadTask task) {
    }
}
