package app.sticker.layer;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.sticker.layer.EditRendererBean;
import app.model.edit.FilterBean;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.BitmapLayer;
import app.drawing.erase.BaseLayer;
import app.drawing.core.editor.layer.erase.MaskedPictureLayer;
import app.ads.camera.module.util.FloatPairListener;
import app.ads.camera.module.util.TransformListener;
import app.ads.camera.module.util.ActionCallback;
import app.shadow.ui.adapter.WatermarkBean;
import app.camera.preview.EditorLayerElement;

/**
 * Contract for the sticker canvas: layers, selection, background, drawing tools and zoom.
 */
public interface StickerView {
    void removeSticker(@NonNull BaseLayer sticker);
    /**
     * Setters that return StickerView can be chained.
     */
    StickerView setRegionListener(@Nullable RegionListener regionListener);
    int getStickerCount();
    EditRendererBean getBackgroundEditRendererBean();
    int getSelectMode();
    void setBackgroundLayerMask(MaskedPictureLayer picture);
    BaseLayer getBackgroundLayerMask();

    // What the mask editor (app/editor/sticker/ui/mask/loader/MaskEditSession) asks of the canvas.
    /** A mask layer as the background mask; only the erase kind can be one. */
    default void setBackgroundLayerMask(app.editor.sticker.ui.view.layer.MaskLayer picture) {
        if (picture == null || picture instanceof MaskedPictureLayer) {
            setBackgroundLayerMask((MaskedPictureLayer) picture);
        }
    }

    /** The layer's edit is done: the canvas draws it again. */
    default void commit(BaseLayer layer) {
        invalidateLayers();
    }

    default void resetBackground() {
        invalidateLayers();
    }

    /** The layer leaves its edit mode and is handled again. */
    default void resetEditMode(BaseLayer layer) {
        setHandingLayer(layer);
        invalidateLayers();
    }

    /** The group's mask, placed by the transform. */
    default MaskedPictureLayer mapPoint(LayerGroup group, android.graphics.Matrix transform) {
        if (group == null) {
            return null;
        }
        MaskedPictureLayer mask = group.ensureMaskLayer(group.getBitmap());
        mask.setMatrix(transform);
        return mask;
    }

    /**
     * Chainable like the other setters that return this type.
     */
    StickerView setAutoSelect(boolean mCanSelect);
    boolean isOperationEnabled();
    void attachSticker(BaseLayer sticker);
    BaseLayer getWatermarkLayer();
    void setBackgroundDeleteEnable(boolean enable);
    void setTemplateMode(int templateMode);
    boolean isTemplateMode();
    void clearBackgroundLayer();
    void setTransparentBackgroundResId(int resId);
    void setBackgroundLayerSelectEnable(boolean enable);
    void setBackgroundLayerElement(EditorLayerElement backgroundLayerElement);
    EditorLayerElement getBackgroundLayerElement();
    void setBringToFrontCurrentSticker(BaseLayer layer);
    BaseLayer getTopmostLayer();

    boolean isLayerSelected(@Nullable BaseLayer layer);
    void resetSelection();

    boolean isTouchEnabled();

    boolean isAnimating();

    boolean containsLayer(BaseLayer layer);
    void setBackgroundFilterData(FilterBean backgroundFilterData);

    void release();
    void translateSticker(BaseLayer layer, float dx, float dy);
    List<LayerGroup> getCutoutLayerList();
    void setEditRendererBean(EditRendererBean editRendererBean);
    EditRendererBean getEditRendererBean();
    boolean isTransformMode();
    void setOperationIconTurnDownEnable(boolean visible);
    void removeLayer(BaseLayer layer);
    void setBackgroundEditRendererBean(EditRendererBean backgroundEditRendererBean);

    void moveLayerUp(BaseLayer layer);
    MaskedPictureLayer toBitmapLayer(Bitmap resBitmap);
    int indexOfSticker(BaseLayer sticker);
    void clearLayers();
    int getImageAlphaVal();
    Matrix getImageMatrix();
    void resetMatrix();
    boolean hasTransform();

    void setLockedHandlingLayer(boolean lockedHandlingLayer);
    void setTransparentBackground(boolean transparentBackground);
    ColorFilter getColorFilter();

    void setApplyTemplateFlag(boolean applyTemplateFlag);
    void setBgImageBitmap(Bitmap bgImageBitmap);
    void setScaleType(ImageView.ScaleType scaleType);

    RegionListener getLayerOperationListener();
    void detachSticker(BaseLayer sticker);

    /**
     * The crop rectangle is given as left, top, right, bottom edges.
     */
    void cropSticker(BaseLayer currentSticker, float left, float top, float right, float bottom);

    BaseLayer getHandingGroupLayer();
    Rect getStickerClipRect();

    /**
     * Applies alpha and zoom ratio to one layer and returns the view for chaining.
     */
    StickerView updateLayer(@NonNull BaseLayer layer, int alpha, float zoomRatio);
    void selectSticker(BaseLayer helperAddSticker);
    boolean isEditing();
    float getScale();
    void setViewVisibility(int visibility);

    void updateLayout();
    LayerGroup getCurrentEffectsSticker();
    BaseLayer getHandingLayer();

    /** The layer becomes the selected one (the cutout page's layer list tap); false when it is not on the canvas. */
    boolean selectLayer(BaseLayer layer);

    default void clearHandling() {
        setHandingLayer(null);
    }

    /** clearStickerView under the remove-watermark dialog's name. */
    default void clearEdit() {
        clearStickerView();
    }

    /** No sticker selected: the handled layer is let go. */
    default void clearStickerView() {
        setHandingLayer(null);
    }
    List<BaseLayer> getLayersList();
    /**
     * The caller passes each motion event to the view; the event must not be null.
     */
    void handleTouchEvent(@NonNull MotionEvent event);

    void setBorder(boolean border);

    void invalidateAll();

    void setDrawMode(int mode);

    void setEraserType(int type);

    void setPenType(int type);

    void setPenSize(int size);

    void setOnScaleChangeListener(TransformListener onScaleChangeListener);

    void setOnViewDragListener(FloatPairListener onViewDragListener);
    void zoom(float scale, ActionCallback callback);

    boolean getTransparentBackground();

    void clearStickers();

    /**
     * The boolean flags choose blur background, filter effects and mosaic drawing when building
     * the result layer.
     */
    BitmapLayer processBitmap(Bitmap mainBitmapLayerResult, boolean useBlurBackground,
                                boolean applyFilterEffects, WatermarkBean currentElement,
                                boolean drawWithMosaicEffect);

    /**
     * Changes only visibility; the layer stays in the list.
     */
    StickerView setLayerVisible(@NonNull BaseLayer layer, boolean visible);

    void clearHighlight();

    LayerGroup getMainCutoutSticker();
    /**
     * Moves a layer to a given position in the order and returns the view for chaining.
     */
    StickerView setLayerOrder(@NonNull BaseLayer layer, int order);

    StickerView setTouchable(boolean touchable);

    /**
     * The layer must not be null; returns the view for chaining.
     */
    StickerView addLayer(@NonNull BaseLayer layer);

    /** Adds the layer; with select it becomes the handled layer. */
    default StickerView addLayer(@NonNull BaseLayer layer, boolean select) {
        addLayer(layer);
        if (select) {
            setHandingLayer(layer);
        }
        return this;
    }

    MaskedPictureLayer createMask(LayerGroup sticker, Bitmap bitmap);

    void enterEditMode();

    void sendStickerToBack(BaseLayer addSticker);

    void setIcons(boolean visible);

    void resetZoom();

    void setCurrentSticker(BaseLayer handingLayer);

    void exitEditMode();

    void setWatermarkClickEnable(boolean enable);

    void refresh();

    void flipHorizontal();
    void setEnableDoubleClickTip(boolean enableDoubleClickTip);

    void flipVertical();
    void setEnableSingleClickTip(boolean enableSingleClickTip);

    void setBounds(int left, int top, int right, int bottom);

    /**
     * Tests a point against a region given by width and height.
     */
    boolean containsPoint(int x, int y, int width, int height);
    void setZoomable(boolean flag);

    void moveLayerDown(BaseLayer layer);

    void setFlipEnabled(boolean enabled);

    void dismissAll();

    void setDeleteIconEnable(boolean enable);

    /** Drops the touch going on over the layer being handled. */
    void cancelLayer();

    /** Clears the layer being handled. */
    void clearLayer();

    /** Puts the layer being handled back as it was before the touch. */
    void resetLayer();

    /** Shows or hides the layer being handled. */
    void toggleLayer();

    /** The canvas's own handling of a touch of several fingers. */
    boolean onTouchEvent2(@NonNull MotionEvent event);

    // What the sticker layout (app.widget.StickerLayout) asks of its canvas.
    void layoutContent(int left, int top, int right, int bottom);

    /** The image's offsets on each side, which the layers are clipped to. */
    void updateScroll(int left, int top, int right, int bottom);

    void invalidateLayers();

    void redrawLayers();

    void showLayerTips(boolean show);

    void fitLayerScale(BaseLayer layer, float scaleX, float scaleY, float focusX, float focusY);

    void clearBackgroundImage();

    void setHandingLayer(@Nullable BaseLayer layer);

    void clearHandingLayer();

    boolean hasHandingLayer();

    void moveLayerToTop(BaseLayer layer);

    void bringLayerToFront(BaseLayer layer);

    void sendLayerToBack(BaseLayer layer);

    void setLayerEnabledState(BaseLayer layer);

    boolean isTransformed();

    boolean isLayerEditable();

    /** Places the layer by type (bit 32: random bottom placement) at the scale given. */
    void setLayerFit(BaseLayer layer, int type, float scale);

    void setLockedLayersEdit(boolean lock);

    void setLayerMode(BaseLayer layer, int mode);

    MaskedPictureLayer createLayer(LayerGroup sticker, Bitmap bitmap);

    void setCropped(BaseLayer layer);

    void applyLayerTransform(BaseLayer layer);

    boolean deleteLayer(BaseLayer layer);

    void deleteSticker(BaseLayer layer);

    void resetLayerScale();

    void setLayerPicture(int index, app.editor.core.ui.gesture.LayerPicture picture);

    // What the cutout page's background view (app.widget.StickerBackgroundView2) asks of the canvas.
    void clearSelection();

    BaseLayer getCurrentLayer();

    void refreshStickerView();

    // What the cutout page (app.cutout.edit.CutoutEditPage) asks of the canvas.
    boolean canUndo();

    boolean canRedo();

    // What the cutout page's editor (app.cutout.edit.StickerEditor) asks of the canvas.
    boolean undo();

    boolean redo();

    void resetSticker();

    void refreshStickers();

    // What the background-only view (app.widget.StickerBackgroundView) asks of the canvas.
    BitmapLayer addBackgroundLayer(Bitmap bitmap, boolean isTemporary, boolean isSelectable, WatermarkBean background, boolean isVip);

    // What the sticker edit view (app.widget.StickerEditView) asks of the canvas.
    /** The handled layer goes over the others. */
    void bringLayerToFront();

    void setOutlineEnable(boolean enable);
}
