package app.ui.adkit.format.interstitial.edit.base;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.adkit.format.data.bean.CutoutBean;
import app.ui.adkit.format.interstitial.edit.CutResultEditor;
import app.ui.adkit.format.interstitial.edit.history.EditHistory;
import app.ui.adkit.format.interstitial.edit.layer.LayerSaver;
import app.ui.adkit.format.interstitial.listener.SpiralPresenter;
import app.ui.adkit.format.interstitial.model.CutPageResult;

/**
 * Base of the cutout editor over its view: the cut page's state (shown, waiting, cutting, pending
 * result, its target and the layer it replaces), the editor's mode (single, editing), its cuts,
 * history and views, and the static accessors its callbacks read them through.
 */
public abstract class AdLoaderUtil<V> {
    public V view;
    public boolean waitingType;
    public boolean cutPageVisible;
    public boolean singleMode;
    public boolean editing;
    public boolean cutting;
    public boolean resultPending;
    public boolean exited;
    public Object replaceLayer;
    public Object replaceTarget;
    public Object cutTarget;
    public Object cutoutHost;
    public int cutIndex;
    public View resultView;
    public View loadingView;
    public EditHistory historyHelper = new EditHistory();
    public LayerSaver layerController = new LayerSaver();
    public CutPageResult source;
    public final List<CutPageResult> cutouts = new ArrayList<>();

    public static boolean setWaitingType(AdLoaderUtil<?> editor, boolean value) {
        editor.waitingType = value;
        return value;
    }

    public static boolean setCutPageVisible(AdLoaderUtil<?> editor, boolean value) {
        editor.cutPageVisible = value;
        return value;
    }

    public static SpiralPresenter getSpiralPresenter(CutResultEditor editor) {
        return editor.spiralPresenter;
    }

    public static boolean isSingleMode(AdLoaderUtil<?> editor) {
        return editor.singleMode;
    }

    public static boolean setEditing(AdLoaderUtil<?> editor, boolean value) {
        editor.editing = value;
        return value;
    }

    public static boolean setCutting(AdLoaderUtil<?> editor, boolean value) {
        editor.cutting = value;
        return value;
    }

    public static boolean setResultPending(AdLoaderUtil<?> editor, boolean value) {
        editor.resultPending = value;
        return value;
    }

    public static Object getReplaceLayer(AdLoaderUtil<?> editor) {
        return editor.replaceLayer;
    }

    public static Object getReplaceTarget(AdLoaderUtil<?> editor) {
        return editor.replaceTarget;
    }

    public static Object getCutoutHost(AdLoaderUtil<?> editor) {
        return editor.cutoutHost;
    }

    public static Object setCutTarget(AdLoaderUtil<?> editor, Object target) {
        editor.cutTarget = target;
        return target;
    }

    public static int getCutIndex(AdLoaderUtil<?> editor) {
        return editor.cutIndex;
    }

    public static View getResultView(AdLoaderUtil<?> editor) {
        return editor.resultView;
    }

    public static View getLoadingView(AdLoaderUtil<?> editor) {
        return editor.loadingView;
    }

    public static EditHistory getHistoryHelper(AdLoaderUtil<?> editor) {
        return editor.historyHelper;
    }

    public static LayerSaver getLayerController(AdLoaderUtil<?> editor) {
        return editor.layerController;
    }

    public static Object getViewOf(AdLoaderUtil<?> editor) {
        return editor.view;
    }

    public static Object getAttachedView(AdLoaderUtil<?> editor) {
        return editor.view;
    }

    /** The cut page's state is cleared: not cutting, no result pending, not waiting. */
    public static void resetCutState(AdLoaderUtil<?> editor) {
        editor.cutting = false;
        editor.resultPending = false;
        editor.waitingType = false;
    }

    /** The cut replaces the layer it was made for. */
    public static void replaceCutout(AdLoaderUtil<?> editor, CutPageResult request) {
        int index = editor.cutouts.indexOf(editor.replaceLayer);
        if (index >= 0) {
            editor.cutouts.set(index, request);
        } else {
            editor.cutouts.add(request);
        }
        editor.replaceLayer = request;
        editor.historyHelper.record();
    }

    /** The cut is saved at its place among the cuts; as the page's result when asked. */
    public static void saveCutout(AdLoaderUtil<?> editor, int index, CutPageResult request, boolean asResult) {
        if (index >= 0 && index < editor.cutouts.size()) {
            editor.cutouts.set(index, request);
        } else {
            editor.cutouts.add(request);
        }
        if (asResult) {
            editor.source = request;
        }
        editor.historyHelper.record();
    }

    // The page's cut info, read for the exit log (null when the page has none).
    public static CutoutBean checkNextSource(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean readNextSource(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean checkNextCategory(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean readNextCategory(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean checkNextTime(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean readNextTime(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean checkNextCategoryId(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean readNextCategoryId(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean checkBackSource(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean readBackSource(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean checkBackCategory(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean readBackCategory(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean checkBackTime(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean readBackTime(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean checkBackCategoryId(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public static CutoutBean readBackCategoryId(CutResultEditor editor) {
        return editor.cutoutBean;
    }

    public void exitEditor() {
        exited = true;
        editing = false;
    }

    /** The cut page's result becomes the cut being worked on. */
    public void applyCutResult(CutPageResult request) {
        cutTarget = request;
        historyHelper.record();
    }

    /** Adds the cut as a new layer; a replacing add takes the place of the last one. */
    public void addCutout(CutPageResult request, boolean replaceLast) {
        if (replaceLast && !cutouts.isEmpty()) {
            cutouts.set(cutouts.size() - 1, request);
        } else {
            cutouts.add(request);
        }
    }

    public void refreshLayers() {
        if (resultView != null) {
            resultView.invalidate();
        }
    }

    /** The request's picture becomes the editor's source. */
    public void loadSource(CutPageResult request) {
        source = request;
        cutouts.clear();
    }
}
