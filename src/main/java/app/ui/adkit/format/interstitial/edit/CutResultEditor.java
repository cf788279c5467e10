/*
 * Holds the state of an image-cutout editing screen in public fields and reacts to a cut page
 * through one CutPageListener. Calls follow a set order: onSelect records a status, onResult may
 * hold a result, and onNext or close finishes the page. The status decides what finishing does.
 * onNext applies any held result to the editor's layers or saved cutouts, commits history and logs
 * the exit. close drops the held result, logs a back exit and unwinds the editor according to the
 * same status.
 */
package app.ui.adkit.format.interstitial.edit;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.View;

import java.io.File;

import app.widget.BlurRegionLayout;

import app.core.cache.ImageCache;
import app.ui.adkit.format.common.AdKitContract;
import app.ui.adkit.format.data.bean.CutoutBean;
import app.ui.adkit.format.frame.base.dialog.FrameDialog;
import app.ui.adkit.format.interstitial.edit.base.AdLoaderUtil;
import app.ui.adkit.format.interstitial.edit.guide.GuideHelper;
import app.ui.adkit.format.interstitial.edit.history.EditHistory;
import app.ui.adkit.format.interstitial.edit.layer.LayerSaver;
import app.ui.adkit.format.interstitial.edit.state.EditState;
import app.ui.adkit.format.interstitial.edit.tip.TipController;
import app.ui.adkit.format.interstitial.listener.CutPageListener;
import app.ui.adkit.format.interstitial.listener.EditorView;
import app.ui.adkit.format.interstitial.listener.SpiralPresenter;
import app.ui.adkit.format.interstitial.model.CutPageResult;
import app.ui.adkit.format.interstitial.panel.AdjustPanel;
import app.ui.adkit.format.interstitial.panel.BackgroundPanel;
import app.ui.adkit.format.interstitial.panel.BrushPanel;
import app.ui.adkit.format.interstitial.panel.EraserPanel;
import app.ui.adkit.format.interstitial.panel.FilterPanel;
import app.ui.adkit.format.interstitial.panel.MaskPanel;
import app.ui.adkit.format.interstitial.panel.OutlinePanel;
import app.ui.adkit.format.interstitial.panel.ShapePanel;
import app.ui.adkit.format.interstitial.panel.ToolPanel;
import app.ui.adkit.format.material.item.MaterialItem;
import app.ui.adkit.format.stats.PageExitLogger;
import app.ui.adkit.format.tool.cut.option.CutOption;

/**
 * The listener below reaches the editor through static methods that take the outer instance as
 * their first argument, rather than reading these fields directly.
 */
public class CutResultEditor extends AdLoaderUtil<EditorView> implements AdKitContract.Screen {

    /**
     * Static, so one flag is shared by every CutResultEditor instance rather than kept per screen.
     */
    public static boolean isFirstShow = true;
    public File cutFile;
    public int cutMode;
    public BlurRegionLayout.OnMoveListener moveListener;
    public LayerSaver layerSaver;
    public SpiralPresenter spiralPresenter;
    public CutOption cutOption;
    public GuideHelper guideHelper;
    public boolean cutChanged;
    public MaterialItem materialItem;
    public EditHistory editHistory;
    public String sourcePath;
    public boolean replacing;
    public CutoutBean.Item cutoutItem;
    public TipController tipController;
    public ImageCache imageCache;
    public Matrix matrix;
    public boolean hasShown = false;
    public int cutCount = 1;
    public boolean isSaving = false;
    public boolean typeSelected = false;
    public boolean fromCamera = false;

    /**
     * Field initializers run in textual order, so this listener exists before editState and the
     * fields after it are set. That is harmless only because the listener reads editor state when
     * a callback fires, not when it is created.
     */
    public CutPageListener cutPageListener = new CutPageListener() {

        // Stays 0 until onSelect runs. It is both the switch key in onNext and close and the value
        // logged as a string, so an unselected page behaves as status 0.
        public int status;

        // Set only when onResult gets code 0 and cleared by close or once onNext has used it, so
        // a cancelled page never applies a cut that was already held.
        public CutPageResult pendingRequest;

        @Override // app.ui.adkit.format.interstitial.listener.CutPageListener
        public void onSelect(int status) {
            this.status = status;
            // The status is stored before the waiting flag is cleared, so a later onNext or close
            // sees the new value.
            CutResultEditor.setWaitingType(CutResultEditor.this, false);
        }

        @Override // app.ui.adkit.format.interstitial.listener.CutPageListener
        public void onNext() {
            CutResultEditor.setCutPageVisible(CutResultEditor.this, false);
            // The presenter may be null, so dismiss is only called when one exists.
            if (CutResultEditor.getSpiralPresenter(CutResultEditor.this) != null) {
                CutResultEditor.getSpiralPresenter(CutResultEditor.this).dismiss();
            }

            // In single mode the editor exits here, but the held result below is still applied
            // afterwards in the same call.
            if (CutResultEditor.isSingleMode(CutResultEditor.this)) {
                CutResultEditor.this.exitEditor();
            } else {
                CutResultEditor.setEditing(CutResultEditor.this, false);
            }

            CutResultEditor.setCutting(CutResultEditor.this, false);
            // adRequest and pendingRequest are the same reference here, which is why the cases
            // below use them interchangeably.
            CutPageResult adRequest = this.pendingRequest;
            String str = null;
            if (adRequest != null) {
                // Statuses with no case here (for example 2) apply nothing, but the held result is
                // still cleared and checked for the log marker. Cases 0 and 1 differ only in
                // addCutout's flag. Cases 3 and 12 are identical: they replace when a replace
                // layer exists, otherwise add, then refresh. Cases 6, 9 and 11 save at the current
                // cut index and exit, and only 11 passes true.
                switch (this.status) {
                    case 0:
                        CutResultEditor.this.applyCutResult(adRequest);
                        CutResultEditor.this.addCutout(this.pendingRequest, false);
                        break;
                    case 1:
                        CutResultEditor.this.applyCutResult(adRequest);
                        CutResultEditor.this.addCutout(this.pendingRequest, true);
                        break;
                    case 3:
                        CutResultEditor.this.applyCutResult(this.pendingRequest);

                        if (CutResultEditor.getReplaceLayer(CutResultEditor.this) != null) {
                            CutResultEditor.replaceCutout(CutResultEditor.this, this.pendingRequest);
                        } else {
                            CutResultEditor.this.addCutout(this.pendingRequest, false);
                        }
                        CutResultEditor.this.refreshLayers();
                        break;
                    case 6:
                        CutResultEditor.this.applyCutResult(adRequest);
                        CutResultEditor stickerEditor = CutResultEditor.this;
                        CutResultEditor.saveCutout(stickerEditor, CutResultEditor.getCutIndex(stickerEditor), this.pendingRequest, false);
                        CutResultEditor.this.exitEditor();
                        break;
                    case 9:
                        CutResultEditor.this.applyCutResult(adRequest);
                        CutResultEditor stickerEditor2 = CutResultEditor.this;
                        CutResultEditor.saveCutout(stickerEditor2, CutResultEditor.getCutIndex(stickerEditor2), this.pendingRequest, false);
                        CutResultEditor.this.exitEditor();
                        break;
                    case 10:
                        CutResultEditor.this.applyCutResult(adRequest);
                        // Status 10 reloads the source from the result, then shows the result view
                        // and hides the loading view, so the screen stays in place instead of
                        // exiting.
                        CutResultEditor.this.loadSource(this.pendingRequest);
                        CutResultEditor.getResultView(CutResultEditor.this).setVisibility(View.VISIBLE);
                        CutResultEditor.getLoadingView(CutResultEditor.this).setVisibility(View.GONE);
                        break;
                    case 11:
                        CutResultEditor.this.applyCutResult(adRequest);
                        CutResultEditor stickerEditor3 = CutResultEditor.this;
                        CutResultEditor.saveCutout(stickerEditor3, CutResultEditor.getCutIndex(stickerEditor3), this.pendingRequest, true);
                        CutResultEditor.this.exitEditor();
                        break;
                    case 12:
                        CutResultEditor.this.applyCutResult(this.pendingRequest);
                        if (CutResultEditor.getReplaceLayer(CutResultEditor.this) != null) {
                            CutResultEditor.replaceCutout(CutResultEditor.this, this.pendingRequest);
                        } else {
                            CutResultEditor.this.addCutout(this.pendingRequest, false);
                        }
                        CutResultEditor.this.refreshLayers();
                        break;
                }
                // tells the statistics that the page was left without a cut result
                str = this.pendingRequest.cutoutResult == null ? "no_cut" : str;
                // Clearing here means a second onNext without a new code-0 onResult applies
                // nothing and logs no marker.
                this.pendingRequest = null;
            }

            // History is committed on every onNext, whether or not a result was held.
            CutResultEditor.getHistoryHelper(CutResultEditor.this).commit();

            // Each optional log field is read only when its check method returns non-null,
            // otherwise null is passed. For example, status 3 with a held result whose
            // cutoutResult is null logs "next", "3" and "no_cut". With no held result, the last
            // value is null.
            PageExitLogger.logPageExitResult("cutout_cut_page",
                    CutResultEditor.checkNextSource(CutResultEditor.this) == null ? null : CutResultEditor.readNextSource(CutResultEditor.this).source,
                    CutResultEditor.checkNextCategory(CutResultEditor.this) == null ? null : CutResultEditor.readNextCategory(CutResultEditor.this).editCutoutCategory,
                    "next", null, null,
                    CutResultEditor.checkNextTime(CutResultEditor.this) == null ? null : CutResultEditor.readNextTime(CutResultEditor.this).ontime,
                    CutResultEditor.checkNextCategoryId(CutResultEditor.this) == null ? null : CutResultEditor.readNextCategoryId(CutResultEditor.this).editCutoutCategoryId,
                    String.valueOf(this.status), str);
        }

        @Override // app.ui.adkit.format.interstitial.listener.CutPageListener
        public void onResult(int i, CutPageResult adRequest, int cutSource) {
            // The pending flag is cleared for every code, but only code 0 replaces the held
            // result. Any other code leaves a previously held result in place for onNext.
            CutResultEditor.setResultPending(CutResultEditor.this, false);
            if (i == 0) {
                this.pendingRequest = adRequest;
            }
        }

        @Override // app.ui.adkit.format.interstitial.listener.CutPageListener
        public void close() {
            // Dropped first, so a cancelled page can never have its result applied by a later
            // onNext.
            this.pendingRequest = null;
            CutResultEditor.setCutPageVisible(CutResultEditor.this, false);
            String str = null;
            if (CutResultEditor.checkBackSource(CutResultEditor.this) != null) {
                str = CutResultEditor.readBackSource(CutResultEditor.this).source;
            }
            String str2 = null;
            if (CutResultEditor.checkBackCategory(CutResultEditor.this) != null) {
                str2 = CutResultEditor.readBackCategory(CutResultEditor.this).editCutoutCategory;
            }
            String str3 = null;
            if (CutResultEditor.checkBackTime(CutResultEditor.this) != null) {
                str3 = CutResultEditor.readBackTime(CutResultEditor.this).ontime;
            }
            String str4 = null;
            if (CutResultEditor.checkBackCategoryId(CutResultEditor.this) != null) {
                str4 = CutResultEditor.readBackCategoryId(CutResultEditor.this).editCutoutCategoryId;
            }
            // Same fields as the onNext log, but with "back" and no result marker.
            PageExitLogger.logPageExit("cutout_cut_page",
                    str,
                    str2, "back", null, null, str3, str4, String.valueOf(this.status));
            // This early return skips the presenter dismiss, resetCutState and the final
            // setCutTarget(null), so the cut target survives when panel 1 is shown.
            if (this.status == 0 && CutResultEditor.getCutoutHost(CutResultEditor.this) != null) {
                ((EditorView) CutResultEditor.getViewOf(CutResultEditor.this)).showPanel(1);
                return;
            }
            if (CutResultEditor.getSpiralPresenter(CutResultEditor.this) != null) {
                CutResultEditor.getSpiralPresenter(CutResultEditor.this).dismiss();
            }
            CutResultEditor.resetCutState(CutResultEditor.this);
            // Status 3 with a replace target also shows panel 1 and returns, again keeping the cut
            // target. Statuses 9 and 11 exit the editor, and 10 restores the layer controller.
            // Every other status only clears the target below.
            switch (this.status) {
                case 3:
                    if (CutResultEditor.getReplaceTarget(CutResultEditor.this) != null) {
                        ((EditorView) CutResultEditor.getAttachedView(CutResultEditor.this)).showPanel(1);
                        return;
                    }
                    break;
                case 9:
                case 11:
                    CutResultEditor.this.exitEditor();
                    break;
                case 10:
                    CutResultEditor.getLayerController(CutResultEditor.this).restore();
                    break;
                default:
                    break;
            }
            // Reached on every close path except the two early returns that show panel 1.
            CutResultEditor.setCutTarget(CutResultEditor.this, null);
        }
    };

    public boolean guideShown = false;
    public boolean isReplace = false;
    /**
     * Created with the instance, unlike the panels, dialog, activity and handler below, which stay
     * null until assigned.
     */
    public EditState editState = new EditState();
    public boolean loading = false;
    public boolean needInit = true;
    public FrameDialog frameDialog;
    public Activity activity;
    public ToolPanel toolPanel;
    public EraserPanel eraserPanel;
    public BrushPanel brushPanel;
    public ShapePanel shapePanel;
    public AdjustPanel adjustPanel;
    public OutlinePanel outlinePanel;
    public FilterPanel filterPanel;
    public MaskPanel maskPanel;
    public BackgroundPanel backgroundPanel;
    public CutoutBean cutoutBean;
    /**
     * As int fields these start at 0, so the view size and top offset read as zero until something
     * sets them.
     */
    public int viewWidth;
    public int viewHeight;
    public int topOffset;
    public Handler handler;
}
