/*
 * Layer group editor screen that keeps its UI, ad, shadow and sticker state in public fields and
 * exposes that state through static helpers that take the editor as their first argument. Each
 * helper does one of three things: it reads a field, writes a field and returns the value written,
 * or passes its arguments to an inherited method. The helpers keep no state of their own, so all
 * reads and writes land on the editor instance passed in. None checks for a null editor, so each
 * throws NullPointerException when given null.
 */
package app.cutout.core.ui.studio.edit;

import java.util.Map;
import app.widget.HintOverlay;
import app.widget.TransitionView;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.BaseLayer;
import app.cache.storage.EventBus;
import app.cutout.core.ui.studio.ads.AdRequest;
import app.cutout.core.ui.studio.edit.base.BaseEditorScreen;
import app.shadow.model.ShadowParams;
import app.cutout.core.ui.studio.model.EditorModel;
import app.home.template.presenter.factory.TemplateDownloader;
import app.cutout.core.ui.routing.route.RouteModel;
import app.ad.util.InterstitialAdLoader;
import app.cutout.core.ui.download.DownloadTask;
import app.widget.size.cache.model.ImageInfo;
import app.kit.core.lib.common.screen.ScreenHost;
import app.ui.base2.ScreenContract;

public class LayerGroupEditorScreen extends BaseEditorScreen<EditorModel>
        implements EventBus.Listener {
    public HintOverlay hintOverlay;
    public RouteModel routeModel;
    public AdRequest adRequest;
    public ShadowParams shadowParams;
    public String label;
    public boolean adShown;
    public String subtitle;
    public TransitionView transitionView;
    public LayerGroup sticker;
    /**
     * All flags start false except isEnabled, which starts true, and mode starts at 0, so a fresh
     * editor is not dirty, ready, locked, running or busy.
     */
    public boolean isDirty = false;
    public boolean isReady = false;
    public boolean isLocked = false;
    public int mode = 0;
    public boolean isRunning = false;
    public boolean isBusy = false;
    public boolean isEnabled = true;
    public InterstitialAdLoader interstitialLoader;
    public TemplateDownloader templateDownloader;
    public int pageCount;

    // Static accessors through which other classes reach this editor's state.

    public static void applyScreen(LayerGroupEditorScreen editor, ScreenHost.Screen screen) {
        // Passes the screen straight to the inherited setScreen, unchanged.
        editor.setScreen(screen);
    }

    /**
     * Every ImageInfo getter in this class returns the same inherited imageInfo field. Suffixes
     * such as Stroke, Crop or Undo do not select different data, so a change seen through one
     * getter is seen through all of them.
     */
    public static ImageInfo getInfoForStroke(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    /**
     * Setters return the value they store so a call can sit inside an expression. For example,
     * setMode(editor, 2) leaves mode at 2 and evaluates to 2. The value is not range-checked.
     */
    public static int setMode(LayerGroupEditorScreen editor, int mode) {
        editor.mode = mode;
        return mode;
    }

    public static ShadowParams getShadowParams(LayerGroupEditorScreen editor) {
        return editor.shadowParams;
    }

    /**
     * isBusyFlag reads back the same field, so setBusy(editor, true) followed by
     * isBusyFlag(editor) yields true.
     */
    public static boolean setBusy(LayerGroupEditorScreen editor, boolean busy) {
        editor.isBusy = busy;
        return busy;
    }

    /**
     * The five strings reach bindLabels unchanged and in the same order.
     */
    public static void showDialogLabel(LayerGroupEditorScreen editor, String p1, String p2, String p3, String p4, String p5) {
        editor.bindLabels(p1, p2, p3, p4, p5);
    }

    public static ImageInfo getInfoForSticker(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getInfoForBackup(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    /**
     * getEngine returns this same inherited downloadTask, so both helpers give the same object.
     */
    public static DownloadTask getDownloadTask(LayerGroupEditorScreen editor) {
        return editor.downloadTask;
    }

    public static ImageInfo getInfoForColor(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    /**
     * The float and int go unchanged to adjustTopMargin, and nothing else happens in this helper.
     */
    public static void fontSelected(LayerGroupEditorScreen editor, float p1, int p2) {
        editor.adjustTopMargin(p1, p2);
    }

    /**
     * The map comes back as a raw Map, so callers must cast its keys and values themselves.
     */
    public static Map getCacheMap(LayerGroupEditorScreen editor) {
        return editor.cacheMap;
    }

    public static ImageInfo getImageInfo(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getInfoForCutout(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static void setupAccessPermission(LayerGroupEditorScreen editor, ScreenContract p1) {
        editor.bindScreen(p1);
    }

    /**
     * getLayerKeyForBase makes the identical getLayerKey call, so both helpers give the same key
     * for the same layer.
     */
    public static String getLayerKeyFor(LayerGroupEditorScreen editor, BaseLayer p1) {
        return editor.getLayerKey(p1);
    }

    /**
     * Replaces the current sticker and returns the argument. A null argument is stored as given.
     */
    public static LayerGroup setSticker(LayerGroupEditorScreen editor, LayerGroup sticker) {
        editor.sticker = sticker;
        return sticker;
    }

    public static boolean isAdShown(LayerGroupEditorScreen editor) {
        return editor.adShown;
    }

    /**
     * showDialogDefault and showPromptDialog forward the same four strings, in the same order, to
     * the same showDialog, so the three helpers differ only in name.
     */
    public static void showEditorDialog(LayerGroupEditorScreen editor, String p1, String p2, String p3, String p4) {
        editor.showDialog(p1, p2, p3, p4);
    }

    public static void resetLayersState(LayerGroupEditorScreen editor) {
        editor.resetState();
    }

    public static String getLayerKeyForBase(LayerGroupEditorScreen editor, BaseLayer p1) {
        return editor.getLayerKey(p1);
    }

    public static void showDialogDefault(LayerGroupEditorScreen editor, String p1, String p2, String p3, String p4) {
        editor.showDialog(p1, p2, p3, p4);
    }

    /**
     * getDataHolder, getPayload and getDataObject also return dataHolder, typed as Object, so
     * callers must cast it.
     */
    public static Object getData(LayerGroupEditorScreen editor) {
        return editor.dataHolder;
    }

    public static ImageInfo getInfoForUndo(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static void refreshOverlays(LayerGroupEditorScreen editor) {
        editor.refreshLayout();
    }

    public static ImageInfo getImageInfoUndo(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getInfoForExport(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getInfoForImport(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    /**
     * Writes the label field only. The subtitle field is left as it was.
     */
    public static String setTitle(LayerGroupEditorScreen editor, String p1) {
        editor.label = p1;
        return p1;
    }

    /**
     * Can clear as well as set the flag: markDirty(editor, false) stores false and returns false.
     */
    public static boolean markDirty(LayerGroupEditorScreen editor, boolean p1) {
        editor.isDirty = p1;
        return p1;
    }

    public static ImageInfo getImageInfoCut(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getImageInfoRotate(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getImageInfoFlip(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getImageInfoScale(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    /**
     * Calls releaseMedia, whereas stopPagePlayback calls the separate stopPlayback, so the two
     * helpers are not interchangeable.
     */
    public static void pausePlayback(LayerGroupEditorScreen editor) {
        editor.releaseMedia();
    }

    public static DownloadTask getEngine(LayerGroupEditorScreen editor) {
        return editor.downloadTask;
    }

    public static ImageInfo getInfoForMove(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getImageInfoAlign(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getInfoForResize(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static void stopPagePlayback(LayerGroupEditorScreen editor) {
        editor.stopPlayback();
    }

    public static ImageInfo getImageInfoText(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getInfoForBlur(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static Object getDataHolder(LayerGroupEditorScreen editor) {
        return editor.dataHolder;
    }

    public static Object getPayload(LayerGroupEditorScreen editor) {
        return editor.dataHolder;
    }

    public static Object getDataObject(LayerGroupEditorScreen editor) {
        return editor.dataHolder;
    }

    public static ImageInfo getInfoForReplace(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    /**
     * Calls resetLayers, whereas resetLayersState calls the separate resetState.
     */
    public static void clearLayers(LayerGroupEditorScreen editor) {
        editor.resetLayers();
    }

    /**
     * The request goes only to applyRequest. The adRequest field is not assigned here.
     */
    public static void applyAdRequest(LayerGroupEditorScreen editor, AdRequest p1) {
        editor.applyRequest(p1);
    }

    public static ImageInfo getInfoForLayer(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getImageInfoMask(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    /**
     * isReady starts false, and no helper in this class writes it.
     */
    public static boolean isReadyFlag(LayerGroupEditorScreen editor) {
        return editor.isReady;
    }

    public static ImageInfo getInfoForFrame(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static ImageInfo getImageInfoEffect(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    public static boolean isBusyFlag(LayerGroupEditorScreen editor) {
        return editor.isBusy;
    }

    public static ImageInfo getInfoForCrop(LayerGroupEditorScreen editor) {
        return editor.imageInfo;
    }

    /**
     * Same forwarding as showEditorDialog: four strings, in the same order, to showDialog.
     */
    public static void showPromptDialog(LayerGroupEditorScreen editor, String p1, String p2, String p3, String p4) {
        editor.showDialog(p1, p2, p3, p4);
    }
}
