package app.shadow.ui.adapter;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.api.VipManager;
import app.cache.util.AppFacade;

/** The watermark's settings: whether it is taken off the picture. */
public final class ScreenLayout {
    public static final ScreenLayout instance = new ScreenLayout();
    /** The same settings, as the watermark rows name them. */
    public static final ScreenLayout Companion = instance;

    /**
     * The font a watermark's name is drawn in, as an index of R.array.e: nothing in the tree
     * chooses another font for a watermark, so each takes the first, the default one.
     */
    public final int getFontId(String watermarkId) {
        return 0;
    }

    /** The name of the font chosen for a watermark: none is chosen, so the rows show the default name. */
    public final String getFontName(String watermarkId) {
        return "";
    }

    public final int getFontIndex(String watermarkId) {
        return getFontId(watermarkId);
    }

    public final String getDefaultName() {
        return getDefaultFontName();
    }

    public final String getDefaultFontName() {
        return AppFacade.getContext().getString(R.string.default_font);
    }

    /** A watermark that asks for an unlock (an ad or VIP) is locked for a user without VIP rights. */
    public static boolean isLocked(WatermarkBean bean) {
        return bean.getUnlockType() != TapItem.NONE && !mode.enabled();
    }

    /** The text the user saved for a name or social watermark; "" while none is saved. */
    public static String getSavedText(String name) {
        return AppFacade.getContext().getSharedPreferences("watermark_text", 0).getString(name, "");
    }

    /**
     * The watermarks by group, in the list's tab order. The tree holds no watermark catalogue (no
     * file, resource or server names one), so there is no group.
     */
    public static java.util.Map<String, java.util.List<WatermarkBean>> loadGroups() {
        return new java.util.LinkedHashMap<>();
    }

    /** The text saved for a name or social watermark, under the watermark list's name. */
    public static String getLockedKey(String key) {
        return getSavedText(key);
    }

    /** The watermarks by group, under the watermark list's name. */
    public static java.util.Map<String, java.util.List<WatermarkBean>> loadWatermarks() {
        return loadGroups();
    }

    /** The watermark is taken off for users with VIP rights. */
    public static final Mode mode = new Mode();

    /** The user has VIP rights (the share page's check). */
    public final boolean isVip() {
        return mode.enabled();
    }

    public static final class Mode {
        public boolean enabled() {
            return VipManager.INSTANCE.hasVipAccess();
        }
    }

    /** What the cutout editor page lays out with it: the context, the panels' callbacks by node type, the picker, the edit view and the root node. */
    public android.content.Context context;
    public final java.util.Map<Integer, Object> callbacks = new java.util.HashMap<>();
    public app.ads.camera.module.editor.cutout.picker.ForegroundFetcher picker;
    public app.ui.screen.ScreenMarker stickerEditView;
    public app.ui.data.ScreenNode node;

    public android.content.Context getContext() {
        return context != null ? context : AppFacade.getContext();
    }

    public void addCallback(int type, Object callback) {
        callbacks.put(type, callback);
    }

    public app.ads.camera.module.editor.cutout.picker.ForegroundFetcher getPicker() {
        return picker;
    }

    public app.ui.screen.ScreenMarker getStickerEditView() {
        return stickerEditView;
    }

    public app.ui.data.ScreenNode getNode() {
        return node;
    }

    /** The canvas has no watermark layer: nothing of it is kept here to drop. */
    public void reset() {
    }
}
