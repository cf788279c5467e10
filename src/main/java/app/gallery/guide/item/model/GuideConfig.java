/*
 * Picker and guide settings are set on a mutable Builder and read through GuideConfig. GuideConfig
 * keeps a reference to that Builder instead of copying it, so setter calls made after build()
 * still show in every getter. Callers chain Builder setters, call build(), and pass the config to
 * pages that read counts, callbacks, ad sources and flags. Several fields have two to five writers
 * that overwrite one another, so the last call wins. Pages add their listeners through register(),
 * which stores them in the builder's map.
 */
package app.gallery.guide.item.model;

import java.util.List;

import app.ads.camera.list.model.VipEquityPresenter;
import app.feed.core.item.model.OverlayBinder;

public final class GuideConfig {
    /**
     * The only state: every getter reads this Builder, so configs built from one Builder share all
     * values, lists and maps.
     */
    public final Builder builder;

    /**
     * Stores the reference as given without checks; a null builder makes every later getter throw
     * NullPointerException.
     */
    public GuideConfig(Builder builder2) {
        this.builder = builder2;
    }

    public final boolean getAdEnabled() {
        return this.builder.getAdEnabled();
    }

    public final boolean getAllowCache() {
        return this.builder.getAllowCache();
    }

    /**
     * Same field as getPointFunc; written by bitmapCallback, setPuzzleResult and
     * setPreviewLauncher.
     */
    public final BitmapCallback getBitmapCallback() {
        return this.builder.getBitmapCallback();
    }

    /**
     * Raw count, default 1. For the pick limit use getMax, which prefers maxCount.
     */
    public final int getCount() {
        return this.builder.getCount();
    }

    public final boolean getEnabled() {
        return this.builder.getEnabled();
    }

    public final boolean getFlagExtra() {
        return this.builder.getFlagExtra();
    }

    public final int getHeight() {
        return this.builder.getHeight();
    }

    /**
     * level has no Builder setter and stays 0 unless the field is assigned directly.
     */
    public final int getLevel() {
        return this.builder.getLevel();
    }

    /**
     * Raw value, -1 when never set; getMax treats any value of 0 or less as unset.
     */
    public final int getMaxCount() {
        return this.builder.getMaxCount();
    }

    public final int getMinCount() {
        return this.builder.getMinCount();
    }

    public final boolean getOn() {
        return this.builder.getOn();
    }

    public final boolean getReady() {
        return this.builder.isReady();
    }

    /**
     * Builder has no setter for tags, so this is null unless the public field was assigned
     * directly.
     */
    public final List<String> getTags() {
        return this.builder.getTags();
    }

    /**
     * Width and height default to -1; valid() tells whether size() set both to positive values.
     */
    public final int getWidth() {
        return this.builder.getWidth();
    }

    /**
     * Null until grouping() is called.
     */
    public final String getGroupName() {
        return this.builder.getGroupName();
    }

    public final int getPosition() {
        return this.builder.getPosition();
    }

    public final ActionHandler getActionHandler() {
        return this.builder.getActionHandler();
    }

    public final String getBeautyGroup() {
        return this.builder.getBeautyGroup();
    }

    // True when no result callback has been set.
    public final boolean hasResultCallback() {
        return this.builder.getResultCallback() == null;
    }

    public final boolean isBadge() {
        return this.builder.getShowBadge();
    }

    /**
     * Reads count, not maxCount: count 1 with maxCount 5 gives true here, while isSinglePick gives
     * false.
     */
    public final boolean isCountOne() {
        return this.builder.getCount() == 1;
    }

    public final boolean isGroup() {
        return this.builder.getGroupFlag();
    }

    /**
     * Mode defaults to 1. mode, setMode and Factory.setType all write it, so setType(4) makes this
     * true.
     */
    public final boolean isModeFour() {
        return this.builder.getMode() == 4;
    }

    /** The album pages' reads: why the picker was opened ("newphoto": a notification), one photo or several, the paths picked before, the guide and the native ads (onNativeProxy). */
    public final String getType() {
        // Defaults to an empty string and no Builder setter writes it, so it changes only by
        // direct field assignment.
        return builder.type;
    }

    public final boolean isSinglePick() {
        // Traced through getMax: maxCount -1 and count 1 give 1, so true; maxCount 9 gives 9, so
        // false; maxCount 0 with count 0 gives 0, also true.
        return getMax() <= 1;
    }

    public final java.util.List<String> getSelectedPaths() {
        // Returns the builder's own list, not a copy, so adding or removing paths here changes
        // what every other reader sees.
        return builder.selectedPaths;
    }

    public final ViewBinder getViewBinder() {
        return builder.getViewBinder();
    }

    public final VipEquityPresenter getNativeAdProxy() {
        // Same field as onNativeProxy.
        return onNativeProxy();
    }

    /** A page's photo list registers for the guide's taps: its listener is kept under the page's name. */
    public final void register(androidx.recyclerview.widget.RecyclerView list, String page,
            app.gallery.feature.album.model.PictureActionListener listener) {
        // HashMap.put semantics: a second registration under the same page name replaces the
        // earlier listener, and a null name is a valid key.
        builder.pictureListeners.put(page, listener);
    }

    /** The item that makes the gallery grid's custom cells (type 5), if the picker set one. */
    public final GalleryGuideItem getAppContext() {
        // Null unless the public field was assigned; no Builder setter writes it.
        return builder.appContext;
    }

        /**
         * Banner source, written by adProxy, setAdLoader and setBannerLoader.
         */
        public final OverlayBinder onAdProxy() {
        return this.builder.getAdProxy();
    }

    /**
     * Written by nativeAdProxy, setListener and the setResultCallback overload that takes a
     * VipEquityPresenter.
     */
    public final VipEquityPresenter onNativeProxy() {
        return this.builder.getNativeAdProxy();
    }

    /**
     * Same field as getResultOperation and getTapItem; hasResultCallback tests it for null.
     */
    public final PickResultOperation onResultCallback() {
        return this.builder.getResultCallback();
    }

    public final ViewBinder onViewBinder() {
        return this.builder.getViewBinder();
    }

    public final boolean showAd() {
        return this.builder.getShowAd();
    }

    public final boolean valid() {
        // True only after size(true, w, h) with both w and h above zero; a later size call
        // recomputes it.
        return this.builder.getSizeValid();
    }

    public final int getMode() {
        return this.builder.getMode();
    }

    public final int getRequestCode() {
        // Defaults to -1 until setRequestCode is called.
        return this.builder.requestCode;
    }

    public final boolean isShowCamera() {
        // Written by both setShowCamera and setCameraIcon.
        return this.builder.showCamera;
    }

    public final boolean isHasNext() {
        return this.builder.hasNext;
    }

    public final boolean isSticker() {
        return this.builder.sticker;
    }

    public final boolean isPortrait() {
        return this.builder.portrait;
    }

    /**
     * The most pictures that may be picked; maxCount when set, else count.
     */
    public final int getMax() {
        // maxCount -1 with count 3 gives 3; maxCount 9 gives 9 whatever count is; maxCount 0 also
        // falls back to count.
        return this.builder.maxCount > 0 ? this.builder.maxCount : this.builder.count;
    }

    public final int getToWhere() {
        // Same field as getTapCode; written by setToWhere and setTarget.
        return this.builder.toWhere;
    }

    public final String getFromSource() {
        // Null until setFromSource or setFrom is called.
        return this.builder.fromSource;
    }

    public final PickResultOperation getResultOperation() {
        return this.builder.getResultCallback();
    }

    public final boolean isShowBack() {
        return this.builder.showBack;
    }

    public final boolean isShowClose() {
        return this.builder.showClose;
    }

    public final boolean isAutoFinish() {
        return this.builder.autoFinish;
    }

    public final int getSelectLimit() {
        return this.builder.selectLimit;
    }

    public final boolean isShowNormalPhotos() {
        // Defaults to true. Like the raw-photo, video, default-back, crop-in-pick and direct-pick
        // flags, it has no Builder setter and changes only by direct assignment.
        return this.builder.showNormalPhotos;
    }

    public final boolean isShowRawPhotos() {
        return this.builder.showRawPhotos;
    }

    public final boolean isShowVideo() {
        return this.builder.showVideo;
    }

    public final boolean isDefaultBack() {
        return this.builder.defaultBack;
    }

    public final boolean isCropInPick() {
        return this.builder.cropInPick;
    }

    public final boolean isDirectPick() {
        return this.builder.directPick;
    }

    public final boolean isShowPreview() {
        return this.builder.showPreview;
    }

    public final int getSelectMode() {
        // Defaults to -1; Builder has no setter for it, so only direct field assignment changes
        // it.
        return this.builder.selectMode;
    }

    /** Pictures the caller already holds; they count against the maximum. */
    public final int getExistingCount() {
        return this.builder.existingCount;
    }

    public final int getCameraMode() {
        // Defaults to -1 and, like selectMode, has no Builder setter.
        return this.builder.cameraMode;
    }

    /** Whether a picked picture is cropped before it is handed back. */
    public final boolean isCrop() {
        // Written by both setCrop and setCropEnabled.
        return this.builder.crop;
    }

    /** Whether a request-code caller gets the list of all picked paths instead of one Uri. */
    public final boolean isMultiResult() {
        return this.builder.multiResult;
    }

    public final boolean shouldClearAlbum() {
        // Builder has no setter for clearAlbum; it is false unless the field is assigned directly.
        return this.builder.clearAlbum;
    }

    /** The callback that receives the picked paths. */
    public final PickResultOperation getTapItem() {
        return this.builder.getResultCallback();
    }

    /** The code handed to the result callback with the picked paths. */
    public final int getTapCode() {
        return this.builder.toWhere;
    }

    /** The callback that receives the picked paths with their bitmaps. */
    public final BitmapCallback getPointFunc() {
        return this.builder.getBitmapCallback();
    }

    /** Whether the crop step may also turn the picture. */
    public final boolean isRotate() {
        return this.builder.rotate;
    }

    public final boolean isAdEnabled() {
        // Same field as getAdEnabled.
        return this.builder.getAdEnabled();
    }

    /**
     * Mutable holder with public fields whose setters return this for chaining. Setters do no
     * range checks, so negative counts or sizes are stored as given.
     */
    public static class Builder {
        public OverlayBinder adProxy;
        public GalleryGuideItem appContext;
        public String type = "";
        public boolean excludeStickers;
        /**
         * Created once per builder and final, so it is never null; its contents are shared with
         * every config built from this builder.
         */
        public final java.util.ArrayList<String> selectedPaths = new java.util.ArrayList<>();
        /**
         * Filled by GuideConfig.register and keyed by page name.
         */
        public final java.util.HashMap<String, app.gallery.feature.album.model.PictureActionListener> pictureListeners = new java.util.HashMap<>();
        public boolean adEnabled;
        /**
         * No setter writes allowCache; getAllowCache stays false unless it is assigned directly.
         */
        public boolean allowCache;
        public BitmapCallback bitmapCallback;
        /**
         * Default 1, so getMax gives 1 when neither count nor maxCount is set.
         */
        public int count = 1;
        public String groupName;
        public int height = -1;
        public int level;
        /**
         * -1 means unset: getMax falls back to count for any value of 0 or less. Written by
         * maxCount, setMax and setMaxCount.
         */
        public int maxCount = -1;
        public int minCount = -1;
        public int mode = 1;
        public VipEquityPresenter nativeAdProxy;
        /**
         * Apart from showNormalPhotos and defaultBack, the only boolean here that defaults to
         * true.
         */
        public boolean on = true;
        public int position;
        public boolean ready;
        public boolean showAd;
        public boolean showBadge;
        /**
         * Defaults to an empty string, not null, unless beautyGroup(null) is called.
         */
        public String beautyGroup = "";
        public ActionHandler actionHandler;
        public PickResultOperation resultCallback;
        public boolean enabled;
        public boolean flagExtra;
        public int width = -1;
        public boolean groupFlag;
        public List<String> tags;
        public boolean sizeValid;
        public ViewBinder viewBinder;

        /**
         * Sets the flag and the name together; grouping(false, name) still stores the name.
         */
        public final Builder grouping(boolean yes, String group) {
            this.groupFlag = yes;
            this.groupName = group;
            return this;
        }

        public final Builder on(boolean z) {
            this.on = z;
            return this;
        }

        public final Builder mode(int i) {
            this.mode = i;
            return this;
        }

        public final Builder bitmapCallback(BitmapCallback callback) {
            this.bitmapCallback = callback;
            return this;
        }

        public final Builder resultCallback(PickResultOperation callback) {
            this.resultCallback = callback;
            return this;
        }

        public final Builder actionHandler(ActionHandler o) {
            this.actionHandler = o;
            return this;
        }

        public final Builder viewBinder(ViewBinder o) {
            this.viewBinder = o;
            return this;
        }

        public final Builder count(int count) {
            this.count = count;
            return this;
        }

        public final Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public final Builder size(boolean enabled, int width, int height) {
            // Width and height are stored even when invalid: size(true, 1080, 0) keeps 1080 and 0
            // but leaves sizeValid false, as does size(false, 1080, 1920).
            this.sizeValid = enabled && width > 0 && height > 0;
            this.width = width;
            this.height = height;
            return this;
        }

        public final Builder ready(boolean enabled) {
            this.ready = enabled;
            return this;
        }

        public final Builder maxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public final Builder minCount(int minCount) {
            this.minCount = minCount;
            return this;
        }

        public final Builder flagExtra(boolean flag) {
            this.flagExtra = flag;
            return this;
        }

        public final Builder position(int position) {
            this.position = position;
            return this;
        }

        public final Builder showAd(boolean showAd) {
            this.showAd = showAd;
            return this;
        }

        public final Builder adProxy(OverlayBinder adProxy) {
            this.adProxy = adProxy;
            return this;
        }

        public final Builder nativeAdProxy(VipEquityPresenter nativeAdProxy) {
            this.nativeAdProxy = nativeAdProxy;
            return this;
        }

        public final Builder adEnabled(boolean adEnabled) {
            this.adEnabled = adEnabled;
            return this;
        }

        public final Builder showBadge(boolean show) {
            this.showBadge = show;
            return this;
        }

        public final Builder beautyGroup(String group) {
            this.beautyGroup = group;
            return this;
        }

        public final int getCount() {
            return this.count;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        public final boolean getSizeValid() {
            return this.sizeValid;
        }

        public final boolean isReady() {
            return this.ready;
        }

        public final int getMaxCount() {
            return this.maxCount;
        }

        public final int getMinCount() {
            return this.minCount;
        }

        public final boolean getFlagExtra() {
            return this.flagExtra;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final String getBeautyGroup() {
            return this.beautyGroup;
        }

        public final boolean getGroupFlag() {
            return this.groupFlag;
        }

        public final String getGroupName() {
            return this.groupName;
        }

        public final BitmapCallback getBitmapCallback() {
            return this.bitmapCallback;
        }

        public final PickResultOperation getResultCallback() {
            return this.resultCallback;
        }

        public final ActionHandler getActionHandler() {
            return this.actionHandler;
        }

        public final ViewBinder getViewBinder() {
            return this.viewBinder;
        }

        public final List<String> getTags() {
            return this.tags;
        }

        public final boolean getOn() {
            return this.on;
        }

        public final int getMode() {
            return this.mode;
        }

        public final int getLevel() {
            return this.level;
        }

        public final int getPosition() {
            return this.position;
        }

        public final boolean getAdEnabled() {
            return this.adEnabled;
        }

        public final OverlayBinder getAdProxy() {
            return this.adProxy;
        }

        public final VipEquityPresenter getNativeAdProxy() {
            return this.nativeAdProxy;
        }

        public final boolean getShowBadge() {
            return this.showBadge;
        }

        public final boolean getAllowCache() {
            return this.allowCache;
        }

        public final boolean getShowAd() {
            return this.showAd;
        }


        /**
         * Picker settings: the request code of the caller, whether the camera tile shows, where
         * the picker was opened from, whether a next step follows, where the result goes, and the
         * back and close buttons.
         */
        public int requestCode = -1;
        public boolean showCamera;
        public String fromSource;
        public boolean hasNext;
        public int toWhere;
        public boolean portrait;
        public boolean sticker;
        public boolean showBack;
        public boolean showClose;
        public boolean autoFinish;
        public int selectLimit;
        public boolean showNormalPhotos = true;
        public boolean showRawPhotos;
        public boolean showVideo;
        public boolean defaultBack = true;
        public boolean cropInPick;
        public boolean directPick;
        public boolean showPreview;
        public int selectMode = -1;
        public int existingCount;
        public int cameraMode = -1;
        public boolean crop;
        public boolean multiResult;
        public boolean clearAlbum;

        public final Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public final Builder setMultiResult(boolean multiResult) {
            this.multiResult = multiResult;
            return this;
        }

        public final Builder setExistingCount(int existingCount) {
            this.existingCount = existingCount;
            return this;
        }

        public final Builder setShowPreview(boolean showPreview) {
            this.showPreview = showPreview;
            return this;
        }

        /**
         * Alias of maxCount and setMaxCount; all three write the same field.
         */
        public final Builder setMax(int max) {
            this.maxCount = max;
            return this;
        }

        public final Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public final Builder setSelectLimit(int selectLimit) {
            this.selectLimit = selectLimit;
            return this;
        }

        public final Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public final Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        /**
         * Alias of setShowCamera.
         */
        public final Builder setCameraIcon(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public final Builder setFromSource(String fromSource) {
            this.fromSource = fromSource;
            return this;
        }

        public final Builder setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        public final Builder setToWhere(int toWhere) {
            this.toWhere = toWhere;
            return this;
        }

        /**
         * Alias of setToWhere.
         */
        public final Builder setTarget(int toWhere) {
            this.toWhere = toWhere;
            return this;
        }

        public final Builder setPortrait(boolean portrait) {
            this.portrait = portrait;
            return this;
        }

        public final Builder setSticker(boolean sticker) {
            this.sticker = sticker;
            return this;
        }

        public final Builder setShowBack(boolean showBack) {
            this.showBack = showBack;
            return this;
        }

        public final Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public final Builder setAutoFinish(boolean autoFinish) {
            this.autoFinish = autoFinish;
            return this;
        }

        /**
         * Alias of mode(int); Factory.setType also writes this field.
         */
        public final Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /** What to do with the picked pictures as bitmaps, e.g. a collage or a preview. */
        public final Builder setPuzzleResult(BitmapCallback callback) {
            this.bitmapCallback = callback;
            return this;
        }

        /**
         * Same field as setPuzzleResult and bitmapCallback, so the last of them called wins.
         */
        public final Builder setPreviewLauncher(BitmapCallback callback) {
            this.bitmapCallback = callback;
            return this;
        }

        /** What to do with the picked picture paths. */
        public final Builder setResultOperation(PickResultOperation callback) {
            this.resultCallback = callback;
            return this;
        }

        /**
         * resultCallback, setResultOperation, setResultCallback, setPicture and Factory.setOptions
         * all write this one field; the last call wins.
         */
        public final Builder setResultCallback(PickResultOperation callback) {
            this.resultCallback = callback;
            return this;
        }

        /** The list ads shown between the pictures. */
        public final Builder setListener(VipEquityPresenter listener) {
            // Writes nativeAdProxy, the same field as nativeAdProxy() and the VipEquityPresenter
            // overload of setResultCallback.
            this.nativeAdProxy = listener;
            return this;
        }

        /** The banner ad under the picture grid. */
        public final Builder setAdLoader(OverlayBinder loader) {
            this.adProxy = loader;
            return this;
        }

        /**
         * Alias of setAdLoader and adProxy.
         */
        public final Builder setBannerLoader(OverlayBinder loader) {
            this.adProxy = loader;
            return this;
        }

        /** Whether the crop step may also turn the picture. */
        public boolean rotate;

        public final Builder setRotateEnabled(boolean rotate) {
            this.rotate = rotate;
            return this;
        }

        /**
         * Alias of setCrop; isCrop reads the result.
         */
        public final Builder setCropEnabled(boolean crop) {
            this.crop = crop;
            return this;
        }

        /**
         * Alias of setFromSource.
         */
        public final Builder setFrom(String fromSource) {
            this.fromSource = fromSource;
            return this;
        }

        /** What to do with the picked picture paths. */
        public final Builder setPicture(PickResultOperation callback) {
            this.resultCallback = callback;
            return this;
        }

        /** The list ads shown between the pictures. */
        public final Builder setResultCallback(VipEquityPresenter listener) {
            // The overload is chosen by the argument's static type, so a VipEquityPresenter lands
            // here in nativeAdProxy and leaves resultCallback untouched.
            this.nativeAdProxy = listener;
            return this;
        }

        public final GuideConfig build() {
            // Wraps this builder without copying: two build() calls give two configs that share
            // every field, and later setter calls reach both.
            return new GuideConfig(this);
        }
    }

    /**
     * The same builder under the name the routes use.
     */
    public static final class Factory extends Builder {
        /** How the guide's picker dialog behaves, and the listener, tracker and callback the guide hands it. */
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public String title;
        public boolean closeOnBack;
        public Object listener;
        public Object tracker;
        public Object callback;

        /**
         * Factory's own setters return void, so they cannot be chained; inherited Builder setters
         * still return Builder.
         */
        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
        }

        /** Where the picked pictures go. */
        public final void setOptions(PickResultOperation options) {
            // Goes through resultCallback(), writing the same field as the Builder's result
            // setters.
            resultCallback(options);
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setCloseOnBack(boolean closeOnBack) {
            this.closeOnBack = closeOnBack;
        }

        public final void setListener(Object listener) {
            this.listener = listener;
        }

        public final void setTracker(Object tracker) {
            this.tracker = tracker;
        }

        public final void setCallback(Object callback) {
            this.callback = callback;
        }

        /** The picker's mode. */
        public final void setType(int type) {
            // Writes mode, not the type string that getType reads, so setType(4) makes isModeFour
            // true.
            mode(type);
        }
    }
}
