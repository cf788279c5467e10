package app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import app.ads.camera.module.util.FloatPairListener;
import app.ads.camera.module.util.TransformListener;
import app.camera.preview.DisplayUtil;
import app.drawing.AdLoader;
import app.drawing.core.editor.layer.erase.Picture;
import app.drawing.core.editor.layer.erase.StringDecoder;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.BitmapLayer;
import app.drawing.erase.EraseLayer;
import app.drawing.erase.LayerGroup;
import app.editor.layers.loader.BitmapCache;
import app.editor.layers.sticker.config.LayerConfig;
import app.editor.layers.sticker.view.model.StickerIcon;
import app.gpu.image.filter.core.types.FilterTypeHolder;
import app.gpu.image.filter.core.utils.ColorFilterFactory;
import app.layer.touch.action.LayerCancelHandler;
import app.layer.touch.action.LayerCloseHandler;
import app.layer.touch.action.LayerMultiHandler;
import app.layer.touch.action.LayerReleaseHandler;
import app.layer.touch.action.LayerResetHandler;
import app.layer.touch.action.LayerSelectHandler;
import app.layer.touch.action.LayerTapHandler;
import app.layer.touch.action.LayerToggleHandler;
import app.model.edit.FilterBean;
import app.photo.editor.sticker.background.BackgroundElement;
import app.sticker.layer.EditRendererBean;
import app.sticker.layer.IdGenerator;
import app.sticker.layer.PathLayer;
import app.sticker.layer.RegionListener;
import app.sticker.layer.StickerView;
import app.ui.editor.widget.photo.ImageAttacher;
import com.mmxjandroid.txcameracts.R;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Image view that holds a list of sticker layers plus one background layer, and reports which of
 * them is selected or being edited. Layers are kept in stickers in list order; lookups below
 * return the first match in that order.
 */
public class act extends AppCompatImageView implements StickerView {
    public float touchDownX;
    public Paint borderPaint;
    public GestureDetector gestureDetector;
    public float lastTouchX;
    public RegionListener stickerListener;
    public float startScale;
    public int viewWidth;
    public StickerIcon deleteIcon;
    public boolean isDrawBorder;
    public ColorFilter colorFilter;
    public AdLoader adLoader;
    public StickerIcon rotateIcon;
    public float touchDistance;
    public Paint maskPaint;
    public BitmapLayer bitmapLayer;
    public StickerIcon activeIcon;
    public int viewHeight;
    public StickerIcon flipIcon;
    public StickerIcon centerIcon;
    public float touchDownY;
    public float startRotation;
    public int lineColor;
    public boolean isLocked;
    public StickerIcon handleIcon;
    public float currentScale;
    public int lineWidth;
    public StickerIcon upperIcon;
    public Bitmap frameBitmap;
    public Picture activeNode;
    public String label;
    public StickerIcon lowerIcon;
    public boolean isTouching;
    public EditRendererBean editRenderer;
    public float lastTouchY;
    public int touchSlop;
    public Paint bitmapPaint;
    public Bitmap cacheBitmap;
    public ImageAttacher cutout;
    public ImageView.ScaleType scaleType;
    public float dragStartY;
    public int iconSize;
    public BaseLayer topSticker;
    public int iconPadding;
    public float dragStartX;
    public Drawable drawable;
    public float currentRotation;
    public int maskColor;
    public BitmapShader shader;
    public StickerIcon editIcon;
    public EventTracker eventTracker;
    public boolean isMoved = false;
    public int touchMode = 0;
    public int selectMode = 0;
    public PointF tempPoint = new PointF();
    public RectF displayRectF = new RectF();
    public LinkedList<StringDecoder> decoders = new LinkedList<>();
    public final List<StickerIcon> handleIcons = new ArrayList<>(4);
    public boolean canDrag = true;
    public boolean canScale = true;
    public final List<BaseLayer> stickers = new ArrayList<>();
    public final Paint dashPaint = new Paint();
    public final Paint dotPaint = new Paint();
    public Paint linePaint = new Paint();
    public boolean showGuides = false;
    public boolean isGroupMode = false;
    public Paint guidePaint = new Paint();
    public final Matrix savedMatrix = new Matrix();
    public final Matrix workMatrix = new Matrix();
    public final float[] mappedPoints = new float[8];
    public final float[] tempPoints = new float[8];
    public final float[] point2 = new float[2];
    public final float[] sourcePoints;
    public PointF midPoint;
    public float oldDistance;
    public float oldRotation;
    public int pointerCount;
    public BaseLayer selectedLayer;
    public long lastTouchTime;
    public long downTime;
    public int touchState;
    public final Rect cropRect;
    public int minSize;
    public final float[] matrixValues;
    public boolean isDirty;
    public DisplayUtil backgroundRenderer;
    public Rect clipRect;
    public final List<BaseLayer> pendingLayers;
    public final int doubleTapTimeout;
    public int currentIndex;
    public List<AdLoader> adLoaders;
    public int layerIdCounter;
    public int moveCount;
    public int clickCount;
    public ValueAnimator animator;
    public List<AdLoader> subLoaders;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    public final Matrix cropMatrix;
    public float animStartX;
    public float animStartY;
    public float animEndX;
    public float animEndY;
    public final int longPressTimeout;
    public boolean isAnimating;
    public boolean isFlipped;
    public final boolean enableMagnet;
    public int lastAction;

    public act(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Changing to any mode other than 1 also clears the selection held by eventTracker. Setting
     * the same mode again does nothing, so the selection is not cleared twice.
     */
    private void setSelectMode(int i) {
        if (selectMode != i) {
            selectMode = i;
            if (i != 1) {
                eventTracker.clearSelection();
            }
        }
    }

    /**
     * The static accessors below let other classes read and write this view's fields. Each assign
     * method returns the value it stored, so a caller can assign and use the value in one
     * expression.
     */
    public static float touchDownYOf(act view) {
        return view.touchDownY;
    }

    public static BaseLayer assignSelectedLayer(act view, BaseLayer layer) {
        view.selectedLayer = layer;
        return layer;
    }

    public static float lastTouchXOf(act view) {
        return view.lastTouchX;
    }

    public static float assignLastTouchY(act view, float value) {
        view.lastTouchY = value;
        return value;
    }

    public static void applySelectMode(act view, int mode) {
        view.setSelectMode(mode);
    }

    public static int currentIndexOf(act view) {
        return view.currentIndex;
    }

    public static float lastTouchYOf(act view) {
        return view.lastTouchY;
    }

    public static void callRefreshView(act view) {
        view.refreshView();
    }

    public static int viewWidthOf(act view) {
        return view.viewWidth;
    }

    public static RegionListener stickerListenerOf(act view) {
        return view.stickerListener;
    }

    public static BaseLayer selectedLayerOf(act view) {
        return view.selectedLayer;
    }

    public static float assignDragStartX(act view, float value) {
        view.dragStartX = value;
        return value;
    }

    public static float touchDownXOf(act view) {
        return view.touchDownX;
    }

    public static int iconSizeOf(act view) {
        return view.iconSize;
    }

    public static AdLoader assignAdLoader(act view, AdLoader loader) {
        view.adLoader = loader;
        return loader;
    }

    public static float dragStartXOf(act view) {
        return view.dragStartX;
    }

    public static ImageAttacher cutoutOf(act view) {
        return view.cutout;
    }

    public static AdLoader adLoaderOf(act view) {
        return view.adLoader;
    }

    public static boolean isTouchingOf(act view) {
        return view.isTouching;
    }

    public static ValueAnimator animatorOf(act view) {
        return view.animator;
    }

    public static float assignDragStartY(act view, float value) {
        view.dragStartY = value;
        return value;
    }

    public static float assignLastTouchX(act view, float value) {
        view.lastTouchX = value;
        return value;
    }

    public static void callFinishTouch(act view) {
        view.finishTouch();
    }

    public static boolean canScaleOf(act view) {
        return view.canScale;
    }

    public static boolean canDragOf(act view) {
        return view.canDrag;
    }

    public static void callNotifyLayerChanged(act view) {
        view.notifyLayerChanged();
    }

    public static int clickCountOf(act view) {
        return view.clickCount;
    }

    public static BitmapLayer bitmapLayerOf(act view) {
        return view.bitmapLayer;
    }

    public static float dragStartYOf(act view) {
        return view.dragStartY;
    }

    public static float assignTouchDistance(act view, float value) {
        view.touchDistance = value;
        return value;
    }

    public static int selectModeOf(act view) {
        return view.selectMode;
    }

    public static void callMoveSelectedLayer(act view, float x, float y) {
        view.moveSelectedLayer(x, y);
    }

    public static StickerIcon activeIconOf(act view) {
        return view.activeIcon;
    }

    public static float touchDistanceOf(act view) {
        return view.touchDistance;
    }

    public static int iconPaddingOf(act view) {
        return view.iconPadding;
    }

    public static boolean isMovedOf(act view) {
        return view.isMoved;
    }

    public static int moveCountOf(act view) {
        return view.moveCount;
    }

    public static StickerIcon handleIconOf(act view) {
        return view.handleIcon;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public String getBackgroundBitmapToCacheKey() {
        return backgroundRenderer.bitmapCacheKey;
    }

    @Override
    public EditRendererBean getBackgroundEditRendererBean() {
        DisplayUtil layerElement = backgroundRenderer;
        return layerElement.editRendererBean;
    }

    @Override
    public DisplayUtil getBackgroundLayerElement() {
        return backgroundRenderer;
    }

    @Override
    public BaseLayer getBackgroundLayerMask() {
        return activeNode;
    }

    @Override
    public ColorFilter getColorFilter() {
        if (colorFilter != null) {
            return colorFilter;
        }
        return super.getColorFilter();
    }

    @Override
    public LayerGroup getCurrentEffectsSticker() {
        // Returns the first layer with layerType 3 that is also a LayerGroup. A type 3 layer of
        // any other class is skipped, and null comes back when no layer matches.
        if (stickers != null) {
            for (BaseLayer sticker : stickers) {
                if (sticker.layerType == 3) {
                    if (sticker instanceof LayerGroup) {
                        return (LayerGroup) sticker;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public List<LayerGroup> getCutoutLayerList() {
        List<LayerGroup> layers = new ArrayList<>();
        for (BaseLayer layer : stickers) {
            if (layer instanceof LayerGroup) {
                if (layer.isHidden() == false) {
                    DisplayUtil layerElement = layer.getLayerElement();
                    if (layerElement.elementType == 1) {
                        layers.add((LayerGroup) layer);
                    } else if (layerElement.maskType == 1) {
                        layers.add((LayerGroup) layer);
                    }
                }
            }
        }
        return layers;
    }

    public RectF getDisplayRect() {
        return cutout.getDisplayRect();
    }

    @Override
    public EditRendererBean getEditRendererBean() {
        // Once a layer is selected, editRenderer and the background are never consulted, even when
        // the selected layer has no bean of its own.
        if (selectedLayer != null) {
            if (selectedLayer instanceof LayerGroup) {
                return ((LayerGroup) selectedLayer).getStickerRendererBean();
            } else if (selectedLayer instanceof Picture) {
                return ((Picture) selectedLayer).getMaskRendererBean();
            }
            // A selected layer that is neither a LayerGroup nor a Picture gets a new, empty
            // bean on every call. Changes made to that bean are not kept anywhere.
            return new EditRendererBean();
        } else if (editRenderer != null) {
            return editRenderer;
        }
        // The background bean is created lazily and stored on the element, so later calls return
        // the same instance.
        DisplayUtil layerElement = backgroundRenderer;
        if (layerElement.editRendererBean == null) {
            layerElement.editRendererBean = new EditRendererBean();
        }
        return backgroundRenderer.editRendererBean;
    }

    /**
     * Turns on the drawing cache and returns the view's cached bitmap. The cache stays enabled
     * after this call.
     */
    public Bitmap getGraffitiBitmap() {
        setDrawingCacheEnabled(true);
        buildDrawingCache(true);
        return getDrawingCache(true);
    }

    @Nullable
    @Override
    public BaseLayer getHandingGroupLayer() {
        // A groupId of 0 means no group. If no layer has the group's id, the selected layer is
        // returned, and null is returned when nothing is selected.
        if (selectedLayer != null) {
            int groupId = selectedLayer.getGroupId();
            if (groupId != 0) {
                for (BaseLayer layer : stickers) {
                    if (layer.getLayerId() == groupId) {
                        return layer;
                    }
                }
            }
        }
        return selectedLayer;
    }

    @Override
    public BaseLayer getHandingLayer() {
        return selectedLayer;
    }

    @Override
    public int getImageAlphaVal() {
        return getImageAlpha();
    }

    @Override
    public Matrix getImageMatrix() {
        return cutout.getImageMatrix();
    }

    @Nullable
    @Override
    public RegionListener getLayerOperationListener() {
        return stickerListener;
    }

    @Override
    public List<BaseLayer> getLayersList() {
        return stickers;
    }
    public float downY;
    public boolean backgroundDeleteEnabled = true;
    public boolean deleteIconEnabled = true;
    public boolean operationIconTurnDownEnabled = false;
    public boolean iconsVisible ;
    public boolean transparentBackground;
    public float downX;
    public final Rect stickerClipRect;

    public int eraserType;
    public boolean enableDoubleClickTip = false;
    public int minClickDelayTime;

    public boolean showBorder;

    @Nullable
    public BitmapLayer watermarkLayer;
    public EditRendererBean editBean;
    public DisplayUtil displayUtil;

    public ImageAttacher layerGroup;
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
    public void setBackgroundEditRendererBean(EditRendererBean bean) {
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
    public void setOnScaleChangeListener(TransformListener listener) {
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
    public void setEditRendererBean(EditRendererBean bean) {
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
                    this.editBean = new EditRendererBean();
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
                    editBean = new EditRendererBean();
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
    public float touchY;
    public StickerIcon toggleHandle;
    public StickerIcon closeHandle;
    public int currentMode;
    public StickerIcon selectHandle;
    public StickerIcon releaseHandle;
    public float touchX;
    public int iconOffset;
    public boolean flipped;
    public StickerIcon resetHandle;
    public StickerIcon cancelHandle;
    public String hint;
    public StickerIcon tapHandle;
    public FilterTypeHolder filterType;
    public Drawable iconDrawable;
    public StickerIcon dragHandler;
    public boolean multiSelect = false;
    public RectF stickerRect = new RectF();
    public boolean locked = false;
    public final float[] cornerPoints = new float[8];
    public PointF downPoint;
    public float downDistance;
    public float downAngle;
    public BaseLayer selectedSticker;
    public LayerConfig backgroundConfig;
    public int undoCount;
    public List<PathLayer> pathLayers;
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
    public boolean isReadOnly = false;
    public int editMode = 0;
    public float prevDistance;
    public float scaleDelta;
    public Picture currentPicture;
    public BaseLayer pendingSticker;
    public LayerGroup cutoutSticker;
    public PathLayer pendingLoader;
    public int guideColor;
    public final Paint handlePaint = new Paint();
    public float startDistance;
    public float startAngle;
    public float touchStartX;
    public long lastDownTime;
    public boolean hasMoved;
    public long lastTapTime;
    public final Matrix drawMatrix = new Matrix();
    public final float[] pointBuffer = new float[2];
    public LinkedList<StringDecoder> handles = new LinkedList<>();
    public boolean showHandles = true;
    public int historyIndex;
    public List<PathLayer> history;
    public List<PathLayer> historyBackup;
    public final Matrix shaderMatrix;
    public float lastAngle;
    public float targetSize;
    public float minScale;
    public StickerIcon cornerIcon;
    public int rectTop;
    public int regionLeft;
    public int horizontalInset;
    public int regionRight;
    public BitmapShader bitmapShader;
    public boolean isTopLeft;
    public float baseHeight;
    public Paint borderPaint2;
    public int handleSize;
    public float regionWidth;
    public float centerX;
    public float graffitiY;

    @Override
    public boolean attachSticker(@Nullable BaseLayer sticker) {
        // A Picture is not in the sticker list: attaching the current picture again clears it, and
        // otherwise it links to the sticker whose layer id matches its target id.
        if (sticker instanceof Picture) {
            Picture backgroundSticker = (Picture) sticker;
            if (currentPicture == sticker) {
                currentPicture = null;
                selectedLayer = null;
                setSelectMode(2);
                invalidate();
                return true;
            }
            int gridType = backgroundSticker.getTargetId();
            for (BaseLayer st : stickers) {
                if (st.getLayerId() == gridType) {
                    // A matching sticker that is not a LayerGroup still returns true but changes
                    // nothing.
                    if (st instanceof LayerGroup cutout) {
                        cutout.setTarget(null);
                        selectedLayer = st;
                        invalidate();
                    }
                    return true;
                }
            }
            return false;
        } else if (stickers.contains(sticker)) {
            stickers.remove(sticker);
            if (selectedLayer == sticker) {
                selectedLayer = null;
                setSelectMode(0);
            }
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    public StickerView moveLayer(@NonNull BaseLayer sticker, int time, float location) {
        // Before layout the view has no size, so the animation is posted to run afterwards.
        if (ViewCompat.isLaidOut(this)) {
            animateLayer(sticker, time, location);
        } else {
            post(() -> animateLayer(sticker, time, location));
        }
        return this;
    }

    @Override
    public boolean delete() {
        BaseLayer layer = selectedLayer;
        // A Picture is only flagged as removed and reported; other layers go through deleteLayer.
        if (layer instanceof Picture) {
            layer.setRemoved(true);
            if (stickerListener != null) {
                stickerListener.onStickerDeleted(selectedLayer);
            }
            invalidate();
            return true;
        }
        return deleteLayer(layer);
    }

    @Override
    public boolean redo() {
        // Redo is only possible while historyIndex sits before the last entry.
        if (historyIndex >= history.size() - 1) {
            return false;
        }
        historyIndex++;
        applyHistory();
        invalidate();
        return true;
    }

    @Override
    public boolean selectLayer(BaseLayer sticker) {
        if (sticker == null) {
            selectedLayer = null;
            setSelectMode(0);
            invalidate();
            return false;
        }
        // currentPicture and topSticker are always selectable; other stickers are selected if
        // present in the list or if some listed sticker's layer id equals the given target id.
        if (sticker != currentPicture && sticker != topSticker) {
            int targetId = sticker.getTargetId();
            for (BaseLayer st : stickers) {
                if (st == sticker) {
                    selectedLayer = sticker;
                    setSelectMode(1);
                    invalidate();
                    return true;
                }
                if (st.getLayerId() == targetId) {
                    selectedLayer = sticker;
                    setSelectMode(1);
                    invalidate();
                    return true;
                }
            }
            selectedLayer = null;
            setSelectMode(0);
            invalidate();
            return false;
        }
        selectedLayer = sticker;
        setSelectMode(1);
        invalidate();
        return true;
    }

    @Override
    public void refresh() {
        postInvalidate();
    }

    public boolean canEdit() {
        return allowEdit;
    }

    /**
     * Adds the pending path to history and always resets drawing state, even when there was no
     * pending path.
     */
    public final void commitPendingPath() {
        if (pendingLoader != null) {
            int last = history.size() - 1;
            // Drop entries that were undone before adding the new one
            if (historyIndex < last) {
                // Entries after historyIndex are removed so a new path replaces the undone branch;
                // redo is no longer possible past this point.
                for (; last > historyIndex; last--) {
                    history.remove(last);
                }
            }
            history.add(pendingLoader);
            historyIndex++;
            pendingLoader = null;
            if (stickerListener != null) {
                stickerListener.onPathAdded();
            }
        }
        prevDistance = 0.0F;
        scaleDelta = 0.0F;
        drawMode = 0;
    }

    public void handleTouchMove(@NonNull MotionEvent event) {
        switch (touchState) {
            case 1:
                if (selectedLayer != null) {
                    // Each move starts from the matrix saved at touch-down, so offsets are
                    // absolute from the gesture start rather than accumulated.
                    drawMatrix.set(savedMatrix);
                    translateByTouch(event);
                    selectedLayer.setMatrix(drawMatrix);
                }
                break;
            case 2:
                if (selectedLayer != null) {
                    float fingerSpacing = getFingerSpacing(event);
                    float angle = getFingerAngle(event);
                    // minScale keeps the shorter side of the layer from shrinking below 1.5 *
                    // targetSize, capped at 1. Example: targetSize 40 and a 200x100 layer give
                    // min(1, 60/100) = 0.6.
                    float sizeConstraint = 3f * targetSize / 2;
                    float layerScale = Math.min(1f, sizeConstraint / Math.min(selectedLayer.getWidth(), selectedLayer.getHeight()));
                    minScale = layerScale;
                    float currentScale = getMatrixScale(savedMatrix);
                    // Scaling is allowed while fingers spread apart, or while the layer is still
                    // above minScale; pinching in at minScale leaves the matrix unchanged,
                    // rotation included.
                    if (fingerSpacing > startDistance || currentScale > minScale) {
                        drawMatrix.set(savedMatrix);
                        float scaleFactor = fingerSpacing / startDistance;
                        // Clamp the factor so the resulting scale never drops below minScale.
                        if (currentScale * scaleFactor < minScale) {
                            scaleFactor = minScale / currentScale;
                        }
                        drawMatrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
                        drawMatrix.postRotate(angle - startAngle, midPoint.x, midPoint.y);
                        selectedLayer.setMatrix(drawMatrix);
                    }
                }
                break;
            case 3:
                if (selectedLayer != null && activeIcon != null) {
                    activeIcon.onActionMove(this, event);
                }
                break;
        }
    }

    public void handleTouchUp(@NonNull MotionEvent event) {
        long now = SystemClock.uptimeMillis();
        // A touch that stayed within touchSlop of its down point counts as a tap; state 4 then
        // suppresses the click callback below unless the press lasted over one second.
        if (touchState == 1 && Math.abs(event.getX() - touchStartX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop && selectedLayer != null) {
            touchState = 4;
            // Double-tap needs the previous up within doubleTapTimeout and the release inside the
            // selected layer.
            if (now - lastTapTime < doubleTapTimeout && stickerListener != null && !isReadOnly && selectedLayer.contains(event.getX(), event.getY())) {
                stickerListener.onStickerDoubleTapped(selectedLayer);
            }
            if (now - lastDownTime > 1000L) {
                touchState = 1;
            }
        }
        if (touchState == 1 && selectedLayer != null && stickerListener != null) {
            stickerListener.onStickerClicked(selectedLayer);
        }
        touchState = 0;
        // Recorded on every up, so double-tap timing always measures from the last release.
        lastTapTime = now;
    }

    /** Draws a magnified copy of the bitmap around the touch point in a corner region. */
    public final void drawTopCorner(Canvas canvas) {
        // Magnifier runs only while drawMode is non-zero, and only when the touch point is more
        // than half a handleSize away from every view edge; otherwise nothing is drawn.
        if (!(drawMode == 0)) {
            if (!(centerX <= (handleSize / 2.0)) && !(centerX >= getWidth() - (handleSize / 2.0))) {
                if (!(graffitiY <= (handleSize / 2.0)) && !(graffitiY >= getHeight() - (handleSize / 2.0))) {
                    Bitmap bitmap = getGraffitiBitmap();
                    if (bitmap == null) {
                        return;
                    }
                    // When the touch is in the top-left quadrant the magnifier moves to the
                    // right-hand region so it does not sit under the finger.
                    if (!isTopLeft) {
                        canvas.drawRect(regionLeft, rectTop, regionLeft + regionWidth, rectTop + baseHeight, borderPaint2);
                        // A new shader is built on every draw, so a changed graffiti bitmap is
                        // always picked up.
                        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        Paint bitmapPaint = new Paint();
                        bitmapPaint.setShader(bitmapShader);
                        float scaleFactor = 2;
                        // Pivot for the 2x shader scale so the touch point lands at the region
                        // centre. Example: centerX 100, regionWidth 200, regionLeft 0 gives pivotX
                        // 100, and scaling by 2 about x=100 maps bitmap x 100 to view x 100, the
                        // region centre.
                        float pivotX = (centerX) * scaleFactor - (regionWidth / 2) - regionLeft;
                        float pivotY = (graffitiY) * scaleFactor - (baseHeight / 2) - rectTop;
                        shaderMatrix.reset();
                        shaderMatrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
                        bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
                        // The magnified image is inset by horizontalInset on each side, leaving
                        // the border rectangle visible as a frame.
                        canvas.drawRect(regionLeft + horizontalInset, rectTop + horizontalInset,
                                regionLeft + regionWidth - horizontalInset, rectTop + baseHeight - horizontalInset,
                                bitmapPaint);
                    } else {
                        canvas.drawRect(regionRight - regionWidth - regionLeft, rectTop,
                                regionRight - regionLeft, rectTop + baseHeight, borderPaint2);
                        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        Paint bitmapPaint = new Paint();
                        bitmapPaint.setShader(bitmapShader);
                        float scaleFactor = 2;
                        // Mirror of the other branch: the region sits at the right, so the pivot
                        // adds half the width and subtracts the region's left edge (regionRight -
                        // regionLeft) instead of regionLeft.
                        float pivotX = (centerX) * scaleFactor + (regionWidth / 2) - (regionRight - regionLeft);
                        float pivotY = (graffitiY) * scaleFactor - (baseHeight / 2) - rectTop;
                        shaderMatrix.reset();
                        shaderMatrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
                        bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
                        canvas.drawRect((regionRight - regionWidth) - regionLeft + horizontalInset,
                                rectTop + horizontalInset,
                                regionRight - regionLeft - horizontalInset,
                                rectTop + baseHeight - horizontalInset,
                                bitmapPaint);
                    }
                }
            }
        }
    }

    public final void drawVerticalGuide(Canvas canvas, float x) {
        canvas.drawLine(x, 0f, x, getHeight(), borderPaint);
    }

    public final void drawHorizontalGuide(Canvas canvas, float y) {
        canvas.drawLine(0f, y, getWidth(), y, borderPaint);
    }

    public final void updateQuadrant(float touchX, float touchY) {
        // True only when the point is in both the left half and the top half.
        isTopLeft = touchX < getWidth() / 2.0 && touchY < getHeight() / 2.0;
    }

    public final void drawEditModeBorder(Canvas canvas) {
        if (selectedLayer != null) {
            return;
        }
        if (editMode == 2) {
            if (cutoutSticker.isActive()) {
                RectF cutoutLocation = cutoutSticker.getBoundsRect();
                if (cutoutLocation == null) {
                    return;
                }
                guidePaint.setColor(guideColor);
                // Half the stroke width is inset so the border stays fully inside the view after
                // clamping to its edges.
                float inset = guidePaint.getStrokeWidth() / 2f;
                float left = Math.max(0f, cutoutLocation.left) + inset;
                float top = Math.max(0f, cutoutLocation.top) + inset;
                float right = Math.min(getWidth(), cutoutLocation.right) - inset;
                float bottom = Math.min(getHeight(), cutoutLocation.bottom) - inset;
                canvas.drawRect(left, top, right, bottom, guidePaint);
                if (!isReadOnly && !isLocked && showHandles) {
                    // Handle position is clamped to non-negative coordinates so the corner icon
                    // stays on screen when the cutout starts above or left of the view.
                    int startX = (int) cutoutLocation.left;
                    int startY = (int) cutoutLocation.top;
                    if (startX < 0) startX = 0;
                    if (startY < 0) startY = 0;
                    translateIcon(cornerIcon, startX + cornerIcon.getWidth(), startY + cornerIcon.getHeight(), 0f);
                    cornerIcon.draw(canvas, handlePaint);
                }
            }
        }
    }

    public final void translateByTouch(MotionEvent event) {
        float scaleFactor = event.getX() - touchStartX;
        float moveY = event.getY() - downY;
        drawMatrix.postTranslate(scaleFactor, moveY);
        // The layer centre is mapped through drawMatrix after the translation, giving its
        // on-screen position.
        PointF layerCenter = getActivePoint();
        if (isWithinBounds(event, layerCenter.x, layerCenter.y)) {
            return;
        }
        if (selectedLayer.isEditable() && checkIconTouch(event)) {
            return;
        }
        // Stop when the layer center is close to one of the handles
        for (int i = 0; i < handles.size(); i++) {
            StringDecoder handle = handles.get(i);
            PointF handleCenter = handle.getPosition();
            if (isNearHandle(event, layerCenter.x, layerCenter.y, handleCenter.x, handleCenter.y)) {
                return;
            }
        }
        eventTracker.notifyChanged();
    }

    @NonNull
    public PointF getActivePoint() {
        if (selectedLayer == null) {
            tempPoint.set(0.0f, 0.0f);
            return tempPoint;
        }
        (selectedLayer).getCenterPoint(tempPoint);
        pointBuffer[0] = tempPoint.x;
        pointBuffer[1] = tempPoint.y;
        drawMatrix.mapPoints(mappedPoints, pointBuffer);
        tempPoint.set(mappedPoints[0], mappedPoints[1]);
        return tempPoint;
    }

    /** Returns the point halfway between the first two pointers, or the origin when fewer are down. */
    @NonNull
    public PointF calculateMidPoint(@Nullable MotionEvent event) {
        // Also writes into the shared midPoint field, so the result changes the pivot used by
        // later pinch moves.
        if (event != null && event.getPointerCount() >= 2) {
            float x = (event.getX(0) + event.getX(1)) / 2.0F;
            float y = (event.getY(0) + event.getY(1)) / 2.0F;
            midPoint.set(x, y);
            return midPoint;
        }
        midPoint.set(0.0F, 0.0F);
        return midPoint;
    }
}
