/*
 * Places loaded bitmaps as cutout sticker layers in a StickerEditView, records each placement in a
 * LayerActionHistory, and tracks the edit and mode state that loader results drive.
 * onLoaderChanged updates ready, editState, hasState, pendingState and currentData from a loader
 * result code. If handleLoader did not report a mutable layer, it then tries to apply state and
 * picks a mode. onBitmapReady finds the layer for the current context, fills it and records the
 * change. The other methods build ad requests from cached bitmaps, log sub-page analytics, post a
 * delayed check that may show the page host, and set bar margins after the first layout that has
 * both bars.
 */
package app.cutout.core.ui.editor.edit;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import widget.StickerEditView;

import app.common.context.CutoutEditorContext;
import app.ui.base2.ScreenContract;
import app.cutout.core.common.AppConfig;
import app.cutout.core.ui.info.CutoutLayerInfo;
import app.sticker.layer.IdGenerator;
import app.cutout.core.ui.layer.model.CutoutStickerLayer;
import app.cutout.core.ui.layer.model.CutoutEditorLayer;
import app.cutout.core.ui.layer.model.CutoutPictureLayer;
import app.cutout.core.ui.panel.EditPanel;
import app.cutout.core.ui.editor.model.CutoutStickerPage;
import app.cutout.graffiti.page.CropItem;
import app.cutout.core.ui.editor.action.LayerAction;
import app.cutout.core.ui.editor.helper.LayerActionHistory;
import app.editor.layers.loader.BackgroundLayerLoader;
import app.editor.layers.loader.BitmapCache;
import app.editor.layers.loader.LayerManager;
import app.editor.layers.loader.StickerState;
import app.cutout.core.ui.editor.helper.CutoutEditorTapHelper;
import app.cutout.core.ui.editor.presenter.EditorPresenter;
import app.ui.base2.BaseScreen;
import app.cutout.core.ui.editor.edit.host.PageHost;
import app.cutout.core.ui.editor.edit.loader.EditorLoaderData;
import app.media.core.model.download.task.DownloadTask;
import app.cutout.core.ui.info.ImageInfo;

public class CutoutEditorScreen extends BaseScreen<EditorPresenter>
        implements EditPanel.Callback {

    /**
     * Delay in milliseconds that postDelayedCheck passes to postDelayed.
     */
    private static final int DELAY_CHECK_INTERVAL = 500;

    /**
     * Passed to setMode: MODE_FINISHED when the loader data's mode is nonzero, MODE_NONE
     * otherwise. resolveAdRequest also checks for MODE_FINISHED.
     */
    protected final int MODE_NONE = 0;
    protected final int MODE_FINISHED = 1;

    public ScreenContract screenContract;

    public CutoutStickerPage sticker;
    public TextView titleView;

    public StickerState stickerState;

    public boolean ready = true;
    public boolean hasState;
    /**
     * Copied from data.mode for loader codes 2 to 4; a value of 4 forces editState to 6.
     */
    public int pendingState = 0;

    public StickerEditView stickerEditView;
    public LayerManager stickerLayoutHelper;
    public CutoutEditorTapHelper tapItem;

    /**
     * Set by onLoaderChanged: 6 for mode 4, 3 otherwise, 7 when the app config context is
     * disabled.
     */
    public int editState;

    /**
     * Handed to tryApplyState only while hasState is true; otherwise null is passed.
     */
    public CropItem delayHandler;
    public EditorLoaderData currentData;

    public Handler handler;
    public CropItem adRequest;

    /**
     * Set to true by every onLoaderChanged call with non-null data, before the state is applied.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);

    public LayerActionHistory requestHelper;
    public BackgroundLayerLoader mutableLayer;

    public PageHost pageHost;

    /**
     * Selects which extra fields logCutoutSubPage sends: 7 adds the label, 6 overrides the latest
     * tag.
     */
    public int sourceType = 1;

    public interface ActionHelper {
        void apply(boolean removeLast);
    }

    /**
     * A cached bitmap, or one with no layer for the current context, only triggers notifyDone; no
     * layer or history is touched.
     */
    public void onBitmapReady(Bitmap bitmap, DownloadTask task,
                              boolean cached) {
        if (cached) {
            notifyDone(bitmap, task);
            return;
        }

        CutoutEditorContext data = currentContext();
        CutoutEditorLayer layer = stickerLayoutHelper.findLayer(data);
        if (layer == null) {
            notifyDone(bitmap, task);
            return;
        }

        // The layer's status and error info are overwritten with the task detail before any
        // placement, whatever the layer type.
        layer.status = 2;
        CutoutLayerInfo errorInfo = layer.getInfo();
        errorInfo.code = 3;
        errorInfo.detail = task.getDetail();

        // Only sticker layers take the bitmap. Their picture's image receives it and the picture's
        // own bitmap is cleared, and the picture is added to mutableLayer before the sticker.
        if (layer instanceof CutoutStickerLayer) {
            CutoutStickerLayer sticker = (CutoutStickerLayer) layer;
            sticker.setBitmap(bitmap);
            this.stickerEditView.addLayer(sticker);
            CutoutPictureLayer picture = sticker.getPicture();
            if (picture != null) {
                picture.getImage().setBitmap(bitmap);
                picture.setBitmap(null);
                mutableLayer.add(picture);
            }
            mutableLayer.add(sticker);
            sticker.refresh();
            this.stickerEditView.refresh();
        }

        // Every found layer, sticker or not, is recorded in the history before the layout refresh.
        LayerAction data2 = LayerAction.create(this.requestHelper, layer,
                data, 0);
        requestHelper.handle(data2);
        refreshLayout();
    }

    public void onLoaderChanged(EditorLoaderData data, int code,
                                ActionHelper helper) {
        // With null data only the helper is called, with false; no state changes.
        if (data == null) {
            if (helper != null) {
                helper.apply(false);
            }
            return;
        }
        boolean hasMutableLayer = false;
        // Code 2 resets state and then falls into the shared handling of codes 3 and 4; other
        // codes skip the switch body.
        switch (code) {
            case 2:
                ready = true;
                if (data.mode == 4) {
                    editState = 6;
                } else {
                    editState = 3;
                }
                resetState();
                // Overrides the value chosen above after resetState. For code 2 with mode 4 and
                // the context disabled, editState goes 6, then 7, then back to 6 in the shared
                // block.
                if (!AppConfig.context.isEnabled()) {
                    editState = 7;
                }
                this.currentData = data;
                // Only code 2 can make this true, and then tryApplyState is skipped.
                hasMutableLayer = handleLoader(data);
                // falls through to the shared part of codes 3 and 4
            case 3:
            case 4:
                hasState = true;
                pendingState = data.mode;
                requestHelper.setContext(data.context);
                if (pendingState == 4) {
                    editState = 6;
                }
                break;
            default:
                break;
        }

        // Applied for any code with a non-null context, including codes the switch ignores.
        if (data.context != null) {
            applyContext(data.context);
        }
        loading.set(true);
        if (!hasMutableLayer) {
            // True only for code 3.
            boolean b = code == 3;
            StickerEditView view = this.stickerEditView;
            List<CutoutStickerLayer> versions = view.getCutoutLayerList();
            CropItem request = (this.hasState) ?
                    this.delayHandler : null;
            // currentData and the mode change only when tryApplyState succeeds. Mode 0 maps to
            // MODE_NONE, anything else to MODE_FINISHED.
            if (tryApplyState(data, request, versions, helper, b)) {
                this.currentData = data;
                setMode((data.mode != 0) ? MODE_FINISHED : MODE_NONE);
            }
        }
    }

    /**
     * Does nothing if no bitmap loads for the product id. Otherwise the generated id serves as
     * both id and title, and the bitmap is cached under that id before the request is added.
     */
    public void createAdRequest(String productId) {
        CropItem request = new CropItem();
        Bitmap bitmap = CutoutEditorLayer.load(productId);
        if (bitmap == null) {
            return;
        }

        request.title = request.id = String.valueOf(IdGenerator.next());
        request.image = bitmap;
        BitmapCache.getInstance()
                .put(request.id, bitmap);
        addRequest(request);
    }

    /**
     * Forwards the same flag to both setLoading and updateState.
     */
    public final void setLoadingState(boolean loading) {
        setLoading(loading);
        updateState(loading);
    }

    public final TextView getTitleView() {
        return titleView;
    }

    /**
     * latest becomes "enhanced" only when pageFrom is not "enhance" and the handled layer has
     * enhance data. With sourceType 6 it is overwritten by the fixed tag whatever pageFrom is.
     */
    public final void logCutoutSubPage(String pageFrom) {
        String latest = null;
        String imageType = null;
        if (!"enhance".equals(pageFrom)) {
            CutoutEditorLayer sticker = this.stickerEditView.getHandingLayer();
            if (sticker != null
                    && sticker.getInfo().enhanceData != null) {
                latest = "enhanced";
            } else {
                latest = null;
            }
        }
        String label = null;
        String tagName = null;
        // Only sources 7 and 6 set imageType; any other value sends null label and imageType.
        switch (this.sourceType) {
            case 7:
                label = this.stickerEditView.getLabel();
                imageType = "cutout";
                break;
            case 6:
                latest = "vido_lock";
                imageType = "template";
                break;
            default:
        }

        // Each imageInfo field is read null-safely, so a missing imageInfo sends nulls for name,
        // category, mode and detail.
        ImageInfo info = this.imageInfo;
        String imageName = (info != null) ? info.name : null;
        ImageInfo info2 = this.imageInfo;
        String category = (info2 != null) ? info2.category : null;
        ImageInfo info3 = this.imageInfo;
        String mode = (info3 != null) ? info3.mode : null;
        ImageInfo info4 = this.imageInfo;
        tagName = (info4 != null) ? info4.detail : null;
        trackPage("cutout_sub_page", imageName, category, pageFrom, mode,
                tagName, latest, imageType, label);
    }

    /**
     * Each call posts another runnable, so repeated calls queue repeated checks; the main-looper
     * handler is created on first use.
     */
    public final void postDelayedCheck() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }

        this.handler.postDelayed(() -> {
            // The host is shown only if there is no screen contract, the screen is ready, a host
            // exists, and the image name is "cutout" or "gallery_page".
            if (CutoutEditorScreen.this.screenContract == null
                    && CutoutEditorScreen.this.isReady()) {
                if (CutoutEditorScreen.this.pageHost != null) {
                    ImageInfo imageInfo = CutoutEditorScreen.this.imageInfo;
                    if (imageInfo != null
                            && ("cutout".equals(imageInfo.name)
                            || "gallery_page".equals(CutoutEditorScreen.this.imageInfo.name))) {
                        CutoutEditorScreen.this.pageHost.show();
                    }
                }
            }
        }, DELAY_CHECK_INTERVAL);
    }

    /**
     * A given request always wins. Without one, it falls back to the main sticker's request, or,
     * with no sticker and MODE_FINISHED, to the background element's request. Otherwise adRequest
     * is left unchanged.
     */
    public final void resolveAdRequest(int mode, CropItem request) {
        if (request != null) {
            adRequest = request;
            return;
        }

        CutoutStickerLayer sticker = this.stickerEditView.getMainCutoutSticker();
        if (sticker == null) {
            if (mode == MODE_FINISHED) {
                adRequest = stickerEditView.getBackgroundLayerElement().adRequest;
            }
            return;
        }

        // If the sticker's info has no request, adRequest keeps its previous value.
        if (sticker.getInfo().adRequest != null) {
            adRequest = sticker.getInfo().adRequest;
            // An empty label first refreshes the sticker. Both branches then fill a null id from
            // the label and always set the title to it.
            if (TextUtils.isEmpty(sticker.getInfo().label)) {
                sticker.refresh();
                if (adRequest.id == null) {
                    adRequest.id = sticker.getInfo().label;
                }
                adRequest.title = sticker.getInfo().label;
            } else {
                if (adRequest.id == null) {
                    adRequest.id = sticker.getInfo().label;
                }
                adRequest.title = sticker.getInfo().label;
            }
        }
    }

    public final void addLayoutListener() {
        ViewTreeObserver view2 = rootView.getViewTreeObserver();

        // Once laid out, lift the bottom bar and place the preview bar right above it.
        view2.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener stays registered until a layout pass finds both bars, so
                        // the margins are applied once.
                        if (CutoutEditorScreen.getBottomBar(CutoutEditorScreen.this) != null) {
                            if (getTopBar(CutoutEditorScreen.this) != null) {
                                ViewTreeObserver observer = CutoutEditorScreen.getRootView(CutoutEditorScreen.this).getViewTreeObserver();
                                observer.removeOnGlobalLayoutListener(this);
                                int bottomMargin = StickerState.getBottomMargin(CutoutEditorScreen.getContainer(CutoutEditorScreen.this).getContext());
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) CutoutEditorScreen.getBottomBar(CutoutEditorScreen.this).getLayoutParams();
                                params.bottomMargin = bottomMargin;
                                CutoutEditorScreen.getBottomBar(CutoutEditorScreen.this).setLayoutParams(params);
                                setTopOffset(CutoutEditorScreen.this, params.topMargin);
                                params = (RelativeLayout.LayoutParams) CutoutEditorScreen.getPreviewBar(CutoutEditorScreen.this).getLayoutParams();
                                // For example, a bottom margin of 200 px and a preview bar 48 px
                                // high give the preview bar a bottom margin of 152 px.
                                params.bottomMargin = bottomMargin - CutoutEditorScreen.getPreviewBar(CutoutEditorScreen.this).getHeight();
                                CutoutEditorScreen.getPreviewBar(CutoutEditorScreen.this).setLayoutParams(params);
                            }
                        }
                    }
                });
    }


}
