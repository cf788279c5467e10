package app.cutout.edit.ui.store.data.remote.sticker;

import android.content.Context;

import java.util.List;

import app.cutout.edit.ui.store.data.remote.callback.RequestCallback;
import app.cutout.edit.ui.store.data.tab.TabItem;
import app.ui.camera.sticker.material.data.remote.callback.LoadCallback;

/**
 * The sticker panel's requests to the sticker store server (through the store's repository): the
 * tabs of a category, and a page of a tab's stickers.
 */
public final class StickerRepository {
    public static final StickerRepository INSTANCE = new StickerRepository();

    private static final app.ui.camera.sticker.material.data.remote.source.StickerRepository STORE =
            app.ui.camera.sticker.material.data.remote.source.StickerRepository.INSTANCE;

    private StickerRepository() {
    }

    private static <T> LoadCallback<List<T>> adapt(RequestCallback<List<T>> callback) {
        return new LoadCallback<List<T>>() {
            @Override
            public void onSuccess(List<T> data, boolean hasMore) {
                callback.onSuccess(data, data.isEmpty());
            }

            @Override
            public void onError(app.ui.camera.sticker.material.data.error.ErrorCode code) {
                callback.onError(code);
            }
        };
    }

    public void loadTabs(Context context, int category, RequestCallback<List<TabItem>> callback) {
        STORE.request(app.ui.camera.sticker.material.data.remote.source.StickerRepository.CATEGORIES,
                app.ui.camera.sticker.material.data.remote.source.StickerRepository.params("group", category),
                TabItem::fromJson, adapt(callback));
    }

    public void loadPage(Context context, int category, int type, int pageSize, int index,
                         RequestCallback<List<StickerPanelEntry>> callback) {
        STORE.request(app.ui.camera.sticker.material.data.remote.source.StickerRepository.STICKERS,
                app.ui.camera.sticker.material.data.remote.source.StickerRepository.params(
                        "group", category, "categoryId", type, "size", pageSize, "page", index),
                StickerItem::fromJson, adapt(callback));
    }
}
