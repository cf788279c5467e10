/*
 * Carries the options for opening the photo album. A caller fills the nested Builder through
 * chained setters or its public fields, then build() wraps that same Builder. Each getter of the
 * request reads the Builder's field at call time. The Builder is kept by reference rather than
 * copied, so changing it after build() changes what the request reports. getItems is the only
 * getter that computes anything: it prefers the given picture list and otherwise turns the path
 * list into new picture entries labelled from the tag list.
 */
package app.album.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.gallery.guide.item.model.ActionHandler;
import app.gallery.guide.item.model.AdView;
import app.ui.listener.MediaPreviewOperation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 相册请求
 */
public final class PhotoRequest {

    /**
     * Shared with whoever built the request; every getter below reads through it.
     */
    public final Builder builder;

    public PhotoRequest(Builder builder) {
        this.builder = builder;
    }

    public Activity getActivity() {
        return builder.getActivity();
    }

    public int getMode() {
        return builder.getMode();
    }

    public String getTitle() {
        return builder.getTitle();
    }

    public String getKey() {
        return builder.getKey();
    }

    public boolean isSingle() {
        return builder.isSingle();
    }

    public ActionHandler getHandler() {
        return builder.getHandler();
    }

    public MediaPreviewOperation getPreviewOperation() {
        return builder.getPreviewOperation();
    }

    public boolean isShowCamera() {
        return builder.isShowCamera();
    }

    /**
     * Picks its source in order. A non-empty item list is returned as is. Otherwise each path
     * becomes a new AdView created with the builder's activity, with its path set and its label
     * taken from tags at the same index. With neither list, it returns an immutable empty list.
     * Example: paths [a, b, c] with tags [x] give three entries labelled x, null, null, because
     * getOrNull yields null past the end of tags.
     */
    public List<AdView> getItems() {
        List<AdView> res = null;
        Collection<? extends AdView> collection = builder.getItems();
        if (collection == null || collection.isEmpty()) {
            Iterable<String> data = builder.getPaths();
            if (data != null) {
                Iterable iterable = data;
                // Presized to the number of paths.
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable,
                        10));
                int i = 0;
                for (Object item : iterable) {
                    int index = i++;
                    // The counter turns negative only after int overflow, that is, after more than
                    // Integer.MAX_VALUE paths; the loop then throws rather than use a bad index.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String it = (String) item;
                    AdView tapItem = new AdView(builder.getActivity());
                    tapItem.path = it;
                    List<String> maps = builder.getTags();
                    tapItem.setLabel(maps == null ? null :
                            CollectionsKt.getOrNull(maps, index));
                    destination.add(tapItem);
                }
                res = (List<AdView>) destination;
            }
            if (res == null) {
                res = CollectionsKt.emptyList();
            }
        } else {
            res = builder.getItems();
            if (res == null) {
                res = CollectionsKt.emptyList();
            }
        }
        return res;
    }

    public String getEmptyText() {
        return builder.getEmptyText();
    }

    public int getMaxCount() {
        return builder.getMaxCount();
    }

    /**
     * Defaults are album mode 2, empty-state text empty, maxCount 0, booleans false and all
     * references null. Title, tags, single, emptyText and previewOperation have no setter here and
     * are set through the public fields.
     */
    public static final class Builder {

        //是否显示相机
        public boolean showCamera;

        //相册标题
        public String title;

        //上下文
        public Activity activity;

        //键值
        public String key;

        //图片列表
        public List<? extends AdView> items;

        //图片路径
        public List<String> paths;

        //标签列表
        public List<String> tags;

        //回调
        public ActionHandler handler;

        //是否为单选模式
        public boolean single;

        //相册模式
        public int mode = 2;

        //为空时的默认文字提示
        public String emptyText = "";

        //最大数
        public int maxCount;

        //预览操作
        public MediaPreviewOperation previewOperation;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        /**
         * Rejects null with a NullPointerException; an empty list is accepted and makes getItems
         * fall back to paths.
         */
        public Builder setItems(List<? extends AdView> d) {
            Intrinsics.checkNotNullParameter(d, "d");
            this.items = d;
            return this;
        }

        /**
         * Rejects null the same way; paths are read only when no items are given.
         */
        public Builder setPaths(List<String> d) {
            Intrinsics.checkNotNullParameter(d, "d");
            this.paths = d;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setHandler(ActionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Activity getActivity() {
            return activity;
        }

        public String getTitle() {
            return title;
        }

        public int getMode() {
            return mode;
        }

        public List<AdView> getItems() {
            return (List<AdView>) items;
        }

        public List<String> getPaths() {
            return paths;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getKey() {
            return key;
        }

        public String getEmptyText() {
            return emptyText;
        }

        public ActionHandler getHandler() {
            return handler;
        }

        public boolean isSingle() {
            return single;
        }

        public boolean isShowCamera() {
            return showCamera;
        }

        public MediaPreviewOperation getPreviewOperation() {
            return previewOperation;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** What the picture preview does with the pictures it shows (AlbumPreviewActivity.start). */
        public app.gallery.module.base.callback.PreviewCallback previewCallback;

        public Builder setCallback(app.gallery.module.base.callback.PreviewCallback callback) {
            this.previewCallback = callback;
            return this;
        }

        /**
         * Does not copy: the returned request keeps this builder, so later setter calls still
         * affect it.
         */
        public PhotoRequest build() {
            return new PhotoRequest(this);
        }

    }

}
