package app.data.source.remote.api.sticker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.codec.PagedListResponse;
import app.feed.model2.FeedBean;
import app.feed.page.FeedPageLoader;
import app.material.model.MaterialBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The templates offered to users about to leave the app: the materials of the template feed's
 * first page, kept once loaded.
 */
public final class ExitTemplateStore {
    private static volatile List<MaterialBean> stickers;

    private ExitTemplateStore() {
    }

    /** The first {@code max} templates loaded, or null when none are loaded yet. */
    public static List<MaterialBean> getStickers(int max) {
        List<MaterialBean> loaded = stickers;
        if (loaded == null) {
            return null;
        }
        return new ArrayList<>(loaded.subList(0, Math.min(max, loaded.size())));
    }

    /**
     * Loads the templates from the template server in the background; the listener hears on the
     * main thread whether any were loaded.
     */
    public static void addListener(Context context, Function1<? super Boolean, Unit> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = false;
            try {
                List<MaterialBean> loaded = materialsOf(FeedPageLoader.INSTANCE.loadPage(0L, null));
                if (!loaded.isEmpty()) {
                    stickers = Collections.unmodifiableList(loaded);
                    success = true;
                }
            } catch (Exception e) {
                success = false;
            }
            boolean result = success;
            main.post(() -> listener.invoke(result));
        }, "cutout-sticker-load").start();
    }

    private static List<MaterialBean> materialsOf(PagedListResponse<FeedBean> page) {
        List<MaterialBean> materials = new ArrayList<>();
        if (page == null || page.getList() == null) {
            return materials;
        }
        for (FeedBean bean : page.getList()) {
            if (bean != null && bean.getData() instanceof MaterialBean) {
                materials.add((MaterialBean) bean.getData());
            }
        }
        return materials;
    }
}
