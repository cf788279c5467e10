package app.ads.camera.module.cutout.edit.base;

import android.app.Activity;
import android.view.View;

import app.ads.camera.module.bridge.EventTracker;
import app.ads.camera.module.cutout.edit.CutoutEditHistory;
import app.ads.camera.module.cutout.edit.StickerEditor;
import app.ads.camera.module.cutout.helper.AdHelper;
import app.ads.camera.module.cutout.helper.LayerState;
import app.ads.camera.module.cutout.panel.StickerPanel;
import app.camera.preview.EditorLayerElement;
import app.common.model.LayerItem;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.editor.layers.loader.LayerManager;
import app.shared.camera.view.model.ToolPanel;
import app.widget.ScrollHint;
import app.widget.StickerEditView;

/**
 * Base of the cutout edit page's presenter: its view, panel host, edit view and undo history, the
 * page's own state changes, and the reach-ins (static, taking the editor) its layer listener calls.
 */
public abstract class BasePresenter<V> {
    public V view;
    public View rootView;
    public ToolPanel toolPanel = new ToolPanel();
    public StickerEditView editView;
    /** The undo history the layer steps are executed on. */
    public final CutoutEditHistory history = new CutoutEditHistory();
    public LayerItem backgroundPanel;
    public LayerItem currentItem;
    public String pageMode;
    public boolean animating;
    public boolean loadingShown;
    public int loadingType;
    public boolean toggled;
    public boolean flagApplied;
    public String pendingText;
    public int selectedPage;

    public void updateState(boolean shown, int type) {
        loadingShown = shown;
        loadingType = type;
    }

    public void updateInfo(String name, String from, String category, String type, String text, String url,
                           String style) {
        EventTracker.trackEvent(name, from, category, type, text, url, style, null, null, null, null, null, null,
                null, null, null);
    }

    public void updateDetails(String name, String from, String category, String type, String text) {
        EventTracker.trackEvent(name, from, category, type, text);
    }

    public void updateLabels(String name, String from, String category, String type) {
        EventTracker.trackEvent(name, from, category, type, null);
    }

    public void onToggle(boolean on) {
        toggled = on;
    }

    public void handleText(String text) {
        pendingText = text;
    }

    public void applyFlag(boolean flag) {
        flagApplied = flag;
    }

    public void selectPage(int page) {
        selectedPage = page;
    }

    public static Activity getActivity(StickerEditor editor) {
        return editor.activity;
    }

    public static StickerEditView getEditView(StickerEditor editor) {
        return editor.editView;
    }

    public static LayerManager getLayerManager(StickerEditor editor) {
        return editor.layerManager;
    }

    public static CutoutEditHistory getBusy(StickerEditor editor) {
        return editor.history;
    }

    public static View getCurrentView(StickerEditor editor) {
        return editor.currentView;
    }

    public static View getContentViewRef(StickerEditor editor) {
        return editor.contentView;
    }

    public static View getContentView(StickerEditor editor) {
        return editor.contentView;
    }

    public static View getToolbarView(StickerEditor editor) {
        return editor.topBar;
    }

    public static boolean isReadyState(StickerEditor editor) {
        return editor.isReady;
    }

    public static void setAnimating(StickerEditor editor, boolean animating) {
        editor.animating = animating;
    }

    public static String getPageMode(StickerEditor editor) {
        return editor.pageMode;
    }

    public static AdHelper getRewardHelper(StickerEditor editor) {
        return editor.adHelper;
    }

    public static LayerState getLayerHelper(StickerEditor editor) {
        return editor.layerState;
    }

    public static LayerItem getPanel(StickerEditor editor) {
        return editor.backgroundPanel;
    }

    public static ToolPanel getPanelHost(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static StickerPanel getPanelManager(StickerEditor editor) {
        return editor.stickerPanel;
    }

    public static ScrollHint getScrollHint(StickerEditor editor) {
        return editor.scrollHint;
    }

    public static boolean isInEditMode(StickerEditor editor) {
        return editor.adjusting;
    }

    public static String getSourceName(StickerEditor editor) {
        return editor.sourceName;
    }

    public static void setFlag(StickerEditor editor, boolean flag) {
        editor.changed = flag;
    }

    public static void setLocked(StickerEditor editor, boolean locked) {
        editor.locked = locked;
    }

    public static void setPending(StickerEditor editor, int state) {
        editor.pageState = state;
    }

    public static void setSelectedSticker(StickerEditor editor, LayerGroup sticker) {
        editor.currentSticker = sticker;
    }

    public static void setLayerIndex(StickerEditor editor, LayerItem item) {
        editor.currentItem = item;
    }

    /** The layer to cut again. */
    public static void setStyle(StickerEditor editor, BaseLayer layer) {
        if (layer instanceof LayerGroup) {
            editor.pendingSticker = (LayerGroup) layer;
        }
    }

    public static void showLoading(StickerEditor editor, boolean shown, int type) {
        editor.updateState(shown, type);
        if (editor.loadingView != null) {
            editor.loadingView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public static void clearSelection(StickerEditor editor) {
        if (editor.editView != null) {
            editor.editView.getStickerView().clearStickerView();
        }
    }

    /** Takes the layers off the canvas, then runs the follow-up. */
    public static void clearLayers(StickerEditor editor, Runnable then) {
        if (editor.editView != null) {
            editor.editView.clearLayers();
        }
        then.run();
    }

    public static void refreshUi(StickerEditor editor) {
        if (editor.editView != null) {
            editor.editView.refresh();
        }
    }

    public static void refreshTool(StickerEditor editor) {
        if (editor.editView != null) {
            editor.editView.refreshState();
        }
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

    public static String getTagName(StickerEditor editor, BaseLayer layer) {
        return layerTag(layer);
    }

    public static String getFlipName(StickerEditor editor, BaseLayer layer) {
        return layerTag(layer);
    }

    public static String getDoubleClickName(StickerEditor editor, BaseLayer layer) {
        return layerTag(layer);
    }

    public static String getRecutName(StickerEditor editor, BaseLayer layer) {
        return layerTag(layer);
    }

    public static String getExpandName(StickerEditor editor, BaseLayer layer) {
        return layerTag(layer);
    }

    public static String getNameOf(StickerEditor editor, BaseLayer layer) {
        return layerTag(layer);
    }

    public static String getPosition(StickerEditor editor, BaseLayer layer) {
        return layerTag(layer);
    }

    public static void logDetailMinimal(StickerEditor editor, String name, String layer, String tab, String action) {
        EventTracker.trackEvent(name, layer, tab, action, null);
    }

    public static void logNameOnly(StickerEditor editor, String name, String layer, String tab, String action) {
        EventTracker.trackEvent(name, layer, tab, action, null);
    }

    public static void logNamedCardBasic(StickerEditor editor, String name, String layer, String tab, String action) {
        EventTracker.trackEvent(name, layer, tab, action, null);
    }

    public static void logRecutEvent(StickerEditor editor, String name, String layer, String tab, String action) {
        EventTracker.trackEvent(name, layer, tab, action, null);
    }

    public static void logEventDetailed(StickerEditor editor, String name, String layer, String tab, String action) {
        EventTracker.trackEvent(name, layer, tab, action, null);
    }

    public static void logExpandEvent(StickerEditor editor, String name, String layer, String tab, String action) {
        EventTracker.trackEvent(name, layer, tab, action, null);
    }

    public static void logNameValue(StickerEditor editor, String name, String layer, String tab, String action) {
        EventTracker.trackEvent(name, layer, tab, action, null);
    }
}
