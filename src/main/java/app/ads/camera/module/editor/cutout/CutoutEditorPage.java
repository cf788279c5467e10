/*
 * Sets up the cutout editor screen. setupPage creates and attaches a root node screen, then
 * registers listeners on the screen layout for the main tool panel, the filter panel and the
 * adjust panel. It wires the picker and the sticker edit view to those listeners and finally
 * inflates the edit view into the bottom container. Each listener turns the numeric type of a
 * clicked or selected node into a readable name and reports it as a "cutout_edit_function" event,
 * labelled with the selected tab or layer. The adjust listener keeps its own state (a cancel
 * guard, the last adjust name and a changed flag) across its onChange, onApply and close calls.
 */
package app.ads.camera.module.editor.cutout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import java.util.concurrent.atomic.AtomicBoolean;
import app.widget.OverlayHandler;
import app.widget.OverlayView;
import app.widget.TransitionView;

import app.editor.layers.loader.StickerLayerController;
import app.ads.camera.module.common.CutoutEditContract;
import app.ads.camera.module.editor.component.ContextFlow;
import app.ads.camera.module.editor.component.EditRenderer;
import app.ads.camera.module.editor.component.EditorScreenHost;
import app.editor.layers.loader.HistoryHelper;
import app.ads.camera.module.editor.component.LayoutHelper;
import app.shadow.ui.adapter.ScreenLayout;
import app.ads.camera.module.editor.cutout.base.BaseCutoutEditorPage;
import app.ui.screen.ScreenMarker;
import app.ads.camera.module.editor.cutout.picker.ForegroundFetcher;
import app.ui.data.ChildFinder;
import app.ads.camera.module.editor.listener.LayerAdapter;
import app.ads.camera.module.editor.listener.LayerListener;
import app.ads.camera.module.editor.listener.ListenerDefaults;
import app.ads.camera.module.editor.listener.ScreenLayout2;
import app.shadow.model.ShadowParams;
import app.drawing.erase.BaseLayer;
import app.sticker.layer.EditRendererBean;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;
import app.ui.screen.impl.NodeScreen;

public class CutoutEditorPage extends BaseCutoutEditorPage<ChildFinder> implements CutoutEditContract.Screen  {
    public ImageView backButton;
    public ShadowParams presenter;
    public OverlayHandler overlayHandler;
    public LottieAnimationView animationView;
    public FrameLayout animationContainer;
    /**
     * Assigned in setupPage from screenLayout.getStickerEditView(); it is null until setupPage has
     * run.
     */
    public ScreenMarker stickerEditView;
    public ImageView closeIcon;
    public FrameLayout bottomContainer;
    public View editIndexView;
    public ImageView titleIcon;
    /**
     * Assigned in setupPage from screenLayout.getPicker(); it receives the same listener as
     * callback 21001.
     */
    public ForegroundFetcher pickerFragment;
    public TransitionView transitionView;
    public OverlayView overlayView;
    /**
     * Set in setupPage to the root NodeScreen built from the screen layout's context.
     */
    public BaseScreen layerContainer;
    public boolean isDirty = false;
    public boolean isReady = false;
    public AtomicBoolean isLoading = new AtomicBoolean(false);
    public boolean isPending = false;
    public StickerLayerController stickerLayerController;
    public Activity activity;
    public ScreenLayout screenLayout;
    public HistoryHelper historyHelper;
    public EditRenderer editRenderer;
    public LayoutHelper stickerLayoutHelper;
    public EditorScreenHost fileUtils;
    public ContextFlow pageAction;
    public int pageIndex;
    public int depth;

    /**
     * Order matters: screenLayout, fileUtils, stickerLayoutHelper, overlayView, activity and
     * bottomContainer are used without null checks, so they must be set before this runs. The edit
     * view is wired only after its listeners exist, and it is added to the bottom container last.
     */
    public final void setupPage() {
        // The field is typed BaseScreen, so the cast recovers the NodeScreen that was just created
        // so it can be passed to attach.
        NodeScreen rootScreen = (NodeScreen) (layerContainer = new NodeScreen(screenLayout.getContext()));
        fileUtils.attach(rootScreen);
        prepareCutoutPanel();
        // One listener serves two sources: the 21001 callback and the picker (see setListener
        // below). Results from either one go through the same reporting path.
        LayerListener listener = new LayerListener() {
            @Override
            public void onResult(BaseScreen state) {
                // A null state skips reporting, but it is still passed on to onResultHandled at
                // the end.
                if (state != null) {
                    ScreenNode node = state.getNode();
                    String buttonType = null;
                    // Maps a tool button type to its event name; for example, 22009 gives "save".
                    // Any type not listed leaves buttonType null, so no event is sent for it.
                    switch (node.type) {
                        case 22006:
                            buttonType = "background";
                            break;
                        case 22007:
                            buttonType = "blur";
                            break;
                        case 22008:
                            buttonType = "eraser";
                            break;
                        case 22009:
                            buttonType = "save";
                            break;
                        case 22011:
                            buttonType = "sort_up";
                            break;
                        case 22012:
                            buttonType = "sort_down";
                            break;
                        case 22013:
                            buttonType = "overlay";
                            break;
                        case 22018:
                            buttonType = "effect";
                            break;
                        case 22019:
                            buttonType = "template";
                            break;
                        case 22021:
                            buttonType = "filter";
                            break;
                        case 22022:
                            buttonType = "adjust";
                            break;
                        case 22024:
                            buttonType = "mask";
                            break;
                        case 22025:
                            buttonType = "watermark";
                            break;
                        case 22026:
                            buttonType = "copy";
                            break;
                        default:
                            break;
                    }
                    if (buttonType != null) {
                        String layer = null;
                        // 21100 is the "all" tab, 21101 the background tab, anything else a foreground layer
                        int layerType = getSelectedTab(CutoutEditorPage.this).type;
                        if (layerType == 21100) {
                            layer = "all";
                        } else if (layerType == 21101) {
                            layer = "background";
                        } else {
                            // For a foreground tab, the reported name comes from whichever layer
                            // the edit view is handling at that moment.
                            layer = getLayerName(CutoutEditorPage.this, getEditView(CutoutEditorPage.this).getHandingLayer());
                        }
                        // Example: pressing the eraser (22008) while the background tab is
                        // selected reports ("cutout_edit_function", "background", "tab_edit",
                        // "eraser").
                        reportEvent(CutoutEditorPage.this, "cutout_edit_function", layer, "tab_edit", buttonType);
                    }
                }
                // Runs for every result, including null, after any report has been sent.
                onResultHandled(CutoutEditorPage.this, state);
            }

            @Override
            public void close() {
                ListenerDefaults.close(this);
            }

            @Override
            public void onApply() {
                ListenerDefaults.apply(this);
            }
        };
        screenLayout.addCallback(21001, listener);
        FilterPanelListener filterListener = new FilterPanelListener(this);
        // The callback keys 22021 and 22022 are the same node types that the shared listener names
        // "filter" and "adjust".
        screenLayout.addCallback(22021, filterListener);
        screenLayout.addCallback(22022, new ScreenLayout2() {
            // Set to true while apply or close restores or commits state, so any onChange that
            // fires meanwhile returns early; it is cleared again before those methods finish.
            private boolean isCanceled;
            // Starts as "brightness" and is set back to it by onReset. An apply or cancel before
            // any item is chosen therefore reports "brightness".
            private String adjustName = "brightness";
            // Set by onChange, cleared by onReset, and passed to checkChange as its last argument.
            private boolean isChanged = false;

            @Override
            public void onReset() {
                adjustName = "brightness";
                ScreenNode node = getSelectedTab(CutoutEditorPage.this);
                getEditRenderer(CutoutEditorPage.this).reset(node);
                isChanged = false;
            }

            @Override
            public void onApply() {
                isCanceled = true;
                // This local result shadows the field. The field's value goes into checkChange,
                // and only the returned value decides whether the change dialog is shown.
                boolean isChanged = getStickerLayerController(CutoutEditorPage.this).checkChange(getStickerId(CutoutEditorPage.this),
                        getEditView(CutoutEditorPage.this), getEditRenderer(CutoutEditorPage.this), getSelectedTab(CutoutEditorPage.this),
                        getRenderer(CutoutEditorPage.this).getValue(), getPrimaryModel(CutoutEditorPage.this).value, this.isChanged);
                if (isChanged) {
                    showChangeDialog(CutoutEditorPage.this);
                }
                // Leaves adjusting mode: the adjusting flag goes off and the edit view returns to
                // mode 0, which onChange had set to 2.
                setAdjusting(CutoutEditorPage.this, false);
                isCanceled = false;
                getEditView(CutoutEditorPage.this).setEditMode(0);
                String layer = null;
                int layerType = getSelectedTab(CutoutEditorPage.this).type;
                if (layerType == 21100) {
                    layer = "all";
                } else if (layerType == 21101) {
                    layer = "background";
                } else {
                    layer = getEditorName(CutoutEditorPage.this, getEditView(CutoutEditorPage.this).getHandingLayer());
                }
                // The apply event has the same shape as the cancel event in close and differs only
                // in the final "apply" label.
                reportApply(CutoutEditorPage.this, "cutout_edit_function", layer, "tab_adjust", adjustName, "apply");
                setCanceled(CutoutEditorPage.this, true);
                getEditView(CutoutEditorPage.this).setEditMode(0);
                // Runs after the event has been reported and the canceled flag has been set.
                finishEdit(CutoutEditorPage.this);
            }

            @Override
            public void onChange(EditRendererBean bean) {
                // Ignores changes fired while apply or close is running.
                if (isCanceled) {
                    return;
                }
                setAdjusting(CutoutEditorPage.this, true);
                getEditView(CutoutEditorPage.this).setEditMode(2);
                // At a sticker view scale of exactly 1 the bean is applied at once. Otherwise the
                // update is posted to run later: the sticker view is hidden first, then the bean
                // is set and the view is refreshed.
                if (getEditView(CutoutEditorPage.this).getStickerLayout().getStickerView().getScale() == 1f) {
                    getEditView(CutoutEditorPage.this).setEditRendererBean(bean);
                } else {
                    getEditView(CutoutEditorPage.this).postRunnable(() -> {
                        hideStickerView(CutoutEditorPage.this);
                        getEditView(CutoutEditorPage.this).setEditRendererBean(bean);
                        getEditView(CutoutEditorPage.this).refresh();
                    });
                }
                // Marks that an adjustment happened, so the next checkChange sees it.
                isChanged = true;
            }

            @Override
            public EditRendererBean getEditRendererBean() {
                // Returns the type() of the edit view's current bean, not the bean itself.
                return getEditView(CutoutEditorPage.this).getEditRendererBean().type();
            }

            @Override
            public void onValueChanged(ScreenNode node) {
                // Maps an adjust item to its name; for example, 22003 gives "saturation". An
                // unknown type keeps the previous name, so the report repeats the last item
                // chosen.
                switch (node.type) {
                    case 12032:
                        adjustName = "sharpen";
                        break;
                    case 12033:
                        adjustName = "temperature";
                        break;
                    case 12034:
                        adjustName = "hue";
                        break;
                    case 12035:
                        adjustName = "highlights";
                        break;
                    case 12036:
                        adjustName = "shadow";
                        break;
                    case 22001:
                        adjustName = "brightness";
                        break;
                    case 22002:
                        adjustName = "contrast";
                        break;
                    case 22003:
                        adjustName = "saturation";
                        break;
                    case 22004:
                        adjustName = "opacity";
                        break;
                    default:
                        break;
                }
                if (adjustName != null) {
                    String layer = null;
                    int layerType = getSelectedTab(CutoutEditorPage.this).type;
                    if (layerType == 21100) {
                        layer = "all";
                    } else if (layerType == 21101) {
                        layer = "background";
                    } else {
                        layer = getAdjustLayerName(CutoutEditorPage.this, getEditView(CutoutEditorPage.this).getHandingLayer());
                    }
                    // Reported each time a value item is picked, separately from the apply or
                    // cancel report.
                    reportAdjustItem(CutoutEditorPage.this, "cutout_edit_function", layer, "tab_adjust", adjustName);
                }
            }

            @Override
            public void close() {
                isCanceled = true;
                // Unlike onApply, close does not check for changes. It asks the controller to
                // restore the edit view and renderer for the selected tab, which discards the
                // adjustment.
                getStickerLayerController(CutoutEditorPage.this).restore(getEditView(CutoutEditorPage.this), getEditRenderer(CutoutEditorPage.this), getSelectedTab(CutoutEditorPage.this));
                setAdjusting(CutoutEditorPage.this, false);
                getEditView(CutoutEditorPage.this).setEditMode(0);
                isCanceled = false;
                String layer = null;
                int layerType = getSelectedTab(CutoutEditorPage.this).type;
                if (layerType == 21100) {
                    layer = "all";
                } else if (layerType == 21101) {
                    layer = "background";
                } else {
                    layer = getCancelLayerName(CutoutEditorPage.this, getEditView(CutoutEditorPage.this).getHandingLayer());
                }
                // Carries the last adjust name and the label "cancel".
                reportCancel(CutoutEditorPage.this, "cutout_edit_function", layer, "tab_adjust", adjustName, "cancel");
                setCanceled(CutoutEditorPage.this, true);
                getEditView(CutoutEditorPage.this).setEditMode(0);
                finishEdit(CutoutEditorPage.this);
            }
        });
        pickerFragment = screenLayout.getPicker();
        pickerFragment.setListener(listener);
        stickerEditView = screenLayout.getStickerEditView();
        ScreenNode node = screenLayout.getNode();
        // A second screen wraps the screen layout's node and is attached to the same host, which
        // is then given to the edit view.
        NodeScreen nodeScreen = new NodeScreen(node);
        fileUtils.attach(nodeScreen);
        stickerEditView.setScreenHost(fileUtils);
        // The layout helper uses the sticker edit view as its transition view and the page's
        // overlay view as its overlay.
        stickerLayoutHelper.setTransitionView(stickerEditView);
        stickerLayoutHelper.setOverlay(overlayView);
        // The edit view is attached to the picker only after the picker's listener has been set.
        stickerEditView.attach(pickerFragment);
        // Handles two kinds of input from the edit view: clicks on the add buttons and tab
        // selection.
        stickerEditView.setListener(new LayerAdapter() {
            @Override
            public void onLayerClick(ScreenNode node) {
                // Each add button starts its action and then reports "add" with the item name; for
                // example, 23105 calls openDownloads(false, 1) and reports "sticker". Unknown
                // types do nothing.
                switch (node.type) {
                    case 23103:
                        prepareCutout(CutoutEditorPage.this);
                        reportAddFunction(CutoutEditorPage.this, "cutout_edit_function", "add", "cutout", null);
                        break;
                    case 23107:
                        prepareText(CutoutEditorPage.this);
                        reportText(CutoutEditorPage.this, "cutout_edit_function", "add", "text", null);
                        break;
                    case 23104:
                        prepareImagePick(CutoutEditorPage.this);
                        reportAddImage(CutoutEditorPage.this, "cutout_edit_function", "add", "image", null);
                        break;
                    case 23105:
                        openDownloads(CutoutEditorPage.this, false, 1);
                        reportSticker(CutoutEditorPage.this, "cutout_edit_function", "add", "sticker", null);
                        break;
                    case 23106:
                        // Calls reportStatus with false and then sends the "status" add event.
                        reportStatus(CutoutEditorPage.this, false);
                        reportStatusEvent(CutoutEditorPage.this, "cutout_edit_function", "add", "status", null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSelected(ScreenNode node) {
                // Tab 21100 clears the sticker view and 21101 resets the edit mode. Any other type
                // is looked up as a renderer layer and becomes the handling layer, so later
                // foreground reports use that layer's name.
                switch (node.type) {
                    case 21100: {
                        getEditView(CutoutEditorPage.this).getStickerLayout().getStickerView().clearStickerView();
                        reportAll(CutoutEditorPage.this, "cutout_edit_function", "all", "tab", null);
                        break;
                    }
                    case 21101: {
                        getEditView(CutoutEditorPage.this).resetEditMode();
                        reportBackground(CutoutEditorPage.this, "cutout_edit_function", "background", "tab", null);
                        break;
                    }
                    default: {
                        BaseLayer layer = getEditRenderer(CutoutEditorPage.this).findLayer(node);
                        getEditView(CutoutEditorPage.this).getStickerLayout().setHandlingLayer(layer);
                        // The event label is sent exactly as written here.
                        reportForeground(CutoutEditorPage.this, "cutout_edit_function", "forground", "tab", null);
                    }
                }
                // Runs after every tab selection, whatever the type.
                getEventTracker(CutoutEditorPage.this).logNameAndType(getSelectedTab(CutoutEditorPage.this));
            }
        });
        // Inflates the edit view with a LayoutInflater built from activity, so activity must
        // already be set.
        bottomContainer.addView(stickerEditView.getView(LayoutInflater.from(activity)));
    }
}
