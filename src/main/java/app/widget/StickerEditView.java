/*
 * Wraps an inflated StickerLayout, forwarding most edit calls to it or to its StickerView, and
 * keeps the background bitmap and the last applied filter and intensity. init, run from the
 * constructor, inflates the layout, finds the StickerLayout and sets mode 0, so every other method
 * depends on it. A BlurMaskView is created lazily and added on top when first needed. Methods that
 * guard against a missing stickerLayout return defaults or do nothing; the rest call it directly.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.camera.preview.EditorLayerElement;
import app.model.edit.FilterBean;
import app.sticker.layer.RegionListener;
import app.sticker.layer.StickerView;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.ads.camera.util.ToastUtils;
import app.sticker.layer.EditRendererBean;
import app.base.lib.core.data.effect.EffectItem;
import app.bean.data.RenderCallback;

public class StickerEditView extends FrameLayout {

    /**
     * Set only through setBitmap with a non-null bitmap and cleared by clearBitmap; hasBackground
     * and getLayer read it.
     */
    public Bitmap backgroundBitmap;
    /**
     * Updated by applyEdit only when it gets a non-null filter, so a null filter keeps the
     * previous percent.
     */
    public float currentFilterPercent;
    public StickerLayout stickerLayout;
    public LoadingView2 loadingView;
    public EffectItem currentFilter;


    public StickerEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public FilterBean getBackgroundEditFilter() {
        return stickerLayout.getStickerView().getBackgroundLayerElement().filterBean;
    }

    public EditRendererBean getBackgroundEditRendererBean() {

        return stickerLayout.getBackgroundEditRendererBean();
    }

    public EditorLayerElement getBackgroundLayerElement() {
        return stickerLayout.getStickerView().getBackgroundLayerElement();
    }

    public EffectItem getCurrentFilter() {
        return currentFilter;
    }

    public float getCurrentFilterPercent() {
        return currentFilterPercent;
    }

    /**
     * Never returns null: a fresh bean stands in when there is no layout or the layout has no
     * bean, unlike getBackgroundEditRendererBean, which passes the layout's result through.
     */
    public EditRendererBean getEditRendererBean() {

        if (stickerLayout == null)
            return new EditRendererBean();
        EditRendererBean bean = stickerLayout.getBackgroundEditRendererBean();
        if (bean == null)
            return new EditRendererBean();
        return bean;

    }

    public BaseLayer getHandingLayer() {

        if (stickerLayout != null)
            return stickerLayout.getHandingLayer();
        return null;
    }

    public Matrix getImageMatrix() {

        return getStickerLayout().getStickerView().getImageMatrix();
    }

    public StickerLayout getStickerLayout() {
        return stickerLayout;
    }

    public List<BaseLayer> getStickerList() {
        return getStickerLayout().getStickerView().getLayersList();
    }

    /** The layers, typed by the caller: as BaseLayers, or as the Layer2s they implement (template configs). */
    @SuppressWarnings("unchecked")
    public <T> List<T> getLayersList() {
        // The cast goes through List<?> because a List<BaseLayer> cannot be cast to List<T>
        // directly; elements are not checked, so a T the layers do not implement fails only when
        // an element is read.
        return (List<T>) (List<?>) getStickerList();
    }

    public void clearLayers() {
        getStickerLayout().getStickerView().clearLayers();
    }

    /** The background element, copied, under the given background key (a fresh element when there is none). */
    public EditorLayerElement getDisplayUtil(String key) {
        EditorLayerElement element = getBackgroundLayerElement();
        // The cache key is written to the result of copy(), not to the stored background element;
        // with no element, a new one gets the key, e.g. getDisplayUtil("k") then has cacheKey "k".
        EditorLayerElement display = element == null ? new EditorLayerElement() : element.copy();
        display.cacheKey = key;
        return display;
    }

    /**
     * Zero when there is no layout, otherwise the count of the sticker view's layer list.
     */
    public int getStickerSize() {

        if (stickerLayout != null)
            return stickerLayout.getStickerView().getLayersList().size();
        return 0;
    }

    public StickerView getStickerView() {
        return stickerLayout == null ? null : stickerLayout.getStickerView();
    }

    // What the mask editor (app/editor/sticker/ui/mask/loader/MaskEditSession) asks of the view.
    public LayerGroup getHandingGroupLayer() {
        return stickerLayout == null ? null : stickerLayout.getHandingGroupLayer();
    }

    /** A mask's depth changed: the view draws again. */
    public void applyEdit(app.editor.sticker.ui.view.layer.MaskLayer mask, int depth) {
        refresh();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBackgroundLayerElement(EditorLayerElement displayUtil) {
        stickerLayout.getStickerView().setBackgroundLayerElement(displayUtil);
    }

    public void setBitmap(Bitmap bitmap) {
        setBitmap(bitmap, false);
    }

    /**
     * Border and icons are toggled together; does nothing without a layout.
     */
    public void setBorder(boolean value) {
        if (stickerLayout != null) {
            stickerLayout.setBorder(value);
            stickerLayout.setIcons(value);
        }
    }

    /**
     * Each mode sets only some flags, so any flag a mode leaves out keeps the value from the
     * previous mode: 0 unlocks the handled layer and layer edits and turns off background
     * selection and watermark clicks; 1 locks the handled layer and turns on delete icons and
     * watermark clicks; 8 locks both the handled layer and layer edits. Any other value changes
     * nothing.
     */
    public void setEditMode(int mode) {
        switch (mode) {
            default:
                break;
            case 0:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(false);
                stickerLayout.setLockedLayersEdit(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setBackgroundLayerSelectEnable(false);
                stickerLayout.setZoomable(false);
                stickerLayout.setWatermarkClickEnable(false);
                break;

            case 1:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setLockedLayersEdit(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(true);
                stickerLayout.setBackgroundDeleteEnable(true);
                stickerLayout.setZoomable(false);
                stickerLayout.setWatermarkClickEnable(true);
                break;

            case 8:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setLockedLayersEdit(true);
                stickerLayout.setBackgroundLayerSelectEnable(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setZoomable(false);
        }


    }

    /**
     * Silently ignored when there is no layout.
     */
    public void setEditRendererBean(EditRendererBean editRendererBean) {
        if (stickerLayout == null)
            return;
        stickerLayout.setEditRendererBean(editRendererBean);


    }

    public void setOnStickerOperationListener(RegionListener abstractAdLoader) {
        stickerLayout.setLayerOperationListener(abstractAdLoader);
    }

    public void setPreviewMode(boolean mode) {
        stickerLayout.setPreviewMode(mode);
    }

    public void setZoomable(boolean value) {
        stickerLayout.setZoomable(value);
    }

    public void setCutout(LayerGroup filter) {
        stickerLayout.setCutoutSticker(filter);
    }

    public void refresh() {
        stickerLayout.refreshLayout();
    }

    public void bringHandingLayerToFront() {
        // the handled layer is already the topmost one
        if (stickerLayout.getStickerView().indexOfSticker(stickerLayout.getHandingLayer())
                == stickerLayout.getStickerView().getLayersList().size() - 1) {
            ToastUtils.show(getContext(), R.string.a0h);
        } else {
            stickerLayout.getStickerView().bringLayerToFront();
        }
    }

    public void selectWatermark() {
        BaseLayer watermarkLayer = stickerLayout.getStickerView().getWatermarkLayer();
        stickerLayout.getStickerView().setHandingLayer(watermarkLayer);
    }


    public void clearHandingLayer() {
        stickerLayout.getStickerView().setHandingLayer(null);
    }

    /**
     * The filter and percent are recorded before the layout check, so the getters reflect this
     * call even when nothing is rendered. The filter's own intensity is overwritten with percent,
     * e.g. 0.6f sets both intensity and currentFilterPercent to 0.6f; a null filter clears
     * currentFilter but keeps the old percent.
     */
    public void applyEdit(BaseLayer target, EffectItem filter, float percent, RenderCallback renderer) {

        currentFilter = filter;
        if (currentFilter != null) {
            currentFilter.intensity = percent;
            currentFilterPercent = percent;
        }

        if (stickerLayout == null)
            return;
        stickerLayout.applyEditToLayer(target, filter, percent, renderer);

    }

    /** The info of the layer whose info has this id; a new info with the id when no layer has it. */
    public EditorLayerElement getLayerInfo(String id) {
        // Linear scan, first match wins; a null id never matches, so it yields a new info with a
        // null id. The new info is not attached to any layer.
        for (BaseLayer layer : getStickerList()) {
            EditorLayerElement info = layer.getInfo();
            if (info != null && id != null && id.equals(info.getId())) {
                return info;
            }
        }
        EditorLayerElement info = new EditorLayerElement();
        info.id = id;
        return info;
    }

    public void addLayer(BaseLayer layer) {
        stickerLayout.addLayer(layer);
    }

    /** Puts the layer in place of the layer being handled, and handles it. */
    public void setLayer(BaseLayer layer) {
        // With no handled layer the new layer is only added and handled; otherwise the old one is
        // removed first, so the two are never both in the list.
        BaseLayer old = getHandingLayer();
        if (old != null) {
            getStickerView().removeLayer(old);
        }
        addLayer(layer);
        getStickerView().setHandingLayer(layer);
    }

    // The cutout page's effect and eraser panels: the blur mask over the view and the pen strokes.
    public widget.BlurMaskView blurMaskView;
    public widget.BlurMaskView.OnMoveListener onMoveListener;

    /** Runs now when the view is laid out, else once it is. */
    public void runWhenReady(Runnable runnable) {
        // Width and height stay zero until the first layout; a posted runnable runs later on the
        // UI thread without checking the size again.
        if (getWidth() > 0 && getHeight() > 0) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public void setOnMoveListener(widget.BlurMaskView.OnMoveListener listener) {
        // Stored as well, so a mask view created later by getBlurMaskView gets the same listener.
        onMoveListener = listener;
        if (blurMaskView != null) {
            blurMaskView.setOnMoveListener(listener);
        }
    }

    public widget.BlurMaskView getBlurMaskView() {
        // Created once and added as the last child, so the FrameLayout draws it above the inflated
        // layout.
        if (blurMaskView == null) {
            blurMaskView = new widget.BlurMaskView(getContext(), null);
            blurMaskView.setOnMoveListener(onMoveListener);
            addView(blurMaskView);
        }
        return blurMaskView;
    }

    public void showBlurMask(int type, boolean recut) {
        widget.BlurMaskView view = getBlurMaskView();
        // Recut flag and type are set before show so the mask appears already configured.
        view.setNeedRecut(recut);
        view.setBlurType(type);
        view.show();
    }

    public void setBlurType(int type) {
        getBlurMaskView().setBlurType(type);
    }

    public boolean hasBackground() {
        return backgroundBitmap != null;
    }

    public void clearSelection() {
        getStickerView().clearStickerView();
    }

    public void deleteLayer(BaseLayer layer) {
        getStickerView().removeLayer(layer);
    }

    public void setPenSize(int size) {
        stickerLayout.setPenSize(size);
    }

    public void setPenType(int type) {
        stickerLayout.setPenType(type);
    }

    public void undoStroke() {
        getStickerView().undo();
    }

    public void redoStroke() {
        getStickerView().redo();
    }

    /**
     * True while the sticker view can still undo, which is what discardPenChanges empties.
     */
    public boolean hasPenChanges() {
        return getStickerView().canUndo();
    }

    /** Takes back every stroke of the pen session. */
    public void discardPenChanges() {
        // Ends when undo returns false, i.e. no stroke is left to take back; an empty history ends
        // at once.
        while (getStickerView().undo()) {
            // each call takes back one stroke
        }
    }

    /** Leaves pen mode, then runs the follow-up (with the strokes kept unless discarded there). */
    public void exitPenMode(boolean keepMode, Runnable then) {
        // With keepMode true the current edit mode stays; the follow-up runs in both cases and
        // must not be null.
        if (!keepMode) {
            setEditMode(0);
        }
        then.run();
    }

    /** No background picture nor background element. */
    public void clearBackground() {
        getStickerView().clearBackgroundImage();
        getStickerView().clearBackgroundLayer();
    }

    /** The background picture of the given style (its kind: the background element keeps it as its type). */
    public void setBackgroundBitmap(Bitmap bitmap, int style) {
        setBitmap(bitmap, false);
    }

    /** The cutout edit page's mode (0, 6, 7 and 9 let a move refresh the page). */
    public int pageMode;

    public void setEnableDoubleClickTip(boolean enable) {
        stickerLayout.showDoubleClickTip(enable);
    }

    public void refreshState() {
        refresh();
    }

    public void addSticker(BaseLayer layer) {
        addLayer(layer);
    }

    /** Handles the sticker (as the one being edited). */
    public void setSticker(BaseLayer layer) {
        getStickerView().setHandingLayer(layer);
    }

    public void setSelection(BaseLayer layer) {
        getStickerView().setHandingLayer(layer);
    }

    public void postRunnable(Runnable runnable) {
        post(runnable);
    }

    /** Out of any edit mode, no layer handled (the background tab). */
    public void resetEditMode() {
        setEditMode(0);
        clearHandingLayer();
    }

    public void addCutout(LayerGroup displayUtil) {
        stickerLayout.addCutoutSticker(displayUtil);
    }


    /**
     * A null bitmap is ignored and the previous background stays; clearBg is passed to the layout
     * unchanged, and the one-argument overload passes false.
     */
    public void setBitmap(Bitmap bitmap, boolean clearBg) {

        if (bitmap == null)
            return;
        backgroundBitmap = bitmap;
        stickerLayout.setBackgroundBitmap(bitmap, clearBg);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {


        // Inflating with this as root attaches the layout's views as children, which the
        // findViewById lookups below need.
        inflate(context, R.layout.a2r, this);
        stickerLayout = findViewById(R.id.aqn);
        loadingView = findViewById(R.id.id);

        stickerLayout.setZoomable(false);
        stickerLayout.setFrameVisible(true);

        stickerLayout.getStickerView().setOutlineEnable(false);
        stickerLayout.setOperationIconTurnDownEnable(true);
        // Runs last because it needs stickerLayout; the view starts in mode 0.
        setEditMode(0);


    }

    /** The blur overlay shown over the picture, as the studio sticker editor sets it. */
    public boolean blurryVisible;

    public void setBlurryVisible(boolean visible) {
        blurryVisible = visible;
    }

    /** Drops the background picture: the canvas shows a transparent background. */
    public void clearBitmap() {
        // With the bitmap dropped, hasBackground returns false and getLayer hands out a null
        // bitmap.
        backgroundBitmap = null;
        StickerView view = stickerLayout.getStickerView();
        view.setTransparentBackground(true);
        view.setTransparentBackgroundResId(R.drawable.f4);
        view.clearBackgroundImage();
        view.redrawLayers();
    }

    /** The background layer for the background id: its name, the picture shown and its transform. */
    public app.model.edit.BackgroundLayer getLayer(String id) {
        app.model.edit.BackgroundLayer layer = new app.model.edit.BackgroundLayer();
        layer.name = id;
        layer.bitmap = backgroundBitmap;
        // The Matrix copy constructor makes an independent matrix, so later transforms of the view
        // do not change the returned layer.
        layer.matrix = new android.graphics.Matrix(getImageMatrix());
        return layer;
    }

    // The studio sticker editor's calls (app/cutout/studio/ui/edit/sticker/StudioStickerEditScreen).
    public void refreshLayout() {
        stickerLayout.refreshLayout();
    }

    public void removeLayer(BaseLayer layer) {
        getStickerView().removeLayer(layer);
    }

    public void addLayerGroup(LayerGroup group) {
        addLayer(group);
    }

    public void setEraserType(int type) {
        stickerLayout.setEraserType(type);
    }

    /** Drops the selection and leaves the edit mode. */
    public void resetSelection() {
        // Selection is cleared first, then resetEditMode returns to mode 0 and also clears the
        // handled layer.
        clearSelection();
        resetEditMode();
    }
}
