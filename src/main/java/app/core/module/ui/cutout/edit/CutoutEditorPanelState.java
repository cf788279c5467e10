package app.core.module.ui.cutout.edit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.common.sdk.internal.support.tracking.CutoutEditorItems;
import app.core.module.ui.material.store.data.model.StoreMaterialItem;
import app.widget.StickerBackgroundView2;

/** The cutout editor as its panel callbacks reach it: the edit view, the added items and the item previewed. */
public class CutoutEditorPanelState {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CutoutEditorItems eventTracker = new CutoutEditorItems();
    public StickerBackgroundView2 editView;
    public float panelRatio;
    public int panelOffset;
    public String previewKey;
    public String subtitle;
    public Object selection;
    public CutoutEditorItems.BucketNode loadCallback;
    /** The added item a picked one replaces; null adds a new item. */
    public StoreMaterialItem replaceTarget;
    public StoreMaterialItem prepared;
    public int addedCount;

    public CutoutEditorPanelState(Context context, StickerBackgroundView2 editView) {
        this.context = context;
        this.editView = editView;
    }

    public static Handler getHandler(CutoutEditorPanelState editor) {
        return editor.handler;
    }

    public static void setPanelOffset(CutoutEditorPanelState editor, float ratio, int px) {
        editor.panelRatio = ratio;
        editor.panelOffset = px;
    }

    public static void clearPreview(CutoutEditorPanelState editor) {
        editor.previewKey = null;
    }

    public static void setSelection(CutoutEditorPanelState editor, Object selection) {
        editor.selection = selection;
    }

    public static StickerBackgroundView2 getEditView(CutoutEditorPanelState editor) {
        return editor.editView;
    }

    public static void previewItem(CutoutEditorPanelState editor, String key) {
        editor.previewKey = key;
    }

    public static void setSubtitle(CutoutEditorPanelState editor, String subtitle) {
        editor.subtitle = subtitle;
    }

    /** The callback told when the previewed item has loaded. */
    public static void setLoadCallback(CutoutEditorPanelState editor, CutoutEditorItems.BucketNode callback) {
        editor.loadCallback = callback;
    }

    public static CutoutEditorItems getEventTracker(CutoutEditorPanelState editor) {
        return editor.eventTracker;
    }

    public static Context getContext(CutoutEditorPanelState editor) {
        return editor.context;
    }

    public void prepareItem(StoreMaterialItem task) {
        prepared = task;
    }

    public static StoreMaterialItem getReplaceTarget(CutoutEditorPanelState editor) {
        return editor.replaceTarget;
    }

    /** The target takes the picked item's source and key in place; nothing is added. */
    public static void replaceItem(CutoutEditorPanelState editor, StoreMaterialItem target, String source, String key) {
        target.source = source;
        target.key = key;
        editor.replaceTarget = null;
    }

    public static void onItemAdded(CutoutEditorPanelState editor) {
        editor.addedCount++;
    }
}
