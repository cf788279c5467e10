package app.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.editor.layers.loader.BitmapCache;
import app.editor.layers.sticker.config.LayerConfig;
import app.sticker.layer.IdGenerator;
import app.sticker.layer.PathLayer;
import app.sticker.layer.RegionListener;
import app.sticker.layer.StickerView;
import app.layer.touch.action.LayerCancelHandler;
import app.layer.touch.action.LayerCloseHandler;
import app.layer.touch.action.LayerMultiHandler;
import app.layer.touch.action.LayerReleaseHandler;
import app.layer.touch.action.LayerResetHandler;
import app.layer.touch.action.LayerSelectHandler;
import app.layer.touch.action.LayerTapHandler;
import app.layer.touch.action.LayerToggleHandler;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.EraseLayer;
import app.editor.layers.sticker.view.model.Picture;
import app.editor.layers.sticker.view.model.StickerIcon;
import app.gpu.image.filter.core.types.FilterTypeHolder;
import app.gpu.image.filter.core.utils.ColorFilterFactory;

public class act extends AppCompatImageView implements StickerView {
    public float touchY;
    public Paint borderPaint;
    public GestureDetector gestureDetector;
    public RegionListener stickerListener;
    public StickerIcon toggleHandle;
    public ColorFilter colorFilter;
    public StickerIcon closeHandle;
    public StickerIcon activeIcon;
    public int currentMode;
    public StickerIcon selectHandle;
    public StickerIcon releaseHandle;
    public float touchX;
    public int iconOffset;
    public boolean flipped;
    public StickerIcon resetHandle;
    public StickerIcon cancelHandle;
    public Bitmap cacheBitmap;
    public Picture activeNode;
    public String hint;
    public StickerIcon tapHandle;
    public FilterTypeHolder filterType;
    public BaseLayer topSticker;
    public Drawable iconDrawable;
    public StickerIcon dragHandler;
    public boolean multiSelect = false;
    public RectF stickerRect = new RectF();
    public final List<BaseLayer> stickers = new ArrayList<>();
    public boolean locked = false;
    public final Matrix savedMatrix = new Matrix();
    public final float[] cornerPoints = new float[8];
    public PointF downPoint;
    public float downDistance;
    public float downAngle;
    public int touchState;
    public BaseLayer selectedSticker;
    public long downTime;
    public LayerConfig backgroundConfig;
    public int undoCount;
    public List<PathLayer> pathLayers;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    public final Matrix tempMatrix;
    public float widthMax;
    public float widthMin;
    public float heightMax;
    public float heightMin;
    public final int maxCount;
    public final boolean allowEdit;

    @Override
    public StickerView setFlipped(boolean z) {
        this.flipped = z;
        this.invalidate();
        return this;
    }

    @Override
    public int indexOfSticker(BaseLayer baseSticker) {
        // Null is handled here so indexOf is never called with it.
        if (baseSticker == null) {
            return -1;
        }
        return this.stickers.indexOf(baseSticker);
    }

    public void initIcons() {
        this.hint = getContext().getResources().getString(R.string.ra);
        this.iconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.atp);
        this.resetHandle = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.a84), 0);
        this.resetHandle.setHandler(new LayerResetHandler());
        this.toggleHandle = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.a84), 0);
        this.toggleHandle.setHandler(new LayerToggleHandler());
        this.dragHandler = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.a89), 3);
        this.dragHandler.setHandler(new LayerMultiHandler());
        this.releaseHandle = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.a86), 2);
        this.releaseHandle.setHandler(new LayerSelectHandler());
        this.cancelHandle = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.a87), 2);
        this.cancelHandle.setHandler(new LayerCancelHandler());
        this.tapHandle = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.a85), 1);
        this.tapHandle.setHandler(new LayerTapHandler());
        this.closeHandle = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.a8_), 1);
        this.closeHandle.setHandler(new LayerCloseHandler());
        this.selectHandle = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.a88), 1);
        this.selectHandle.setHandler(new LayerReleaseHandler());
    }

    @Override
    public Picture toBitmapLayer(Bitmap bitmap) {
        // The first call builds the erase layer from the cached background and the current image
        // matrix. Later calls reuse the node and only swap its bitmap and clear mirroring.
        if (this.activeNode == null) {
            EraseLayer eraseLayer = new EraseLayer(new LayerConfig(), this.cacheBitmap);
            eraseLayer.getConfig().cacheKey = getBackgroundBitmapToCacheKey();
            eraseLayer.setMatrix(getImageMatrix());
            this.activeNode = new Picture(eraseLayer, new LayerConfig(), bitmap);
        } else {
            this.activeNode.setBitmap(bitmap);
            this.activeNode.setMirrored(false);
        }
        // The matrix is reset before initLayer so that no scale from an earlier bitmap stacks up.
        this.activeNode.getMatrix().reset();
        initLayer(this.activeNode, 1);
        Rect stickerClipRect = getStickerClipRect();
        if (stickerClipRect.width() != 0) {
            // Fit scale that makes the whole bitmap fit inside the clip rect, centered on the
            // view. A zero-width clip rect means no layout yet, so the scale is skipped.
            float min = Math.min((stickerClipRect.width() * 1.0f) / bitmap.getWidth(), (stickerClipRect.height() * 1.0f) / bitmap.getHeight());
            this.activeNode.getMatrix().postScale(min, min, getWidth() / 2, getHeight() / 2);
        }
        this.selectedSticker = this.activeNode;
        setSelectMode(1);
        invalidate();
        return this.activeNode;
    }

    public final boolean isSizeDifferent(Bitmap bitmap, Bitmap bitmap2) {
        // A null bitmap on either side counts as different.
        return bitmap == null || bitmap2 == null || bitmap.getWidth() != bitmap2.getWidth() || bitmap.getHeight() != bitmap2.getHeight();
    }

    public final void updateColorFilter() {
        // The view's own filter wins; the background config's filter is used only when none is set
        // here.
        FilterTypeHolder filterType = this.filterType;
        if (filterType == null) {
            filterType = this.backgroundConfig.filterType;
        }
        if (filterType == null) {
            setColorFilter(null);
            // Clearing the filter also restores full opacity.
            setImageAlpha(255);
        } else {
            this.colorFilter = ColorFilterFactory.create(filterType);
            setColorFilter(this.colorFilter);
        }
    }

    @Override
    public void cacheBackground() {
        if (this.cacheBitmap != null) {
            // Each call stores the bitmap under a new id, so earlier cache entries are not
            // overwritten.
            this.backgroundConfig.cacheKey = String.valueOf(IdGenerator.nextId());
            BitmapCache.getInstance().put(this.backgroundConfig.cacheKey, this.cacheBitmap);
        }
    }

    @Override
    public boolean undo() {
        // undoCount may go down to -1, since the check allows one more decrement at 0.
        if (this.undoCount < 0) {
            return false;
        }
        this.undoCount--;
        notifyChange();
        invalidate();
        return true;
    }

    @Override
    public void onReleased() {
        releaseSticker(this.selectedSticker);
    }

    public boolean handleTouch(@NonNull MotionEvent motionEvent) {
        this.touchX = motionEvent.getX();
        this.touchY = motionEvent.getY();
        this.activeIcon = findIconAtPoint();
        boolean handled = false;
        // While multi-select is on, only selectable icons may start a gesture; any other icon lets
        // the event fall through.
        if (this.activeIcon != null && this.multiSelect && !isSelectable(this.activeIcon)) {
            return false;
        }
        this.touchState = 1;
        this.downTime = SystemClock.uptimeMillis();
        // The center, distance and angle at touch-down are kept as the baseline for later scale
        // and rotate deltas.
        this.downPoint = centerPoint();
        this.downDistance = distance(this.downPoint.x, this.downPoint.y, this.touchX, this.touchY);
        this.downAngle = angleBetween(this.downPoint.x, this.downPoint.y, this.touchX, this.touchY);
        if (this.activeIcon != null) {
            // State 3 marks a gesture on an icon, and state 1 a plain touch.
            this.touchState = 3;
            this.activeIcon.onTouch(this, motionEvent);
        } else if (this.selectedSticker != null) {
            handled = true;
        }
        if (this.selectedSticker != null) {
            // The matrix is saved before any move so later gestures can apply their deltas to the
            // start pose.
            this.savedMatrix.set(this.selectedSticker.getMatrix());
            if (this.allowEdit) {
                // Moving the selection to the end of the list draws it on top of the others.
                this.stickers.remove(this.selectedSticker);
                this.stickers.add(this.selectedSticker);
            }
            updateMatrixState();
        }
        invalidate();
        // Returns false only when neither an icon nor a selected sticker took the touch.
        if (this.activeIcon == null && this.selectedSticker == null) {
            return handled;
        }
        return true;
    }

    public float pointerAngle(@Nullable MotionEvent motionEvent) {
        // Needs two pointers; any other count, or null, gives an angle of 0.
        if (motionEvent != null && motionEvent.getPointerCount() >= 2) {
            return angleBetween(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
        }
        return 0.0f;
    }

    public void placeSticker(@NonNull BaseLayer sticker, int type, float scale) {
        // Bit 32 of type picks random bottom placement instead of a centered fit scale.
        if ((type & 32) <= 0) {
            initLayer(sticker, type);
            float fitScale;
            float scaleY;
            if (sticker.layerType == 1) {
                fitScale = getResources().getDimension(R.dimen.cj) / sticker.getLayerWidth();
                scaleY = getResources().getDimension(R.dimen.cj) / sticker.getLayerHeight();
            } else {
                fitScale = getResources().getDimension(R.dimen.g3) / sticker.getLayerWidth();
                scaleY = getResources().getDimension(R.dimen.g3) / sticker.getLayerHeight();
            }
            // Take the smaller of the two ratios so the sticker fits inside the target square on
            // both axes and keeps its aspect ratio.
            if (fitScale > scaleY) {
                fitScale = scaleY;
            }
            // A scale of zero means no scale was asked for, so the fit scale is used.
            if (scale == 0.0f) {
                scale = fitScale;
            }
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        } else {
            // Random size, and one of three horizontal slots along the bottom of the clip rect
            Rect stickerClipRect = getStickerClipRect();
            if (stickerClipRect.width() != 0) {
                int nextInt = new Random().nextInt(100);
                // Sticker width comes from the clip rect's longer side: a fraction between the min
                // and max bounds, set by nextInt in 0..99. With a 1000 px long side, min 0.2 and
                // max 0.5, nextInt 50 gives 200 + 150 = 350 px.
                float width = stickerClipRect.height() > stickerClipRect.width() ? (stickerClipRect.height() * this.heightMin) + (((stickerClipRect.height() * (this.heightMax - this.heightMin)) * nextInt) / 100.0f) : (stickerClipRect.width() * this.widthMin) + (((stickerClipRect.width() * (this.widthMax - this.widthMin)) * nextInt) / 100.0f);
                float min = Math.min(width / sticker.getLayerWidth(), width / sticker.getLayerHeight());
                // The same random value picks the slot, so the size and the slot are tied
                // together; nextInt 50 picks slot 2, at two thirds of the width.
                int slot = nextInt % 3;
                // The scale pivots on the origin so the later translate gives the sticker's final
                // position directly; the width and height times min are its drawn size.
                sticker.getMatrix().postScale(min, min, 0.0f, 0.0f);
                float left;
                switch (slot) {
                    case 0:
                        left = (stickerClipRect.left + (stickerClipRect.width() / 3.0f)) - ((sticker.getLayerWidth() * min) / 2.0f);
                        break;
                    case 1:
                        left = (stickerClipRect.left + (stickerClipRect.width() / 2.0f)) - ((sticker.getLayerWidth() * min) / 2.0f);
                        break;
                    case 2:
                        left = (stickerClipRect.left + ((stickerClipRect.width() * 2.0f) / 3.0f)) - ((sticker.getLayerWidth() * min) / 2.0f);
                        break;
                    default:
                        left = 0.0f;
                        break;
                }
                // The top is set so the scaled sticker's bottom edge lies on the clip rect's
                // bottom edge.
                float top = (stickerClipRect.top + stickerClipRect.height()) - (sticker.getLayerHeight() * min);
                sticker.getMatrix().postTranslate(left, top);
            }
        }
        // Locked stickers are added but never become the selection.
        if (!sticker.isLocked()) {
            this.selectedSticker = sticker;
        }
        setSelectMode(1);
        boolean found = false;
        int index = 0;
        BaseLayer baseLayer = null;
        // Finds the first layer of type 3; index stays at its position, or at the list size if
        // none is found.
        while (true) {
            if (index >= this.stickers.size()) {
                break;
            }
            BaseLayer baseLayer2 = this.stickers.get(index);
            if (baseLayer2.layerType == 3) {
                baseLayer = baseLayer2;
                found = true;
                break;
            }
            index++;
        }
        // At most one type-3 layer is kept. A new one replaces the old one in the same slot, or
        // goes to the bottom if there was none, and it becomes topSticker.
        if (sticker.layerType == 3) {
            if (found) {
                this.stickers.remove(baseLayer);
                this.stickers.add(index, sticker);
            } else {
                this.stickers.add(0, sticker);
            }
            this.topSticker = sticker;
        } else if (found) {
            this.stickers.add(index + 1, sticker);
        } else {
            this.stickers.add(0, sticker);
        }
        if (this.stickerListener != null) {
            this.stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    @Override
    public BaseLayer getBaseSticker() {
        // Returns the first layer with config type 1, or null when there is none.
        for (BaseLayer next : this.stickers) {
            if (next.getConfig().type == 1) {
                return next;
            }
        }
        return null;
    }

    public final void drawAll(Canvas canvas) {
        // Other layers are skipped while the active picture node is selected; the selected sticker
        // is drawn last so it lies on top.
        if (this.selectedSticker != this.activeNode) {
            drawLayers(canvas);
        }
        drawSticker(canvas, this.selectedSticker);
    }

}
