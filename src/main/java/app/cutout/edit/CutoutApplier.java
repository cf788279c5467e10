package app.cutout.edit;

import app.ui.data.AppContext2;

/**
 * The cutout item choice of the editor: the item applied now, and the saved one that waits on its
 * reward (applied by CutoutApplyListener).
 */
public class CutoutApplier {
    public final StickerEditor editor;
    public AppContext2 savedItem;
    public AppContext2 currentItem;
    public final CutoutApplyListener applyListener;

    public CutoutApplier(StickerEditor editor) {
        this.editor = editor;
        this.applyListener = new CutoutApplyListener(this);
    }

    public static AppContext2 getSavedItem(CutoutApplier applier) {
        return applier.savedItem;
    }

    public static AppContext2 getCurrentItem(CutoutApplier applier) {
        return applier.currentItem;
    }

    public static AppContext2 setCurrentItem(CutoutApplier applier, AppContext2 item) {
        applier.currentItem = item;
        return item;
    }
}
