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
import app.ui.adkit.format.interstitial.listener.AdSelectionListener;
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

public class StickerEditor extends AdLoaderUtil<EditorView> implements AdKitContract.Screen {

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
     * Callback from the cut page. A result only counts if onResult delivered it with code 0 before
     * onNext runs, because onNext acts only on the pendingRequest kept then.
     */
    public AdSelectionListener cutPageListener = new AdSelectionListener() {

        // Last status passed to onSelect. Both onNext and close branch on it, and its decimal
        // string goes into the page-exit log.
        public int status;

        // Set only when onResult gets code 0 and cleared by close or once onNext has used it, so
        // a cancelled page never applies a cut that was already held.
        public CutPageResult pendingRequest;

        @Override // app.ui.adkit.format.interstitial.listener.AdSelectionListener
        public void onSelect(int status) {
            this.status = status;
            StickerEditor.setWaitingType(StickerEditor.this, false);
        }

        @Override // app.ui.adkit.format.interstitial.listener.AdSelectionListener
        public void onNext() {
            // The cut page is hidden and the spiral presenter dismissed before any branch. Cases
            // that call exitEditor therefore leave the editor with no overlay still showing.
            StickerEditor.setCutPageVisible(StickerEditor.this, false);
            if (StickerEditor.getSpiralPresenter(StickerEditor.this) != null) {
                StickerEditor.getSpiralPresenter(StickerEditor.this).dismiss();
            }

            // In single mode the whole editor closes. Otherwise only the editing flag drops, and
            // the status switch below still runs in both cases.
            if (StickerEditor.isSingleMode(StickerEditor.this)) {
                StickerEditor.this.exitEditor();
            } else {
                StickerEditor.setEditing(StickerEditor.this, false);
            }

            StickerEditor.setCutting(StickerEditor.this, false);
            CutPageResult adRequest = this.pendingRequest;
            String str = null;
            if (adRequest != null) {
                // Every handled status applies the cut result first, and only then adds, replaces
                // or saves it. Statuses not listed leave the layers untouched, though history is
                // still committed and the exit is still logged.
                switch (this.status) {
                    case 0:
                        StickerEditor.this.applyCutResult(adRequest);
                        StickerEditor.this.addCutout(this.pendingRequest, false);
                        break;
                    case 1:
                        StickerEditor.this.applyCutResult(adRequest);
                        StickerEditor.this.addCutout(this.pendingRequest, true);
                        break;
                    // Statuses 3 and 12 replace the current layer when there is one and add a new
                    // cutout otherwise. Both then refresh the layers so the list shows the change.
                    case 3:
                        StickerEditor.this.applyCutResult(this.pendingRequest);

                        if (StickerEditor.getReplaceLayer(StickerEditor.this) != null) {
                            StickerEditor.replaceCutout(StickerEditor.this, this.pendingRequest);
                        } else {
                            StickerEditor.this.addCutout(this.pendingRequest, false);
                        }
                        StickerEditor.this.refreshLayers();
                        break;
                    // Statuses 6 and 9 save into the current cut index with the flag false, while
                    // 11 passes true. All three close the editor after saving.
                    case 6:
                        StickerEditor.this.applyCutResult(adRequest);
                        StickerEditor stickerEditor = StickerEditor.this;
                        StickerEditor.saveCutout(stickerEditor, StickerEditor.getCutIndex(stickerEditor), this.pendingRequest, false);
                        StickerEditor.this.exitEditor();
                        break;
                    case 9:
                        StickerEditor.this.applyCutResult(adRequest);
                        StickerEditor stickerEditor2 = StickerEditor.this;
                        StickerEditor.saveCutout(stickerEditor2, StickerEditor.getCutIndex(stickerEditor2), this.pendingRequest, false);
                        StickerEditor.this.exitEditor();
                        break;
                    // Status 10 reloads the source from the request and shows the result view in
                    // place of the loading view, without adding a layer.
                    case 10:
                        StickerEditor.this.applyCutResult(adRequest);
                        StickerEditor.this.loadSource(this.pendingRequest);
                        StickerEditor.getResultView(StickerEditor.this).setVisibility(View.VISIBLE);
                        StickerEditor.getLoadingView(StickerEditor.this).setVisibility(View.GONE);
                        break;
                    case 11:
                        StickerEditor.this.applyCutResult(adRequest);
                        StickerEditor stickerEditor3 = StickerEditor.this;
                        StickerEditor.saveCutout(stickerEditor3, StickerEditor.getCutIndex(stickerEditor3), this.pendingRequest, true);
                        StickerEditor.this.exitEditor();
                        break;
                    case 12:
                        StickerEditor.this.applyCutResult(this.pendingRequest);
                        if (StickerEditor.getReplaceLayer(StickerEditor.this) != null) {
                            StickerEditor.replaceCutout(StickerEditor.this, this.pendingRequest);
                        } else {
                            StickerEditor.this.addCutout(this.pendingRequest, false);
                        }
                        StickerEditor.this.refreshLayers();
                        break;
                }
                // tells the statistics that the page was left without a cut result
                str = this.pendingRequest.cutoutResult == null ? "no_cut" : str;
                this.pendingRequest = null;
            }

            // History is committed on every next, including when there was no pending request.
            StickerEditor.getHistoryHelper(StickerEditor.this).commit();

            // Each tracking field is read only when its check returns non-null, and null is logged
            // otherwise.
            PageExitLogger.logPageExitResult("cutout_cut_page",
                    StickerEditor.checkNextSource(StickerEditor.this) == null ? null : StickerEditor.readNextSource(StickerEditor.this).source,
                    StickerEditor.checkNextCategory(StickerEditor.this) == null ? null : StickerEditor.readNextCategory(StickerEditor.this).editCutoutCategory,
                    "next", null, null,
                    StickerEditor.checkNextTime(StickerEditor.this) == null ? null : StickerEditor.readNextTime(StickerEditor.this).ontime,
                    StickerEditor.checkNextCategoryId(StickerEditor.this) == null ? null : StickerEditor.readNextCategoryId(StickerEditor.this).editCutoutCategoryId,
                    String.valueOf(this.status), str);
        }

        @Override // app.ui.adkit.format.interstitial.listener.AdSelectionListener
        public void onResult(int i, CutPageResult adRequest, int cutSource) {
            // The pending flag clears for any result code, but only code 0 replaces the stored
            // request.
            StickerEditor.setResultPending(StickerEditor.this, false);
            if (i == 0) {
                this.pendingRequest = adRequest;
            }
        }

        @Override // app.ui.adkit.format.interstitial.listener.AdSelectionListener
        public void close() {
            // Drops any held result so a later onNext cannot apply it after a back.
            this.pendingRequest = null;
            StickerEditor.setCutPageVisible(StickerEditor.this, false);
            String str = null;
            if (StickerEditor.checkBackSource(StickerEditor.this) != null) {
                str = StickerEditor.readBackSource(StickerEditor.this).source;
            }
            String str2 = null;
            if (StickerEditor.checkBackCategory(StickerEditor.this) != null) {
                str2 = StickerEditor.readBackCategory(StickerEditor.this).editCutoutCategory;
            }
            String str3 = null;
            if (StickerEditor.checkBackTime(StickerEditor.this) != null) {
                str3 = StickerEditor.readBackTime(StickerEditor.this).ontime;
            }
            String str4 = null;
            if (StickerEditor.checkBackCategoryId(StickerEditor.this) != null) {
                str4 = StickerEditor.readBackCategoryId(StickerEditor.this).editCutoutCategoryId;
            }
            PageExitLogger.logPageExit("cutout_cut_page",
                    str,
                    str2, "back", null, null, str3, str4, String.valueOf(this.status));
            // With status 0 and a cutout host present, the editor returns to panel 1 and stops
            // here. The presenter stays up, the cut state is not reset and the cut target is kept.
            if (this.status == 0 && StickerEditor.getCutoutHost(StickerEditor.this) != null) {
                ((EditorView) StickerEditor.getViewOf(StickerEditor.this)).showPanel(1);
                return;
            }
            if (StickerEditor.getSpiralPresenter(StickerEditor.this) != null) {
                StickerEditor.getSpiralPresenter(StickerEditor.this).dismiss();
            }
            // Reset happens before the status switch, so panel changes and exitEditor below run on
            // a cleared cut state.
            StickerEditor.resetCutState(StickerEditor.this);
            switch (this.status) {
                // Status 3 with a replace target goes back to panel 1 and returns early, leaving
                // the cut target set. Without a target it falls through to clear it.
                case 3:
                    if (StickerEditor.getReplaceTarget(StickerEditor.this) != null) {
                        ((EditorView) StickerEditor.getAttachedView(StickerEditor.this)).showPanel(1);
                        return;
                    }
                    break;
                case 9:
                case 11:
                    StickerEditor.this.exitEditor();
                    break;
                // Status 10 cancels by restoring the layer controller, which reverses the reload
                // that onNext would have done.
                case 10:
                    StickerEditor.getLayerController(StickerEditor.this).restore();
                    break;
                default:
                    break;
            }
            // Reached by every path except the two early panel-1 returns.
            StickerEditor.setCutTarget(StickerEditor.this, null);
        }
    };

    public boolean guideShown = false;
    public boolean isReplace = false;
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
    public int viewWidth;
    public int viewHeight;
    public int topOffset;
    public Handler handler;
}
