package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.camera.preview.DisplayUtil;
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

    public Bitmap backgroundBitmap;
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

    public DisplayUtil getBackgroundLayerElement() {
        return stickerLayout.getStickerView().getBackgroundLayerElement();
    }

    public EffectItem getCurrentFilter() {
        return currentFilter;
    }

    public float getCurrentFilterPercent() {
        return currentFilterPercent;
    }

    public EditRendererBean getEditRendererBean() {

        // A default bean is returned rather than null, so callers get an object both before the
        // layout exists and when it has no background bean.
        if (stickerLayout == null)
            return new EditRendererBean();
        EditRendererBean bean = stickerLayout.getBackgroundEditRendererBean();
        if (bean == null)
            return new EditRendererBean();
        return bean;

    }

    public BaseLayer getHandingLayer() {

        // Null when the layout is missing; callers must also handle a layout that has no handled
        // layer.
        if (stickerLayout != null)
            return stickerLayout.getHandingLayer();
        return null;
    }

    public Matrix getImageMatrix() {

        // Unlike the guarded getters, this throws if the layout is missing.
        return getStickerLayout().getStickerView().getImageMatrix();
    }

    public StickerLayout getStickerLayout() {
        return stickerLayout;
    }

    public List<BaseLayer> getStickerList() {
        return getStickerLayout().getStickerView().getLayersList();
    }

    public List<BaseLayer> getLayersList() {
        return getStickerList();
    }

    public void clearLayers() {
        getStickerLayout().getStickerView().clearLayers();
    }

    /** The background element, copied, under the given background key (a fresh element when there is none). */
    public DisplayUtil getDisplayUtil(String key) {
        DisplayUtil element = getBackgroundLayerElement();
        DisplayUtil display = element == null ? new DisplayUtil() : element.copy();
        display.cacheKey = key;
        return display;
    }

    public int getStickerSize() {

        // Returns 0 instead of throwing when the layout is missing; the count includes every layer
        // in the sticker view's list.
        if (stickerLayout != null)
            return stickerLayout.getStickerView().getLayersList().size();
        return 0;
    }

    public StickerView getStickerView() {
        return stickerLayout == null ? null : stickerLayout.getStickerView();
    }

    // What the mask editor (app/editor/sticker/ui/mask/loader/AbstractAdLoader) asks of the view.
    public LayerGroup getHandingGroupLayer() {
        return stickerLayout == null ? null : stickerLayout.getHandingGroupLayer();
    }

    /** A mask's depth changed: the view draws again. */
    public void applyEdit(app.editor.sticker.ui.view.layer.Picture mask, int depth) {
        refresh();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBackgroundLayerElement(DisplayUtil displayUtil) {
        stickerLayout.getStickerView().setBackgroundLayerElement(displayUtil);
    }

    public void setBitmap(Bitmap bitmap) {
        setBitmap(bitmap, false);
    }

    public void setBorder(boolean value) {
        if (stickerLayout != null) {
            stickerLayout.setBorder(value);
            stickerLayout.setIcons(value);
        }
    }

    /**
     * Mode 0 leaves the handled layer unlocked and watermark clicks off; mode 1 locks the handled
     * layer and enables delete icons and watermark clicks; mode 8 also locks layer editing. Any
     * other mode changes nothing.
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
        // Selecting the watermark layer makes it the handled layer, the same state a tap on it
        // would produce.
        stickerLayout.getStickerView().setHandingLayer(watermarkLayer);
    }


    public void clearHandingLayer() {
        stickerLayout.getStickerView().setHandingLayer(null);
    }

    public void applyEdit(BaseLayer target, EffectItem filter, float percent, RenderCallback renderer) {

        // currentFilter is replaced even when null, but the stored percent keeps its old value in
        // that case.
        currentFilter = filter;
        if (currentFilter != null) {
            currentFilter.intensity = percent;
            currentFilterPercent = percent;
        }

        // The filter and percent are recorded before this check, so they are kept even when no
        // layout can take the edit.
        if (stickerLayout == null)
            return;
        stickerLayout.applyEditToLayer(target, filter, percent, renderer);

    }

    public void addCutout(LayerGroup displayUtil) {
        stickerLayout.addCutoutSticker(displayUtil);
    }


    public void setBitmap(Bitmap bitmap, boolean clearBg) {

        // A null bitmap is ignored, so the previous background bitmap stays in place.
        if (bitmap == null)
            return;
        backgroundBitmap = bitmap;
        stickerLayout.setBackgroundBitmap(bitmap, clearBg);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {


        // The children must be inflated before findViewById; every other method relies on
        // stickerLayout being set here.
        inflate(context, R.layout.a2r, this);
        stickerLayout = findViewById(R.id.aqn);
        loadingView = findViewById(R.id.id);

        stickerLayout.setZoomable(false);
        stickerLayout.setFrameVisible(true);

        stickerLayout.getStickerView().setOutlineEnable(false);
        stickerLayout.setOperationIconTurnDownEnable(true);
        // Edit mode 0 is applied last so that it overrides the zoom setting above with its own
        // defaults.
        setEditMode(0);


    }
}
