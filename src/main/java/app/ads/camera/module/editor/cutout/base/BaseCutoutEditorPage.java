package app.ads.camera.module.editor.cutout.base;

import app.ads.camera.module.bridge.EventTracker;
import app.ads.camera.module.editor.component.EditRenderer;
import app.camera.preview.EditorLayerElement;
import app.drawing.erase.BaseLayer;
import app.editor.layers.loader.StickerLayerController;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.widget.StickerEditView;

/**
 * Base of the cutout editor page: the tab chosen, the edit view, the adjust state, and the page's
 * reach-ins (static, taking the page) that its panel callbacks call.
 */
public abstract class BaseCutoutEditorPage<T> {
    /** A slider's value. */
    public static class Slider {
        public int value;

        public int getValue() {
            return value;
        }
    }

    public ScreenNode selectedTab = new ScreenNode(21100);
    public StickerEditView editView;
    public EditRenderer editRenderer = new EditRenderer();
    public StickerLayerController layerController = new StickerLayerController();
    public String stickerId;
    /** The adjust slider now, and its value when the panel opened. */
    public Slider renderer = new Slider();
    public Slider primaryModel = new Slider();
    public boolean adjusting;
    public boolean canceled;
    /** The adjust panel's apply found a change to confirm. */
    public boolean changePending;
    /** What the page is asked to open next: "cutout", "text", "image", "sticker" or "status". */
    public String pendingAction;
    public int pendingFrom;
    public BaseScreen lastResult;

    /** Gets the cutout panel ready before the listeners are set. */
    public void prepareCutoutPanel() {
        pendingAction = null;
    }

    public static ScreenNode getSelectedTab(BaseCutoutEditorPage<?> page) {
        return page.selectedTab;
    }

    public static StickerEditView getEditView(BaseCutoutEditorPage<?> page) {
        return page.editView;
    }

    public static EditRenderer getEditRenderer(BaseCutoutEditorPage<?> page) {
        return page.editRenderer;
    }

    public static StickerLayerController getStickerLayerController(BaseCutoutEditorPage<?> page) {
        return page.layerController;
    }

    public static String getStickerId(BaseCutoutEditorPage<?> page) {
        return page.stickerId;
    }

    public static Slider getRenderer(BaseCutoutEditorPage<?> page) {
        return page.renderer;
    }

    public static Slider getPrimaryModel(BaseCutoutEditorPage<?> page) {
        return page.primaryModel;
    }

    public static EventTracker getEventTracker(BaseCutoutEditorPage<?> page) {
        return EventTracker.instance;
    }

    public static void setAdjusting(BaseCutoutEditorPage<?> page, boolean adjusting) {
        page.adjusting = adjusting;
    }

    public static void setCanceled(BaseCutoutEditorPage<?> page, boolean canceled) {
        page.canceled = canceled;
    }

    public static void showChangeDialog(BaseCutoutEditorPage<?> page) {
        page.changePending = true;
    }

    /** Ends the panel's edit: back to no edit mode, nothing being adjusted. */
    public static void finishEdit(BaseCutoutEditorPage<?> page) {
        page.adjusting = false;
        if (page.editView != null) {
            page.editView.setEditMode(0);
        }
    }

    /** Takes the handles off the stickers while an adjustment is drawn. */
    public static void hideStickerView(BaseCutoutEditorPage<?> page) {
        page.editView.clearHandingLayer();
    }

    public static void onResultHandled(BaseCutoutEditorPage<?> page, BaseScreen state) {
        page.lastResult = state;
    }

    public static void prepareCutout(BaseCutoutEditorPage<?> page) {
        page.pendingAction = "cutout";
    }

    public static void prepareText(BaseCutoutEditorPage<?> page) {
        page.pendingAction = "text";
    }

    public static void prepareImagePick(BaseCutoutEditorPage<?> page) {
        page.pendingAction = "image";
    }

    public static void openDownloads(BaseCutoutEditorPage<?> page, boolean replace, int from) {
        page.pendingAction = "sticker";
        page.pendingFrom = from;
    }

    public static void reportStatus(BaseCutoutEditorPage<?> page, boolean replace) {
        page.pendingAction = "status";
    }

    /** The layer's report name: by its info's type, "forground" for any other layer. */
    public static String layerTag(BaseLayer layer) {
        if (layer == null) {
            return null;
        }
        EditorLayerElement info = layer.getInfo();
        if (info != null) {
            switch (info.type) {
                case 0:
                    return "sticker";
                case 2:
                    return "status";
                case 3:
                    return "text";
                case 8:
                    return "watermark";
                default:
                    break;
            }
        }
        return "forground";
    }

    public static String getLayerName(BaseCutoutEditorPage<?> page, BaseLayer layer) {
        return layerTag(layer);
    }

    public static String getEditorName(BaseCutoutEditorPage<?> page, BaseLayer layer) {
        return layerTag(layer);
    }

    public static String getAdjustLayerName(BaseCutoutEditorPage<?> page, BaseLayer layer) {
        return layerTag(layer);
    }

    public static String getCancelLayerName(BaseCutoutEditorPage<?> page, BaseLayer layer) {
        return layerTag(layer);
    }

    public static void reportEvent(BaseCutoutEditorPage<?> page, String name, String layer, String tab, String button) {
        EventTracker.trackEvent(name, layer, tab, button, null);
    }

    public static void reportAdjustItem(BaseCutoutEditorPage<?> page, String name, String layer, String tab, String item) {
        EventTracker.trackEvent(name, layer, tab, item, null);
    }

    public static void reportApply(BaseCutoutEditorPage<?> page, String name, String layer, String tab, String item,
                                   String result) {
        EventTracker.trackEvent(name, layer, tab, item, result);
    }

    public static void reportCancel(BaseCutoutEditorPage<?> page, String name, String layer, String tab, String item,
                                    String result) {
        EventTracker.trackEvent(name, layer, tab, item, result);
    }

    public static void reportAddFunction(BaseCutoutEditorPage<?> page, String name, String layer, String item, String text) {
        EventTracker.trackEvent(name, layer, item, text, null);
    }

    public static void reportText(BaseCutoutEditorPage<?> page, String name, String layer, String item, String text) {
        EventTracker.trackEvent(name, layer, item, text, null);
    }

    public static void reportAddImage(BaseCutoutEditorPage<?> page, String name, String layer, String item, String text) {
        EventTracker.trackEvent(name, layer, item, text, null);
    }

    public static void reportSticker(BaseCutoutEditorPage<?> page, String name, String layer, String item, String text) {
        EventTracker.trackEvent(name, layer, item, text, null);
    }

    public static void reportStatusEvent(BaseCutoutEditorPage<?> page, String name, String layer, String item, String text) {
        EventTracker.trackEvent(name, layer, item, text, null);
    }

    public static void reportAll(BaseCutoutEditorPage<?> page, String name, String layer, String item, String text) {
        EventTracker.trackEvent(name, layer, item, text, null);
    }

    public static void reportBackground(BaseCutoutEditorPage<?> page, String name, String layer, String item, String text) {
        EventTracker.trackEvent(name, layer, item, text, null);
    }

    public static void reportForeground(BaseCutoutEditorPage<?> page, String name, String layer, String item, String text) {
        EventTracker.trackEvent(name, layer, item, text, null);
    }
}
