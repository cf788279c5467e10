package app.main.core.feature.display.resource.material.sticker;

import android.content.Context;

import java.util.List;

import app.main.core.feature.display.resource.material.callback.ResultCallback;
import app.main.core.feature.display.resource.result.ResponseStatus;
import app.main.core.feature.display.resource.tab.StickerTab;
import app.ui.camera.sticker.material.data.error.ErrorCode;
import app.ui.camera.sticker.material.data.remote.callback.LoadCallback;
import app.ui.camera.sticker.material.data.remote.source.StickerRepository;

/** The store page's requests to the sticker store (through the store's repository): tabs, topics, a tab's page. */
public final class StickerLoader {
    public static final StickerLoader loader = new StickerLoader();

    private StickerLoader() {
    }

    private static <T> LoadCallback<List<T>> adapt(ResultCallback<List<T>> callback) {
        return new LoadCallback<List<T>>() {
            @Override
            public void onSuccess(List<T> data, boolean hasMore) {
                callback.onFailure(data, hasMore);
            }

            @Override
            public void onError(ErrorCode code) {
                callback.onSuccess(ResponseStatus.valueOf(code.name()));
            }
        };
    }

    public void loadTabs(Context context, int type, ResultCallback<List<StickerTab>> callback) {
        StickerRepository.INSTANCE.request(StickerRepository.CATEGORIES, StickerRepository.params("group", type),
                StickerTab::fromJson, adapt(callback));
    }

    public void loadStickers(Context context, int group, int type, int categoryId, int page, int thumbSize,
                             boolean checkError, boolean checkNetwork, ResultCallback<List<StickerTopic>> callback) {
        StickerRepository.INSTANCE.request(StickerRepository.STICKERS, StickerRepository.params("group", group,
                "type", type, "categoryId", categoryId, "page", page, "thumbSize", thumbSize),
                StickerTopic::fromJson, adapt(callback));
    }

    public void loadPage(Context context, int type, int categoryId, int pageSize, int page,
                         ResultCallback<List<StickerGroup>> callback) {
        StickerRepository.INSTANCE.request(StickerRepository.STICKERS, StickerRepository.params("group", type,
                "categoryId", categoryId, "size", pageSize, "page", page), StickerGroup::fromJson, adapt(callback));
    }
}
