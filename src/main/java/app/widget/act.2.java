package app.widget;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

import app.model.edit.render.state.bean.AppContext2;
import app.camera.preview.DisplayUtil;
import app.model.edit.FilterBean;
import app.ui.editor.widget.photo.AdStyle;
import app.ads.camera.module.util.FloatPairListener;
import app.ui.editor.widget.photo.ImageAttacher;
import app.sticker.layer.StickerView;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.BitmapLayer;
import app.drawing.erase.LayerGroup;
import app.ui.editor.widget.sticker.layer.Picture;

public class act extends AppCompatImageView implements StickerView  {

    public Bitmap cacheBitmap;
    public float downY;
    public GestureDetector gestureDetector;
    public boolean backgroundDeleteEnabled = true;
    public BaseLayer selectedLayer = null;
    public boolean deleteIconEnabled = true;
    public boolean operationIconTurnDownEnabled = false;
    public boolean iconsVisible ;
    public final List<BaseLayer> stickers = new ArrayList<>();
    public boolean transparentBackground;
    public float downX;
    public int pointerCount;
    public final Rect stickerClipRect;



    public ValueAnimator animator;

    public int eraserType;
    public boolean enableDoubleClickTip = false;
    public int minClickDelayTime;

    public boolean showBorder;

    public int selectMode = 0;

    public Rect clipRect;

    @Nullable
    public BitmapLayer watermarkLayer;
    public AppContext2 editBean;
    public DisplayUtil displayUtil;

    public ImageAttacher layerGroup;

    public Picture activeNode;
    public ImageView.ScaleType pendingScaleType;
    public int penType= 0, penSize;

    public final Matrix tempMatrix;

    public int drawMode = 0;

    public int transparentBackgroundResId;

    public float scaleFactor;

    @Override
    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    public boolean getTransparentBackground() {
        return transparentBackground;
    }

    @Override
    public void setBackgroundEditRendererBean(AppContext2 bean) {
        displayUtil.editBean = bean;
        refreshBean();

    }

    @Override
    public void setTransparentBackgroundResId(int value) {
        transparentBackgroundResId = value;
        // The resource must be a BitmapDrawable, otherwise the cast throws.
        transparentBitmap = ((BitmapDrawable) getResources().getDrawable(transparentBackgroundResId)).getBitmap();
    }



    public int getMinClickDelayTime() {
        return minClickDelayTime;
    }

    @Override
    public boolean highlightWatermark() {
        BaseLayer baseLayer = watermarkLayer;
        if (baseLayer == null || baseLayer.hidden) return false;
        baseLayer.setHighlighted(true);
        // The watermark bitmap is recycled after highlighting, which makes it rebuild in its
        // highlighted state on the next draw.
        watermarkLayer.recycleBitmap();
        invalidate();

        return true;
    }

    @Override
    public Rect getStickerClipRect() {
        return stickerClipRect;
    }

    @Override
    public void setOperationIconTurnDownEnable(boolean enable) {
        this.operationIconTurnDownEnabled = enable;
    }







    @Override
    @Nullable
    public BaseLayer getWatermarkLayer() {
        if (watermarkLayer != null) {
            return watermarkLayer;
        }
        return null;
    }

    public Bitmap transparentBitmap;

    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            super.onDraw(canvas);
            // The background picture is only drawn over a live cached bitmap, and it is clipped to
            // the intersection of both rects. It gets the current draw mode only while it is the
            // selected layer; otherwise it is drawn with mode 0.
            if (activeNode != null && !activeNode.hidden) {
                canvas.save();
                canvas.clipRect(clipRect);
                canvas.clipRect(stickerClipRect, Region.Op.INTERSECT);
                if (selectedLayer == activeNode) {
                    activeNode.drawPicture(canvas, drawMode);
                } else {
                    activeNode.drawPicture(canvas, 0);
                }
                canvas.restore();
            }
        }
        // The watermark takes the attacher's current matrix on every frame, before the layers are
        // drawn.
        if (layerGroup != null && watermarkLayer != null) {
            watermarkLayer.applyMatrix(layerGroup.getMatrix());
        }
        // Modes other than 2, including 0, fall through to the normal drawing path.
        switch (drawMode) {
            case 1:
                drawNormal(canvas);
                break;
            case 2:
                drawCustom(canvas);
                break;
            default:
                drawNormal(canvas);
                break;
        }
        // Selection and overlay are drawn last so they sit above all layers.
        drawSelection(canvas);
        drawOverlay(canvas);
    }



    @Override
    public void setDeleteIconEnable(boolean enable) {
        deleteIconEnabled = enable;
    }

    @Override
    public void setBackgroundDeleteEnable(boolean enable) {
        backgroundDeleteEnabled = enable;
    }

    @Override
    public void setBackgroundFilterData(FilterBean filterData) {
        displayUtil.filterBean = filterData;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 0: down, 1: up, 5: pointer down, 6: pointer up
        switch (event.getAction() & 255) {
            case 0:
                this.downX = event.getX();
                this.downY = event.getY();
                this.pointerCount = 1;
                startTouch(downX, downY);
                break;
            case 1:
                this.pointerCount = 1;
                // With an eraser active, lifting the last finger stops the animation, commits the
                // stroke and redraws.
                if (eraserType != 0) {
                    animator.cancel();
                    commitStroke();
                    invalidate();
                    break;
                }
                break;
            case 5:
                this.pointerCount++;
                // A second finger also ends the stroke, so a pinch never leaves an erase mark. No
                // redraw is requested here.
                if (eraserType != 0) {
                    animator.cancel();
                    commitStroke();
                    break;
                }
                break;
            case 6:
                this.pointerCount--;
                break;
        }

        // The attacher gets the pointer count before the touch routing below, so it can tell
        // one-finger from multi-finger gestures.
        layerGroup.setPointerCount(pointerCount);
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.onTouchEvent(event);
        // Without an eraser, mode 1 or a selected layer sends events to multi-touch handling, and
        // anything else drags. With an eraser, only multi-finger events reach the attacher, which
        // leaves single-finger input to the stroke.
        if (eraserType == 0) {
            if (selectMode == 1 || selectedLayer != null) {
                handleMultiEvent(event);
            } else {
                handleDragEvent(event);
            }
        } else if (pointerCount > 1) {
            layerGroup.handleTouch(event);
        }
        // Always consuming the event keeps the following move and up events coming to this view.
        return true;
    }


    @Override
    public void setZoomable(boolean enable) {
        layerGroup.setZoomable(enable);
    }

    @Override
    public float getScale() {
        return layerGroup.getScale();
    }

    @Override
    public ScaleType getScaleType() {
        return layerGroup.getScaleType();
    }

    @Override
    public void setOnViewDragListener(FloatPairListener listener) {
        layerGroup.setViewDragListener(listener);
    }

    @Override
    public void setOnScaleChangeListener(AdStyle listener) {
        layerGroup.setOnScaleChangeListener(listener);
    }

    @Override
    public void setViewVisibility(int visibility) {
        this.setVisibility(visibility);
    }

    @Override
    public void setPenSize(int penSize) {
        this.penSize = penSize;
    }



    @Override
    public void setPenType(int penType) {
        this.penType = penType;
    }



    @Override
    public void setScaleType(ScaleType scaleType) {
        // Before the attacher exists, the scale type is only stored in pendingScaleType.
        if (layerGroup == null) {
            pendingScaleType = scaleType;
        } else {
            layerGroup.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (layerGroup != null) {
            layerGroup.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (layerGroup != null) {
            layerGroup.update();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if(layerGroup!=null){
            layerGroup.getPicture();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The watermark's bitmap is dropped only when the image actually changes, so setting the
        // same bitmap again keeps it.
        if (watermarkLayer != null && isBitmapChanged(cacheBitmap, bm)) {
            watermarkLayer.recycleBitmap();
        }
        // cacheBitmap must be set before the superclass call, since onDraw checks it to decide
        // whether to draw the image and the background picture.
        cacheBitmap = bm;
        super.setImageBitmap(bm);
        if(layerGroup!=null){
            layerGroup.getPicture();
        }
    }

    @Override
    public void setBgImageBitmap(Bitmap bm) {
        setImageBitmap(bm);
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // setFrame calls layerGroup without a null check, so the attacher must exist before the
        // first layout.
        if (changed) {
            layerGroup.update();
        }
        return changed;
    }

    @Override
    public void setIcons(boolean iconsVisible) {
        this.iconsVisible = iconsVisible;
        postInvalidate();
    }



    @Override
    public void setTransparentBackground(boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
    }



    @Override
    public void setBackgroundLayerMask(Picture picture) {
        // If the old background picture was the selected layer, the selection moves to the new
        // picture, so the next frame still draws it with the current draw mode.
        if (selectedLayer == activeNode) {
            selectedLayer = picture;
        }
        activeNode = picture;
    }

    @Override
    public void setBackgroundLayerElement(DisplayUtil displayUtil) {
        if (displayUtil != null) {
            this.displayUtil = displayUtil;
        }
    }

    @Override
    public void setEnableDoubleClickTip(boolean enableDoubleClickTip) {
        this.enableDoubleClickTip = enableDoubleClickTip;
    }

    @Override
    public void setLockedHandlingLayer(boolean lockedHandlingLayer) {
        // Setting the same value again does nothing and skips the redraw.
        if (lockedHandling == lockedHandlingLayer) {
            return;
        }
        lockedHandling = lockedHandlingLayer;
        invalidate();
    }

    public boolean lockedHandling = false;

    @Override
    public void setEraserType(int eraserType) {
        this.eraserType = eraserType;
        if (eraserType == 0) {
            layerGroup.setEraseMode(false);
        }else {
            layerGroup.setEraseMode(true);
        }
    }

    public boolean showBorderUnused;

    @Override
    public void setBorder(boolean border) {
        showBorder = border;
        invalidate();
    }

    @Override
    public void setEditRendererBean(AppContext2 bean) {
        // A null bean is ignored in every mode, so an existing bean can never be cleared through
        // this method.
        if (bean == null) {
            return;
        }
        switch (selectMode) {
            case 0:
                // In mode 0 the bean goes to every cutout group and its main picture, then to the
                // background picture, and is also merged into the view's own bean so later
                // refreshes keep it. Non-group stickers are skipped.
                for (BaseLayer sticker : stickers) {
                    if (sticker instanceof LayerGroup) {
                        LayerGroup stickerLayer = (LayerGroup) sticker;
                        stickerLayer.applyEditBean(bean);
                        Picture mainLayer = stickerLayer.getPicture();
                        if (mainLayer != null) {
                            mainLayer.applyEditBean(bean);
                        }
                    }
                }
                if (activeNode != null) {
                    activeNode.applyEditBean(bean);
                }
                if (this.editBean == null) {
                    this.editBean = new AppContext2();
                }
                this.editBean.merge(bean);
                refreshBean();
                return;
            // Mode 1 touches only the selected layer and only redraws; the view's own bean is left
            // unchanged. With nothing selected the call has no effect.
            case 1:
                if (selectedLayer != null) {
                    if (selectedLayer instanceof LayerGroup) {
                        ((LayerGroup) selectedLayer).applyEditBean(bean);
                    } else if (selectedLayer instanceof Picture) {
                        ((Picture) selectedLayer).applyEditBean(bean);
                    }
                    invalidate();
                    return;
                }
                return;
            // Mode 2 updates only the view's own bean, not the stickers or the background picture.
            case 2:
                if (editBean == null) {
                    editBean = new AppContext2();
                }
                editBean.merge(bean);
                refreshBean();
                return;
            default:
                return;
        }
    }

    @Override
    public int getSelectMode() {
        return this.selectMode;
    }


    @Override
    public void setBringToFrontCurrentSticker( BaseLayer layer) {
        // The layer is removed by identity and added back at the end, which makes it the last
        // entry in the list. A layer not yet in the list is simply appended, so the list never
        // holds it twice.
        for (BaseLayer item : stickers) {
            if (item == layer) {
                // Leaving the loop right after remove keeps the iterator from being advanced over
                // a modified list, which would throw.
                stickers.remove(item);
                break;
            }
        }
        stickers.add(layer);
        invalidate();
    }

    @Override
    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
        invalidate();
    }

    @Override
    public LayerGroup getMainCutoutSticker() {
        LayerGroup fallback = null;
        // Returns the first non-watermark group whose type code is 1. If there is none, it returns
        // the first one with main flag 1, and null if neither exists.
        for (BaseLayer sticker : stickers) {
            // The isWatermark check runs before getAdInfo, so watermark groups never have their
            // info read.
            if ((sticker instanceof LayerGroup) && !sticker.isWatermark()) {
                DisplayUtil info = sticker.getAdInfo();
                if (info.typeCode == 1) {
                    return (LayerGroup) sticker;
                }
                if (fallback == null && info.mainFlag == 1) {
                    fallback = (LayerGroup) sticker;
                }
            }
        }
        return fallback;
    }
}
