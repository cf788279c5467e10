package app.album.common;

import java.util.ArrayList;
import java.util.List;

import app.gallery.guide.item.model.AdView;

import u921u94du94bu93e.u921u94bu924u94du915u91cu924u924.u923u924u941u93eu94d_2;

/**
 * 图片缓存类
 */
public final class ImageStore {

    /**
     * All state is static, so every instance shares the same items, flag and layers.
     */
    public static final ImageStore INSTANCE = new ImageStore();

    //PhotoSelector 缓存
    public static final List<PhotoSelector> LAYERS = new ArrayList<>();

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

    public List<PhotoSelector> getLayers() {
        return LAYERS;
    }

    //获取最后一层PhotoSelector
    public PhotoSelector getLayer() {
        // Returns null when no layer has been pushed.
        return !LAYERS.isEmpty() ? u923u924u941u93eu94d_2.कड(LAYERS) : null;
    }

}
