package app.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.media.DensityUtil;
import app.shadow.ui.adapter.ScreenLayout;
import app.editor.sticker.ui.cutout.CutoutSticker;
import app.sticker.layer.PathLayer;
import app.sticker.layer.RegionListener;
import app.sticker.layer.StickerView;
import app.drawing.erase.BitmapLayer;
import app.editor.sticker.ui.view.layer.Layer2;
import app.drawing.erase.LayerGroup;
import app.editor.sticker.ui.view.layer.Picture;
import app.editor.sticker.ui.view.layer.StickerLayer;

/**
 * Image view that shows sticker layers and lets the user move, scale and rotate them.
 */
public class act extends AppCompatImageView implements StickerView {

    public float baseHeight;

    public float baseSize;

    public int handleSize;
    public float buttonSize;
    public int iconSize;
    public int borderWidth;
    public final int touchSlop;

    public Bitmap tileBitmap;
    public Drawable labelBackground;
    public String label;

    public final Paint maskPaint = new Paint();
    public Paint borderPaint2;


    public Paint textPaint = new Paint();

    public boolean tileBackground;

    public boolean inputEnabled = false;
    public int drawMode = 0;

    public boolean locked = false;

    public CutoutSticker cutoutSticker;



    public float minScale;
    public final List<Layer2> drawList;

    public Layer2 topSticker;

    public RegionListener editState;
    public Layer2 selected;


    public BitmapLayer bitmapLayer;


    public final List<Layer2> stickers = new ArrayList<>();
    public List<PathLayer> pathLayerList;

    public List<PathLayer> pathLayerBackup;



    public PathLayer pathLayer;



    public final Rect regionRect;

    public int screenWidth;


    public final float[] matrixValues;


    public float startDistance;


    public float pinchRotation;
    public float startRotation;

    public PointF pivot;

    public float touchX;
    public float touchY;



    public Rect clipRect;

    public float currentAngle;


    public final Matrix savedMatrix = new Matrix();
    public final Matrix tempMatrix = new Matrix();
    public final Matrix scaleMatrix;
    public boolean prepared;


    public float angleBetween(float x2, float y2, float x1, float y1) {
        double t = y2 - y1;
        double t2 = x2 - x1;
        return (float) Math.toDegrees(Math.atan2(t, t2));
    }


    public final void drawBackground(Canvas canvas) {
        if (!prepared) {
            return;
        }
        if (tileBackground && tileBitmap != null) {
            getImageMatrix().getValues(matrixValues);

            final int top = (int) matrixValues[Matrix.MTRANS_Y];
            final int left = (int) matrixValues[Matrix.MTRANS_X];
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // Ceiling division: the tile count covers the canvas even when its size is not a whole
            // multiple of the tile. A 1000 px width with 300 px tiles gives (1000 + 299) / 300 = 4
            // columns.
            int repeatX = (width + tileBitmap.getWidth() - 1) / tileBitmap.getWidth();
            int repeatY = (height + tileBitmap.getHeight() - 1) / tileBitmap.getHeight();
            canvas.save();
            // The clip is symmetric about the image translation, so it assumes the image is
            // centered in the view. A 50 px left offset on a 1000 px canvas keeps x from 50 to
            // 950.
            canvas.clipRect(left, top, width - left, height - top);

            for (int x = 0; x < repeatX; x++) {
                for (int y = 0; y < repeatY; y++) {
                    canvas.drawBitmap(tileBitmap, x * tileBitmap.getWidth(), y * tileBitmap.getHeight(), null);
                }
            }
            canvas.restore();
        } else {
            // This branch dereferences cutoutSticker without a null check, so it must be set
            // before a draw that reaches here without a tiled background.
            RectF rect = cutoutSticker.getRect();
            if (rect != null) {
                if (null == tileBitmap) {
                    // The fallback tile is loaded once and kept in tileBitmap. After that, the
                    // first branch's null check no longer blocks tiling when tileBackground is
                    // set.
                    tileBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.f4)).getBitmap();
                }

                int width = canvas.getWidth();
                int height = canvas.getHeight();
                int repeatX = (width + tileBitmap.getWidth() - 1) / tileBitmap.getWidth();
                int repeatY = (height + tileBitmap.getHeight() - 1) / tileBitmap.getHeight();
                canvas.save();
                canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom);

                for (int x = 0; x < repeatX; x++) {
                    for (int y = 0; y < repeatY; y++) {
                        canvas.drawBitmap(tileBitmap, x * tileBitmap.getWidth(), y * tileBitmap.getHeight(), null);
                    }
                }
                canvas.restore();
            }
        }
    }




    @NonNull
    @Override
    public StickerView addLayer(@NonNull Layer2 layer) {
        if (!layer.isLocked())
            selected = layer;
        boolean isHaveBack = false;
        int currentIndex = 0;
        // a layer of type 3 is the background image; new layers go right after it
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).type == 3) {
                isHaveBack = true;
                currentIndex = i;
                break;
            }
        }
        if (isHaveBack) {
            // The new layer goes right after the first type 3 layer, so index 0 comes before the
            // background. When there is no background it goes to the front of the list.
            stickers.add(currentIndex + 1, layer);
        } else {
            stickers.add(0, layer);
        }
        setSelectMode(1);
        if (editState != null) {
            editState.onLayerAdded(layer);
        }
        invalidate();
        return this;
    }

    public final boolean isNear(PointF p1, PointF p2) {
        return Math.abs(p1.x - p2.x) <= touchSlop &&
                Math.abs(p1.y - p2.y) <= touchSlop;
    }

    public void drawLayers(Canvas canvas) {
        canvas.save();
        canvas.clipRect(clipRect);
        canvas.clipRect(regionRect, Region.Op.INTERSECT);

        if (drawMode == 2) {
            Layer2 groupLayer = getHandingGroupLayer();
            if (groupLayer != null) {
                groupLayer.draw(canvas, drawMode);
            }
        } else {
            drawList.clear();
            drawList.addAll(stickers);

            // Layers are drawn from the end of the list to the start, so index 0 is painted last
            // and shows on top.
            for (int i = drawList.size() - 1; i >= 0; --i) {
                Layer2 layer = drawList.get(i);
                if (layer != null)
                    layer.draw(canvas, drawMode);
            }
        }
        canvas.restore();
    }


    public final void drawSelection(Canvas canvas) {
        if (bitmapLayer == null) {
            ScreenLayout.INSTANCE.reset();
        } else if (!bitmapLayer.hidden && cutoutSticker != null && cutoutSticker.getRect() != null) {
            canvas.save();
            canvas.clipRect(clipRect);
            canvas.clipRect(regionRect, Region.Op.INTERSECT);
            bitmapLayer.draw(canvas, 0);
            canvas.restore();
            drawLayer(canvas, selected);
        }
    }

    @Override
    public void clearState() {
        if (selected != null) {
            if (selected instanceof LayerGroup) {
                ((LayerGroup) selected).release();
                invalidate();
            }
        }
        pathLayerList.clear();
        pathLayerBackup.clear();
        pathLayer = null;
    }


    public final void drawLabel(Canvas canvas, float cx, float cy, float rotation) {
        // The label is only drawn while the layer is within 10 degrees of upright in either
        // direction.
        if (rotation > 10 || rotation < -10)
            return;
        float paddingVertical = 45;
        float paddingHorizontal = 45;
        float minY = labelBackground.getIntrinsicHeight();
        // Clamping cy to the background height keeps the label from going above the top edge of
        // the view.
        if (cy < minY) {
            cy = minY;
        }
        float width = textPaint.measureText(label);
        float left = (cx - width / 2.f) - paddingHorizontal;
        float top = cy - paddingVertical;
        labelBackground.setBounds((int) left,
                (int) (top - minY),
                (int) (cx + width / 2.f + paddingHorizontal),
                (int) top);
        labelBackground.draw(canvas);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline is the vertical middle of the label background, shifted down by half the
        // text size, with a 3 px tweak.
        float baseLineY = top - minY / 2.f + (textPaint.getTextSize() / 2) - 3;
        canvas.drawText(label,
                cx,
                baseLineY,
                textPaint);

    }

    @Nullable
    public Layer2 findLayerAt() {
        // The selected layer wins hit testing even if another layer is above it. The visible
        // bitmap layer comes next, then the stickers in list order, which skip background and
        // locked layers.
        if (selected != null && containsPoint(selected, touchX, touchY)) {
            return selected;
        }
        if (bitmapLayer != null && containsPoint(bitmapLayer, touchX, touchY) && !bitmapLayer.hidden)
            return bitmapLayer;
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).type != 3 && !stickers.get(i).isLocked() && containsPoint(stickers.get(i), touchX, touchY))
                return stickers.get(i);
        }
        return null;
    }


    @Override
    public void moveUp() {
        int i = 0;
        for (; i < stickers.size(); ++i) {
            if (stickers.get(i) == selected) {
                break;
            }
        }
        // If selected is not in the list, the loop leaves i equal to the size, so this returns. It
        // also returns when the layer is already last and cannot move.
        if (i < 0 || i >= stickers.size() - 1) return;
        Collections.swap(stickers, i, i + 1);
        invalidate();
    }


    public final PointF resolveTouchPoint(MotionEvent event) {
        final PointF point = eventToPoint(event);
        if (containsPoint(selected, point.x, point.y)) {
            return point;
        }
        // When the touch falls outside the selected layer, its center is used instead. This
        // requires selected to be non-null.
        return selected.getCenter();
    }

    @Override
    public void normalizeScale(Layer2 layer) {
        final float scale = getMatrixValue(getImageMatrix(), Matrix.MSCALE_X);
        PointF centerPoint = layer.getCenter();

        float currentScale = getMatrixValue(layer.getMatrix(), Matrix.MSCALE_X);
        // Scaling by the ratio makes the layer's X scale equal to the image's X scale. An image
        // scale of 2 with a layer scale of 0.5 applies a factor of 4 around the layer center.
        layer.getMatrix().postScale(scale / currentScale, scale / currentScale, centerPoint.x, centerPoint.y);
    }

    public final void initDimens() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        borderWidth = DensityUtil.dpToPx(getContext(), 2f);
        iconSize = DensityUtil.dpToPx(getContext(), 20f);
        handleSize = DensityUtil.dpToPx(getContext(), 20f);
        buttonSize = getResources().getDimension(R.dimen.cb);
        baseHeight = getResources().getDimension(R.dimen.c9);
        scaleMatrix.setScale(2f, 2f);

        if (null == borderPaint2) {
            borderPaint2 = new Paint();
            borderPaint2.setColor(Color.WHITE);
        }
    }

    public void placeSticker(@NonNull StickerLayer sticker, float cx, float cy, float rotation) {
        // baseSize is set only from the first sticker placed and then stays fixed.
        if (baseSize == 0) {
            baseSize = sticker.getBaseScale() * 2;
        }
        sticker.setCenterX(cx);
        sticker.setCenterY(cy);
        // The matrix is rebuilt from scratch: rotate around the sticker's own center, then
        // translate so that center lands at (cx, cy).
        sticker.getMatrix().reset();
        sticker.getMatrix().postRotate(rotation, sticker.getWidth() / 2, sticker.getHeight() / 2);
        sticker.getMatrix().postTranslate(
                cx - (sticker.getWidth() / 2),
                cy - (sticker.getHeight() / 2));

    }

    public void scaleRotate(@Nullable Layer2 layer, @NonNull MotionEvent event) {
        if (layer == null) return;

        float distance = distance(pivot.x, pivot.y, event.getX(), event.getY());
        float newRotation = angleBetween(pivot.x, pivot.y, event.getX(), event.getY());
        // minScale is capped at 1 and keeps the layer's shorter side at least 1.5 times baseSize.
        // For example, baseSize 40 and a 200 px short side give 60 / 200 = 0.3.
        minScale = Math.min(1f, baseSize * 3f / 2f / Math.min(
                layer.getWidth(),
                layer.getHeight()));
        float currentScale = getMatrixScale(savedMatrix);

        // A pinch that shrinks the layer is ignored once it is already at or below the minimum.
        // Growing is always allowed.
        if (distance > startDistance || currentScale > minScale) {

            tempMatrix.set(savedMatrix);
            // The scale is measured from the gesture start against savedMatrix, not added up per
            // event. Dividing by startDistance assumes it is non-zero.
            float s = distance / startDistance;
            // The factor is clamped so the result never goes below minScale.
            if (currentScale * s < minScale) {
                s = minScale / currentScale;
            }
            tempMatrix.postScale(s, s, pivot.x, pivot.y);
            tempMatrix.postRotate(newRotation - startRotation, pivot.x, pivot.y);

            commitTransform();

            // The result is applied to selected, not to the layer passed in, so the two are
            // expected to be the same.
            selected.setMatrix(tempMatrix);
        }
    }




    public final void drawAll(Canvas canvas) {
        // This is the paint order, so each step appears above the one before: layers, then the
        // selected layer, overlay, handles and controls.
        drawLayers(canvas);
        drawLayer(canvas,selected);
        drawOverlay(canvas);
        drawHandles(canvas);
        drawControls(canvas);
    }


    public void updateLayer(@Nullable Layer2 layer) {

        if (layer == null) {
            return;
        }
        Bitmap bm = layer.getBitmap();
        if (bm != null) {
            // The layer's bitmap is replaced with a transformed copy. A LayerGroup's picture is
            // transformed too, and the listener is then told about the update.
            layer.setBitmap(transformBitmap(bm));
        }

        if (layer instanceof LayerGroup) {
            Picture picture = ((LayerGroup) layer).getPicture();
            if (picture != null) {
                picture.setBitmap(transformBitmap(picture.getBitmap()));
            }
        }
        if (null != editState) {
            editState.onLayerUpdated(layer);
        }
        invalidate();
    }

    @Override
    public void centerLayer(Layer2 layer) {
        RectF dst = getDisplayRect();
        float scale = getMatrixValue(layer.getMatrix(), Matrix.MSCALE_X);
        float y = getMatrixValue(layer.getMatrix(), Matrix.MTRANS_Y);
        // The layer is moved to the display's left edge with its vertical offset kept, then
        // rescaled around that point so the scale stays the same.
        layer.getMatrix().setTranslate(dst.left, y);
        layer.getMatrix().postScale(scale, scale, dst.left, y);
    }

    public final boolean isWithinCenter(MotionEvent event, float cx, float cy) {
        return isWithinRange(event, cx, cy, getWidth() / 2.f,
                getHeight() / 2.f);
    }

    @NonNull
    @Override
    public StickerView setEditListener(@Nullable RegionListener listener) {
        this.editState = listener;
        return this;
    }

    public final float getSelectedScale() {
        if (selected == null) {
            return 0;
        }
        // The scale is read through tempMatrix, which scaleRotate also uses, so calling this
        // during a gesture can see a value mid-update.
        return selected.getScale(tempMatrix);
    }

}
