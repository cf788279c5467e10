package app.album.common;

import java.util.ArrayList;
import java.util.List;

import app.gallery.guide.item.model.AdView;

import kotlin.collections.CollectionsKt;

/**
 * 图片缓存类
 */
public final class ImageStore {

    /**
     * All state is static, so every instance shares the same items, flag and layers.
     */
    public static final ImageStore INSTANCE = new ImageStore();
    public static final ImageStore instance = INSTANCE;

    //PhotoSelector 缓存
    public static final List<AlbumSharedData> LAYERS = new ArrayList<>();

    //图片列表
    public static List<? extends AdView> items;

    //标志位
    public static boolean flag;

    public List<AdView> getItems() {
        return (List<AdView>) items;
    }

    /**
     * Assigns the static field, so this replaces the list for all callers.
     */
    public void setItems(List<? extends AdView> items) {
        this.items = items;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public List<AlbumSharedData> getLayers() {
        return LAYERS;
    }

    /**
     * The stack of open pickers: each picker screen pushes its selector when it opens and pops it
     * when it finishes.
     */
    public List<AlbumSharedData> getSelectedList() {
        return LAYERS;
    }

    /**
     * The selector of the picker on top, or null when no picker is open.
     */
    public AlbumSharedData getPresenter() {
        return getLayer();
    }

    /** The selector of the picker on top (see getLayer). */
    public AlbumSharedData getSelector() {
        return getLayer();
    }

    /**
     * The selector of the picker on top as the album media presenter reads it (a static of this
     * store): each read goes to the picker open at that moment (see getLayer).
     */
    public static final TopSelector photoSelector = new TopSelector();

    public static final class TopSelector {
        public app.ads.camera.module.media.notification.GalleryMediaRepository getAppContext() {
            AlbumSharedData layer = INSTANCE.getLayer();
            return layer == null ? null : layer.getAppContext();
        }

        public app.gallery.guide.item.model.GuideConfig getConfig() {
            AlbumSharedData layer = INSTANCE.getLayer();
            return layer == null ? null : layer.getConfig();
        }

        public boolean isAlbumEnabled() {
            AlbumSharedData layer = INSTANCE.getLayer();
            return layer != null && layer.isAlbumEnabled();
        }

        public boolean isGalleryEnabled() {
            AlbumSharedData layer = INSTANCE.getLayer();
            return layer != null && layer.isGalleryEnabled();
        }

        public boolean isMultiSelect() {
            AlbumSharedData layer = INSTANCE.getLayer();
            return layer != null && layer.isMultiSelect();
        }

        public void pickMultiple(android.app.Activity act, List<?> items) {
            AlbumSharedData layer = INSTANCE.getLayer();
            if (layer != null) layer.pickMultiple(act, items);
        }

        public void pickSingle(android.app.Activity act, String path) {
            AlbumSharedData layer = INSTANCE.getLayer();
            if (layer != null) layer.pickSingle(act, path);
        }
    }

    /** The selector of the picker on top (see getLayer), as the album photo grid names it. */
    public AlbumSharedData getPhotoSelector() {
        return getLayer();
    }

    //获取最后一层PhotoSelector
    public AlbumSharedData getLayer() {
        // Returns null when no layer has been pushed.
        return !LAYERS.isEmpty() ? CollectionsKt.last(LAYERS) : null;
    }

}
