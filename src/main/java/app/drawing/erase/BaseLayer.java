package app.drawing.erase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.preview.EditorLayerElement;
import app.sticker.layer.IdGenerator;

/**
 * One layer of the editor's sticker stage: content of a fixed size placed on the stage by its
 * matrix (content pixels to stage pixels). Subclasses draw the content; this class keeps the
 * placement, alpha, flip and the layer's element properties.
 */
public abstract class BaseLayer implements app.photo.editor.core.sticker.layer.EffectEditLayer,
        app.core.module.editor.layer.item.ModuleEditorLayer, app.cutout.core.feature.graphics.layer.StudioCanvasLayer,
        app.cutout.studio.ui.layer.sticker.StickerLayer,
        app.photo.editor.main.widget.layer.TemplateCanvasLayer, app.studio.core.feature.drawing.erase.StudioFilterLayer {
    public int id = IdGenerator.generateId();
    /** The layer's kind as the stage sorts it (1 erase layer, 6 watermark, 7 mask ...). */
    public int type;
    public boolean hidden;
    public boolean enabled = true;
    public float rotation;
    public int alpha = getDefaultAlpha();
    /** The element this layer shows (its path, blend settings, filter, flip ...). */
    public EditorLayerElement layerProps;
    /** The same element seen as the layer's colour settings. */
    public EditorLayerElement colorFilter;
    public PorterDuff.Mode blendMode;
    public final Matrix matrix = new Matrix();

    public abstract void draw(@NonNull Canvas canvas, int flags);

    public abstract int getWidth();

    public abstract int getHeight();

    /** The mask the layer was cut with, as a copy of the layer takes it (setTarget). */
    public app.drawing.core.editor.layer.erase.MaskedPictureLayer target;

    /** The layer's element (its info), as the cutout page's panels read it. */
    public EditorLayerElement getElement() {
        return getInfo();
    }

    /** The layer's info under the cutout edit page's name. */
    public EditorLayerElement getImage() {
        return getInfo();
    }

    /** The layer's picture, as the cutout edit page copies it. */
    public Bitmap getPosition() {
        return getBitmap();
    }

    public Bitmap getBitmap() {
        return null;
    }

    /** The element this layer shows (layerProps), read for its path. */
    public EditorLayerElement getRecord() {
        return layerProps;
    }

    public void setBitmap(Bitmap bitmap) {
    }

    /** The element the layer shows, read and written for its filter, alpha and blend. */
    public EditorLayerElement getInfo() {
        return layerProps;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The layer's data as the studio's filter tab keeps its filter there: its element (made when it has none). */
    public EditorLayerElement getLayerData() {
        if (getInfo() == null) {
            layerProps = new EditorLayerElement();
        }
        return getInfo();
    }

    /** The element the layer shows, read for its kind. */
    public EditorLayerElement getState() {
        return layerProps;
    }

    /** The picture at the path (a mask shape's file), or null when it can't be read. */
    public static Bitmap loadBitmap(String path) {
        return path == null ? null : android.graphics.BitmapFactory.decodeFile(path);
    }

    public int getLayerType() {
        return getType();
    }

    public int getDefaultAlpha() {
        return 255;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getAlphaOrDefault() {
        return hidden ? 0 : getAlpha();
    }

    public void setAlpha(int value) {
        alpha = Math.max(0, Math.min(255, value));
    }

    public ColorFilter getColorFilter() {
        return null;
    }

    public EditorLayerElement getEffectiveColorFilter() {
        return colorFilter;
    }

    public void setColorFilter(EditorLayerElement filter) {
        colorFilter = filter;
    }

    public boolean isVisible() {
        return !hidden;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isFlipped() {
        return layerProps != null && layerProps.flipped;
    }

    public void setFlipped(boolean flipped) {
        if (layerProps != null) {
            layerProps.flipped = flipped;
        }
    }

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    public BaseLayer setMatrix(@Nullable Matrix src) {
        if (src != null) {
            matrix.set(src);
        }
        return this;
    }

    /** The matrix the content is drawn with: the placement, mirrored about the content's centre when flipped. */
    public Matrix viewMatrix() {
        Matrix m = new Matrix(getMatrix());
        if (isFlipped()) {
            m.preScale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        return m;
    }

    /** The scale of {@code m} along x, rotation included (length of the mapped unit vector). */
    public float getScale(Matrix m) {
        return getMatrixScale(m);
    }

    public float getMatrixScale(Matrix m) {
        float[] values = new float[9];
        m.getValues(values);
        float sx = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(sx * sx + skewY * skewY);
    }

    public float getMatrixRotation(Matrix m) {
        float[] values = new float[9];
        m.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    public float getMatrixScale() {
        return getMatrixScale(getMatrix());
    }

    public float getMatrixRotation() {
        return getMatrixRotation(getMatrix());
    }

    public float getRotation() {
        return getMatrixRotation();
    }

    /** Brings the layer's content up to date before its bounds are read; nothing to do for a plain layer. */
    public void prepare() {
    }

    public float getScaleX() {
        return getMatrixScale();
    }

    /** The scale of the placement along y, rotation included (length of the mapped unit vector). */
    public float getScaleY() {
        float[] values = new float[9];
        getMatrix().getValues(values);
        return (float) Math.sqrt(values[Matrix.MSKEW_X] * values[Matrix.MSKEW_X] + values[Matrix.MSCALE_Y] * values[Matrix.MSCALE_Y]);
    }

    public float getScaleFactor() {
        return getMatrixScale();
    }

    public float getTransformScale() {
        return getMatrixScale();
    }

    /** Whether the layer is rotated or mirrored away from its upright placement. */
    public boolean isTransformed() {
        return Math.abs(getMatrixRotation()) > 0.01f || isFlipped();
    }

    /** Maps content points {@code src} onto the stage into {@code dst}. */
    public void mapPoints(float[] dst, float[] src) {
        getMatrix().mapPoints(dst, src);
    }

    /** Maps the content point {@code src} onto the stage into {@code mapped}, and sets {@code dst} to it. */
    public void transformPoint(PointF dst, float[] src, float[] mapped) {
        getMatrix().mapPoints(mapped, src);
        dst.set(mapped[0], mapped[1]);
    }

    /** The content's bounds on the stage, then through {@code viewMatrix} when one is given. */
    public void mapRect(Matrix viewMatrix, RectF rect) {
        rect.set(0, 0, getWidth(), getHeight());
        getMatrix().mapRect(rect);
        if (viewMatrix != null) {
            viewMatrix.mapRect(rect);
        }
    }

    /** Sets {@code dst} to the content's centre on the stage. */
    public void mapPoint(PointF dst) {
        float[] center = getCenter();
        dst.set(center[0], center[1]);
    }

    /** Mirrors the layer when {@code apply} is set; returns whether it is now mirrored. */
    public boolean applyFlip(boolean apply) {
        if (apply) {
            setFlipped(!isFlipped());
        }
        return isFlipped();
    }

    public void resetFlip() {
        setFlipped(false);
    }

    /** Puts the layer back to its upright, unscaled placement at the stage origin. */
    public void reset() {
        getMatrix().reset();
        resetFlip();
    }

    /** Drops the layer's pending edits; layers without such state keep their content. */
    public void clear() {
    }

    /** The content's corners on the stage: x0,y0 (top left), x1,y1, x2,y2, x3,y3 (bottom left). */
    public float[] getCorners() {
        float[] corners = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        getMatrix().mapPoints(corners);
        return corners;
    }

    public RectF getBounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        getMatrix().mapRect(rect);
        return rect;
    }

    public float[] getCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        getMatrix().mapPoints(center);
        return center;
    }

    /** Maps a stage point back into content pixels. */
    public void toContent(float[] point) {
        Matrix inverse = new Matrix();
        if (getMatrix().invert(inverse)) {
            inverse.mapPoints(point);
        }
    }

    /** Whether the stage point lies on the content. */
    public boolean contains(float x, float y) {
        float[] point = {x, y};
        toContent(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    public void release() {
    }

    public void recycle() {
        release();
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", type=" + getType() + "}";
    }

    /** The tile of a layout the layer was placed in, with the crop it shows. */
    public Tile tile;

    public static class Tile {
        public app.cutout.graffiti.page.CropItem cropItem;
    }

    public Tile getTile() {
        return tile;
    }

    /** The layer's configuration in a layout: its level (1 for a top-level layer). */
    public Config config = new Config();

    public static class Config {
        public int level;
        public String cacheKey;
        public int type;
    }

    public Config getConfig() {
        return config;
    }

    /** The small picture of the layer in lists: its bitmap. */
    public Bitmap getThumbnail() {
        return getBitmap();
    }

    // Members the sticker canvas (app.widget.act) reads on its layers.
    public int groupId;
    public int targetId;
    public boolean locked;
    public boolean removed;
    public boolean highlighted;
    public boolean watermark;
    public boolean attached;
    public boolean fixed;
    public int state;

    public int getLayerId() {
        return id;
    }

    /** The group this layer belongs to; 0 for none. */
    public int getGroupId() {
        return groupId;
    }

    /** The id of the layer this one is linked to (a mask to its cutout); 0 for none. */
    public int getTargetId() {
        return targetId;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isEditable() {
        return enabled;
    }

    public boolean isWatermark() {
        return watermark;
    }

    public boolean isAttached() {
        return attached;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /** The content's corners before the matrix: x0,y0 (top left) to x3,y3 (bottom left). */
    public void getMatrixValues(float[] dst) {
        dst[0] = 0;
        dst[1] = 0;
        dst[2] = getWidth();
        dst[3] = 0;
        dst[4] = getWidth();
        dst[5] = getHeight();
        dst[6] = 0;
        dst[7] = getHeight();
    }

    public float computeWidth(Matrix m) {
        return getWidth() * getMatrixScale(m);
    }

    public float computeHeight(Matrix m) {
        return getHeight() * getMatrixScale(m);
    }

    /** Moves the layer so its centre lies at x on the stage. */
    public void setCenterX(float x) {
        getMatrix().postTranslate(x - getCenter()[0], 0f);
    }

    public void setCenterY(float y) {
        getMatrix().postTranslate(0f, y - getCenter()[1]);
    }


    /** The edits this layer carries (render settings, blend, filter, shadow). */
    public final app.editor.core.ui.state.LayerEditState tracker = new app.editor.core.ui.state.LayerEditState();

    public app.editor.core.ui.state.LayerEditState getTracker() {
        return tracker;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** What the layer is (code 1: cut from the background, as its element's mode says). */
    public app.camera.preview.CutoutLayerKind getImageView() {
        EditorLayerElement record = getRecord();
        return new app.camera.preview.CutoutLayerKind(record != null ? record.mode : 0);
    }

    /** A text drawn into a bitmap just large enough for it (a sticker's picture from its text). */
    public static Bitmap create(String text) {
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48f);
        String value = text == null ? "" : text;
        int w = Math.max(1, (int) Math.ceil(paint.measureText(value)));
        android.graphics.Paint.FontMetrics metrics = paint.getFontMetrics();
        int h = Math.max(1, (int) Math.ceil(metrics.bottom - metrics.top));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(value, 0, -metrics.top, paint);
        return bitmap;
    }

    /** Shows or hides the layer (the studio sticker editor's layer toggle). */
    public void setVisible(boolean visible) {
        hidden = !visible;
    }

    /** The layer's data as the studio editor's history keeps it: its element. */
    public Object getData() {
        return getInfo();
    }

    /** The layer's element, as a template config saves it (its info). */
    public EditorLayerElement getItem() {
        return getInfo();
    }

    /** The key the layer's element is cached under. */
    public String getKey() {
        return layerProps == null ? null : layerProps.cacheKey;
    }

    /** The file the layer's element shows. */
    public String getFilePath() {
        return layerProps == null ? null : layerProps.path;
    }
}
