package app.drawing.erase;

import app.sticker.layer.EditRendererBean;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.drawing.EraseStroke;
import app.drawing.core.editor.layer.erase.MaskedPictureLayer;
import sdk.internal.data.net.api.model.FilterSettings;
import app.camera.preview.EditorLayerElement;

/**
 * 圖層組類 - 由基礎圖層與遮罩圖層組成的容器
 *
 * 大部分操作都轉交給基礎圖層處理
 */
public class LayerGroup extends BaseLayer implements app.photo.editor.core.sticker.layer.EffectEditLayerGroup,
        app.photo.editor.main.widget.layer.TemplateLayerGroup {

    public EraseLayer baseLayer;
    public MaskedPictureLayer maskLayer;
    public Paint paint;

    public LayerGroup(EditorLayerElement displayUtil, Bitmap viewCache) {
        // baseLayer is always created here, so the null fallbacks only matter if a caller later
        // sets the public field to null.
        baseLayer = new EraseLayer(displayUtil, viewCache);
        baseLayer.setAlpha(getDefaultAlpha());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public EditorLayerElement getEffectiveColorFilter() {
        // When baseLayer exists, the group's own colorFilter field is ignored for reads even
        // though setColorFilter still writes it.
        if (baseLayer != null) {
            return baseLayer.getEffectiveColorFilter();
        }
        return colorFilter;
    }

    @Override
    public float getRotation() {
        return baseLayer != null ? baseLayer.getRotation() : super.getRotation();
    }

    @Override
    public boolean isTransformed() {
        return baseLayer != null ? baseLayer.isTransformed() : super.isTransformed();
    }

    @Override
    public float getScaleFactor() {
        return baseLayer != null ? baseLayer.getScaleFactor() : super.getScaleFactor();
    }

    @Override
    public void setAlpha(int value) {
        if (baseLayer != null) {
            baseLayer.setAlpha(value);
        } else {
            super.setAlpha(value);
        }
    }

    @Override
    public void recycle() {
        // The group's own state is released first, then the base layer; the mask layer is not
        // recycled here and stays referenced.
        super.recycle();
        if (baseLayer != null) {
            baseLayer.recycle();
        }
    }

    @Override
    public float getTransformScale() {
        return baseLayer != null ? baseLayer.getTransformScale() : super.getTransformScale();
    }

    /** The group's element: its own, else the one its base layer was made with. */
    @Override
    public EditorLayerElement getInfo() {
        if (layerProps == null && baseLayer != null) {
            return baseLayer.getInfo();
        }
        return layerProps;
    }

    public MaskedPictureLayer getMaskLayer() {
        return maskLayer;
    }

    @Override
    public void draw(@NonNull Canvas canvas, int leftTopSpace2) {
        // Base first, mask second, so the mask paints over the base; a hidden mask is skipped but
        // kept.
        if (baseLayer != null) {
            baseLayer.draw(canvas, leftTopSpace2);
        }
        if (maskLayer != null && !maskLayer.hidden) {
            maskLayer.draw(canvas, leftTopSpace2);
        }
    }

    /** The layer inside the group. */
    public BaseLayer getInnerLayer() {
        return baseLayer;
    }

    /** Gives the group, and the layer inside it, the filter back. */
    public void setGroupFilter(app.model.edit.FilterBean filter) {
        if (getInfo() != null) {
            getInfo().filter = filter;
        }
        if (baseLayer != null && baseLayer.getInfo() != null) {
            baseLayer.getInfo().filter = filter;
        }
    }

    public EraseLayer getBaseLayer() {
        return baseLayer;
    }

    public FilterSettings getMaskContext() {
        return baseLayer != null ? baseLayer.getMask() : null;
    }

    public boolean applyFlip(boolean applyFlip) {
        return baseLayer != null && baseLayer.applyFlip(applyFlip);
    }

    public void resetBase() {
        if (baseLayer != null) {
            baseLayer.reset();
        }
    }

    /** The element the group shows is its base layer's (what a drag on the canvas reads). */
    @Override
    public EditorLayerElement getRecord() {
        return baseLayer != null ? baseLayer.getRecord() : super.getRecord();
    }

    @Override
    public BaseLayer setMatrix(@Nullable Matrix currentMatrix) {
        if (baseLayer != null) {
            baseLayer.setMatrix(currentMatrix);
        }
        return this;
    }

    @Override
    public void setColorFilter(EditorLayerElement currentFlip) {
        // A null filter leaves the group's stored filter unchanged yet is still passed on to
        // baseLayer.
        if (currentFlip != null) {
            this.colorFilter = currentFlip;
        }
        if (baseLayer != null) {
            baseLayer.setColorFilter(currentFlip);
        }
    }

    public void setAppContext(FilterSettings appContext2) {
        if (baseLayer != null) {
            baseLayer.setMaskSource(appContext2);
        }
    }

    public void addSubLayer(List<EraseStroke> layers, EraseStroke layer) {
        if (baseLayer != null) {
            baseLayer.setStrokes(layers, layer);
        }
    }

    /**
     * Reuses an existing mask by swapping its bitmap rather than building a new one, so callers
     * holding the old MaskedPictureLayer see the change.
     */
    public MaskedPictureLayer ensureMaskLayer(Bitmap bitmap) {
        if (maskLayer == null) {
            // The mask is built against the current baseLayer; if baseLayer is null, null is
            // passed through.
            maskLayer = new MaskedPictureLayer(baseLayer, new EditorLayerElement(), bitmap);
        } else {
            maskLayer.setMaskBitmap(bitmap);
        }
        // Each call resets the mask to disabled, default alpha and identity matrix, whether it was
        // just created or reused.
        maskLayer.setMaskEnabled(false);
        maskLayer.setAlpha(getDefaultAlpha());
        maskLayer.getMatrix().reset();
        return maskLayer;
    }

    public boolean removeMask(BaseLayer object) {
        // Identity comparison: only the exact mask instance clears it; any other object, including
        // null when no mask is set, returns false.
        if (maskLayer == object) {
            maskLayer = null;
            return true;
        }
        return false;
    }

    public void clearBase() {
        if (baseLayer != null) {
            baseLayer.clear();
        }
    }

    public void setMaskLayer(MaskedPictureLayer parentLayer) {
        maskLayer = parentLayer;
        target = parentLayer;
    }

    /** The layer's picture (null: none), as the mask editor sets it. */
    public void setPicture(app.ads.camera.module.sticker.layer.PictureLayer picture) {
        this.picture = picture;
    }

    /** The group's kind (3: a cutout), kept on its base layer's element. */
    public void setMode(int mode) {
        if (baseLayer != null && baseLayer.layerProps != null) {
            baseLayer.layerProps.mode = mode;
        }
    }

    /** A picture layer over the group's base layer, made from the bitmap. */
    public MaskedPictureLayer addChild(Bitmap bitmap) {
        return new MaskedPictureLayer(baseLayer, new EditorLayerElement(), bitmap);
    }

    @Override
    public String toString() {
        return "LayerGroup{" +
                ", baseLayer=" + baseLayer +
                ", maskLayer=" + maskLayer +
                '}';
    }

    @Override
    public Bitmap getBitmap() {
        return baseLayer != null ? baseLayer.getBitmap() : null;
    }

    @Override
    public void setBitmap(Bitmap src) {
        if (baseLayer != null) {
            baseLayer.setBitmap(src);
        }
    }

    @Override
    public void mapPoints(@NonNull float[] pointdst, @NonNull float[] src) {
        if (baseLayer != null) {
            baseLayer.mapPoints(pointdst, src);
        }
    }

    @Override
    public void transformPoint(@NonNull PointF pointdst, @NonNull float[] src, @NonNull float[] pointdst2) {
        if (baseLayer != null) {
            baseLayer.transformPoint(pointdst, src, pointdst2);
        }
    }

    @Override
    public void mapRect(Matrix matrix1, @NonNull RectF rect) {
        if (baseLayer != null) {
            baseLayer.mapRect(matrix1, rect);
        }
    }

    @Override
    public void mapPoint(@NonNull PointF pointdst) {
        if (baseLayer != null) {
            baseLayer.mapPoint(pointdst);
        }
    }

    @Override
    public int getLayerType() {
        // Fixed type code for groups, distinct from BitmapLayer's 6.
        return 0;
    }

    @Override
    public float getMatrixRotation(Matrix src) {
        return baseLayer != null ? baseLayer.getMatrixRotation(src) : super.getMatrixRotation(src);
    }

    @Override
    public Matrix getMatrix() {
        return baseLayer != null ? baseLayer.getMatrix() : super.getMatrix();
    }

    @Override
    public float getMatrixScale(Matrix src) {
        return baseLayer != null ? baseLayer.getMatrixScale(src) : super.getMatrixScale(src);
    }

    @Override
    public int getAlpha() {
        // With no base layer the group reports fully opaque (255) rather than the superclass
        // value.
        return baseLayer != null ? baseLayer.getAlpha() : 255;
    }

    @Override
    public int getAlphaOrDefault() {
        return baseLayer != null ? baseLayer.getAlphaOrDefault() : super.getAlphaOrDefault();
    }

    @Override
    public ColorFilter getColorFilter() {
        return baseLayer != null ? baseLayer.getColorFilter() : null;
    }

    @Override
    public int getHeight() {
        return baseLayer != null ? baseLayer.getHeight() : 0;
    }

    @Override
    public int getWidth() {
        return baseLayer != null ? baseLayer.getWidth() : 0;
    }

    @Override
    public boolean isVisible() {
        return baseLayer != null && baseLayer.isVisible();
    }

    public void clearFlip() {
        if (baseLayer != null) {
            baseLayer.resetFlip();
        }
    }

    @Override
    public void setEnabled(boolean isCurrentFlipped) {
        if (baseLayer != null) {
            baseLayer.setEnabled(isCurrentFlipped);
        }
    }

    /** The element a cut layer of the cutout edit page shows, and the picture it is drawn from. */
    public app.ads.camera.module.element.CutoutElement element = new app.ads.camera.module.element.CutoutElement();
    public app.ads.camera.module.sticker.layer.PictureLayer picture;
    /** The layer's kind on the cutout edit page (1: an image layer). */
    public int layerType;

    /** The layer's data, when it was made from a cutout edit page's layer data. */
    public app.main.studio.ui.layer.LayerData getData() {
        EditorLayerElement props = baseLayer == null ? null : baseLayer.layerProps;
        return props instanceof app.main.studio.ui.layer.LayerData ? (app.main.studio.ui.layer.LayerData) props : null;
    }

    public app.ads.camera.module.element.CutoutElement getElement() {
        return element;
    }

    public app.ads.camera.module.sticker.layer.PictureLayer getPicture() {
        return picture;
    }

    /** Makes the layer's picture from its bitmap, centred nowhere yet (identity transform). */
    public void initLayer() {
        if (picture == null) {
            picture = new app.ads.camera.module.sticker.layer.PictureLayer();
        }
        picture.setBitmap(getBitmap());
        picture.getOriginal().setBitmap(getBitmap());
        picture.resetTransform();
    }

    /** initLayer under the doodle cutout page's name. */
    public void init() {
        initLayer();
    }

    /** Scales the layer by this factor about its origin. */
    public void setScale(int scale) {
        getMatrix().postScale(scale, scale);
    }

    /** The cutout was erased on (its strokes applied): it is no longer as cut. */
    public boolean edited;

    public void flipped() {
        edited = true;
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public EditRendererBean rendererBean;

    /** The render settings of this cutout, made on first use. */
    public EditRendererBean getStickerRendererBean() {
        if (rendererBean == null) {
            rendererBean = new EditRendererBean();
        }
        return rendererBean;
    }

    public void applyEditBean(EditRendererBean bean) {
        getStickerRendererBean().merge(bean);
    }

    /** Links the mask picture to this cutout; null unlinks it. */
    public void setTarget(MaskedPictureLayer picture) {
        setMaskLayer(picture);
    }

    /** Drops the cutout's mask; with keep set the mask stays. Returns whether one was dropped. */
    public boolean removeLayer(boolean keep) {
        return !keep && maskLayer != null && removeMask(maskLayer);
    }

    /** The info of the template layer this group was made from (none for a plain cutout). */
    public app.photo.editor.core.info.LayerInfo layerInfo;

    @Override
    public app.photo.editor.core.info.LayerInfo getLayerInfo() {
        return layerInfo;
    }

    /** The sticker's data on the cutout edit page (its crop, source and flag). */
    public app.data.StickerData extra;

    public app.data.StickerData getExtra() {
        if (extra == null) {
            extra = new app.data.StickerData();
        }
        return extra;
    }

    /** Unlinks the group from the cutout it was joined to. */
    public void detach() {
        targetId = 0;
        groupId = 0;
    }

    /** The studio sticker editor's layer of a saved item: its element named after the picture file. */
    public LayerGroup(String name, Bitmap viewCache) {
        this(named(name), viewCache);
    }

    private static EditorLayerElement named(String name) {
        EditorLayerElement info = new EditorLayerElement();
        info.name = name;
        return info;
    }

    /** The studio editor's layer state (1 a placeholder, 3 a saved item's layer). */
    public void setEnabled(int state) {
        this.state = state;
    }

    /** The listener a saved item hands its layer. */
    public Object layerListener;

    public void setListener(Object listener) {
        this.layerListener = listener;
    }
}
