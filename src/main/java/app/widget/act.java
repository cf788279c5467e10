/*
 * Implements an image view that shows a background picture and edits a stack of layers drawn over
 * it. The picture's zoom and pan go through the ImageAttacher held in cutout. The layers sit in
 * stickers, are painted from first to last in onDraw, and are moved, scaled and rotated by touch
 * through selectedLayer, savedMatrix and drawMatrix. onTouchEvent counts pointers, commits erase
 * strokes and feeds the gesture detector. It then passes the event either to handleTouch, which
 * steps touchState through down, move and up, or to the attacher. The constructor must run init
 * before the first layout, because setFrame calls the attacher; tracker holds the snap state that
 * the move, snap and guide-drawing methods share.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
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
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import app.ads.camera.module.util.ActionCallback;
import app.ads.camera.module.util.FloatPairListener;
import app.ads.camera.module.util.TransformListener;
import app.camera.preview.EditorLayerElement;
import app.drawing.EraseStroke;
import app.drawing.core.editor.layer.erase.MaskedPictureLayer;
import app.drawing.core.editor.layer.erase.LayerTransformSnapshot;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.BitmapLayer;
import app.drawing.erase.EraseLayer;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.sticker.touch.TouchController;
import app.editor.core.widget.layer.sticker.StickerSnapState;
import app.editor.layers.loader.BitmapCache;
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
import app.layer.touch.action.TouchHandler;
import app.media.DensityUtil;
import app.model.edit.FilterBean;
import app.shadow.ui.adapter.ScreenLayout;
import app.shadow.ui.adapter.WatermarkBean;
import app.sticker.layer.EditRendererBean;
import app.sticker.layer.IdGenerator;
import app.sticker.layer.PathLayer;
import app.sticker.layer.RegionListener;
import app.sticker.layer.StickerView;
import app.ui.editor.widget.photo.ImageAttacher;
import com.mmxjandroid.txcameracts.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Most state sits in public fields that other classes read and write through the static helpers
 * below. Many of them are scratch buffers or objects reused from one touch event or frame to the
 * next. A method that returns one of these objects, such as getCenterPoint or calculateMidPoint,
 * hands back the shared instance, and the next call overwrites it.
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
    public EraseStroke adLoader;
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
    public MaskedPictureLayer activeNode;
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
    public boolean isMoved = false;
    public int touchMode = 0;
    /**
     * Selection state: 0 means nothing is selected, 1 means a layer is selected for transforming,
     * and 2 is set by resetSelection and attachPicture when the selection is dropped but the view
     * is not locked. Change it through setSelectMode so that leaving mode 1 also clears tracker.
     */
    public int selectMode = 0;
    public PointF tempPoint = new PointF();
    public RectF displayRectF = new RectF();
    public LinkedList<LayerTransformSnapshot> decoders = new LinkedList<>();
    /**
     * Rebuilt by updateHandles each time drawLayerFrame runs, and read by findStickerAtPoint for
     * hit tests. The hit test therefore uses the icons and positions from the last frame that was
     * drawn.
     */
    public final List<StickerIcon> handleIcons = new ArrayList<>(4);
    public boolean canDrag = true;
    public boolean canScale = true;
    /**
     * Stacking order of the layers. Index 0 is painted first, at the bottom, and the last entry is
     * painted on top. addLayer and placeSticker anchor new layers next to the first layer of type
     * 3.
     */
    public final List<BaseLayer> stickers = new ArrayList<>();
    public final Paint dashPaint = new Paint();
    public final Paint dotPaint = new Paint();
    public Paint linePaint = new Paint();
    public boolean showGuides = false;
    public boolean isGroupMode = false;
    public Paint guidePaint = new Paint();
    /**
     * Copy of the selected layer's matrix taken at touch down, or at the moment a snap mode is
     * entered. Each move event rebuilds the transform from this copy, so offsets are measured from
     * the gesture start and do not add up from one event to the next.
     */
    public final Matrix savedMatrix = new Matrix();
    public final Matrix workMatrix = new Matrix();
    /**
     * Holds the four mapped corners as x,y pairs, filled by mapLayer for drawLayerFrame.
     * getActivePoint also writes its single mapped point into the first two slots.
     */
    public final float[] mappedPoints = new float[8];
    public final float[] tempPoints = new float[8];
    public final float[] point2 = new float[2];
    public final float[] sourcePoints;
    /**
     * Set on pointer down to the object that calculateMidPoint returns. That is the same object,
     * so the pinch pivot stays fixed until the next pointer down.
     */
    public PointF midPoint;
    /**
     * Distance between the first two pointers at pointer down. handleTouchMove divides the current
     * spacing by it to get the pinch factor; for example, 150 px over 100 px gives 1.5.
     */
    public float oldDistance;
    public float oldRotation;
    public int pointerCount;
    public BaseLayer selectedLayer;
    public long lastTouchTime;
    public long downTime;
    /**
     * Gesture phase: 0 idle, 1 one-finger drag, 2 pinch, 3 an icon owns the gesture, and 4 a tap
     * that handleTouchUp has recognised.
     */
    public int touchState;
    public final Rect cropRect;
    public int minSize;
    /**
     * Nine-slot scratch array shared by getMatrixValue, drawBackground and updateMatrixState. A
     * second read overwrites the first, so copy out a value before the next read.
     */
    public final float[] matrixValues;
    public boolean isDirty;
    public EditorLayerElement backgroundRenderer;
    public Rect clipRect;
    public final List<BaseLayer> pendingLayers;
    /**
     * System double-tap interval in milliseconds. handleTouchUp compares the time since the
     * previous touch up against it.
     */
    public final int doubleTapTimeout;
    public int currentIndex;
    public List<EraseStroke> adLoaders;
    public int layerIdCounter;
    public int moveCount;
    public int clickCount;
    public ValueAnimator animator;
    public List<EraseStroke> subLoaders;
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
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
    }

    /** The pieces' own set-ups (attacher, tracker and paint; corner icons; sizes) run in turn. */
    public act(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        android.view.ViewConfiguration config = android.view.ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        // tolerance, the snap distance used by snapTo and keepInBounds, is the scaled touch slop.
        // Snapping and tap detection therefore share one distance on a given screen.
        tolerance = touchSlop;
        doubleTapTimeout = android.view.ViewConfiguration.getDoubleTapTimeout();
        longPressTimeout = android.view.ViewConfiguration.getLongPressTimeout();
        sourcePoints = new float[8];
        matrixValues = new float[9];
        transformBuffer = new float[8];
        cropRect = new Rect();
        stickerClipRect = new Rect();
        viewRect = new Rect();
        regionRect = new Rect();
        cropMatrix = new Matrix();
        tempMatrix = new Matrix();
        shaderMatrix = new Matrix();
        scaleMatrix = new Matrix();
        pendingLayers = new ArrayList<>();
        drawList = new ArrayList<>();
        maxCount = Integer.MAX_VALUE;
        // allowEdit is final and true here, so handleTouchDown moves the selected layer to the end
        // of stickers on each touch down, which brings it to the top.
        allowEdit = true;
        enableMagnet = true;
        gestureListener = new GestureDetector.SimpleOnGestureListener();
        backgroundRenderer = new EditorLayerElement();
        clipRect = new Rect();
        clipBounds = new Rect();
        fullRect = new Rect();
        maskPaint = new Paint();
        bitmapPaint = new Paint();
        midPoint = new PointF();
        centerPoint = new PointF();
        adLoaders = new ArrayList<>();
        subLoaders = new ArrayList<>();
        pathLayers = new ArrayList<>();
        history = new ArrayList<>();
        historyBackup = new ArrayList<>();
        strokeHistory = new ArrayList<>();
        allLayers = new ArrayList<>();
        subLayers = new ArrayList<>();
        pathLayerList = new ArrayList<>();
        pathLayerBackup = new ArrayList<>();
        loaders = new ArrayList<>();
        // init creates the attacher and tracker. setSelectMode, setFrame and onTouchEvent use them
        // without null checks, so init has to run before any of those do.
        init();
        initIcons();
        initDimens();
    }

    /**
     * Changing to any mode other than 1 also clears the selection held by tracker. Setting
     * the same mode again does nothing, so the selection is not cleared twice.
     */
    private void setSelectMode(int i) {
        if (selectMode != i) {
            selectMode = i;
            if (i != 1) {
                tracker.clearSelection();
            }
        }
    }

    /**
     * The static helpers from here on each read one field, write one field, or call one method of
     * the given view. The assign forms return the value they stored, so a caller can use it inside
     * an expression.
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
        // Goes through setSelectMode, so a mode other than 1 also clears tracker's selection.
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

    public static EraseStroke assignAdLoader(act view, EraseStroke loader) {
        view.adLoader = loader;
        return loader;
    }

    public static float dragStartXOf(act view) {
        return view.dragStartX;
    }

    public static ImageAttacher cutoutOf(act view) {
        return view.cutout;
    }

    public static EraseStroke adLoaderOf(act view) {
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
        // Reaches the listener through updateSelectionChanged when a listener is set; otherwise it
        // does nothing.
        view.notifyStickerChanged();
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
        // toBitmapLayer stamps this key on a new erase layer's config, tying it to the cached
        // background picture.
        return backgroundRenderer.bitmapCacheKey;
    }

    @Override
    public EditRendererBean getBackgroundEditRendererBean() {
        EditorLayerElement layerElement = backgroundRenderer;
        return layerElement.editRendererBean;
    }

    @Override
    public EditorLayerElement getBackgroundLayerElement() {
        return backgroundRenderer;
    }

    @Override
    public BaseLayer getBackgroundLayerMask() {
        // The masked picture held in activeNode is treated as the background's mask. It is kept
        // outside stickers and drawn separately in onDraw.
        return activeNode;
    }

    @Override
    public ColorFilter getColorFilter() {
        // A filter set by updateColorFilter takes precedence over whatever the ImageView holds.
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
                // Layers are scanned from the bottom of the stack, so the lowest matching effects
                // layer is returned.
                if (sticker.getLayerType() == 3) {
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
        // Collects the visible LayerGroups whose record has elementType 1 or maskType 1, in
        // stacking order. Hidden groups are left out even when their record matches.
        List<LayerGroup> layers = new ArrayList<>();
        for (BaseLayer layer : stickers) {
            if (layer instanceof LayerGroup) {
                if (layer.isHidden() == false) {
                    EditorLayerElement layerElement = layer.getRecord();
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
        // The displayed picture's rectangle as the attacher maps it. The align and fit methods
        // below place layers against this rectangle.
        return cutout.getDisplayRect();
    }

    @Override
    public EditRendererBean getEditRendererBean() {
        // Order of precedence: the selected layer's own bean, then editRenderer, then the
        // background record's bean. The background bean is created on first use.
        if (selectedLayer != null) {
            if (selectedLayer instanceof LayerGroup) {
                return ((LayerGroup) selectedLayer).getStickerRendererBean();
            } else if (selectedLayer instanceof MaskedPictureLayer) {
                return ((MaskedPictureLayer) selectedLayer).getMaskRendererBean();
            }
            // A selected layer that is neither a LayerGroup nor a MaskedPictureLayer gets a new, empty
            // bean on every call. Changes made to that bean are not kept anywhere.
            return new EditRendererBean();
        } else if (editRenderer != null) {
            return editRenderer;
        }
        EditorLayerElement layerElement = backgroundRenderer;
        if (layerElement.editRendererBean == null) {
            // The new bean is stored back on the record, so later calls return and edit the same
            // object.
            layerElement.editRendererBean = new EditRendererBean();
        }
        return backgroundRenderer.editRendererBean;
    }

    public Bitmap getGraffitiBitmap() {
        // Leaves the drawing cache enabled and returns the cached picture of the whole view.
        // drawTopCorner uses it as the source for the magnifier.
        setDrawingCacheEnabled(true);
        buildDrawingCache(true);
        return getDrawingCache(true);
    }

    @Nullable
    @Override
    public BaseLayer getHandingGroupLayer() {
        if (selectedLayer != null) {
            // A group id of 0 means the layer has no group. Otherwise the layer whose layer id
            // equals the group id is returned; for example, a selected layer with group id 3
            // returns the sticker with layer id 3. When no layer matches, the selected layer
            // itself is returned.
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
        // Returns the live list rather than a copy, so changes a caller makes to it change the
        // stack that is drawn and hit-tested.
        return stickers;
    }
    public float downY;
    public boolean backgroundDeleteEnabled = true;
    public boolean deleteIconEnabled = true;
    public boolean operationIconTurnDownEnabled = false;
    public boolean iconsVisible ;
    public boolean transparentBackground;
    public float downX;
    /**
     * Clip area for the masked picture in onDraw and the target area for toBitmapLayer, the random
     * placement in placeSticker, and createPicture. A width of 0 makes those methods skip their
     * fit scale.
     */
    public final Rect stickerClipRect;

    /**
     * 0 is normal editing. Any other value is an erase mode: touch up or a second finger commits
     * the current stroke, and only multi-finger events reach the attacher.
     */
    public int eraserType;
    public boolean enableDoubleClickTip = false;
    public int minClickDelayTime;

    public boolean showBorder;

    @Nullable
    public BitmapLayer watermarkLayer;
    public EditRendererBean editBean;

    public ImageView.ScaleType pendingScaleType;
    public int penType= 0, penSize;

    public final Matrix tempMatrix;

    /**
     * Passed to each layer's draw call. onDraw treats 2 as drawing the handled group alone and
     * every other value as the full stack; commitPendingPath sets it back to 0.
     */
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
        // Only replaces the bean on the current background record. If setBackgroundLayerElement
        // swaps the record later, this bean does not carry over.
        backgroundRenderer.editRendererBean = bean;
        refreshBean();

    }

    @Override
    public void setTransparentBackgroundResId(int value) {
        transparentBackgroundResId = value;
        // The resource must be a bitmap drawable, because the result is cast to BitmapDrawable.
        transparentBitmap = ((BitmapDrawable) getResources().getDrawable(transparentBackgroundResId)).getBitmap();
    }



    public int getMinClickDelayTime() {
        return minClickDelayTime;
    }

    public boolean highlightWatermark() {
        BaseLayer baseLayer = watermarkLayer;
        // Returns false without changes when there is no watermark or it is hidden.
        if (baseLayer == null || baseLayer.hidden) return false;
        baseLayer.setHighlighted(true);
        watermarkLayer.recycle();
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
        // Paint order: background tiles, the picture, the masked picture, the layers for the draw
        // mode, the bitmap layer with the selection, then snap guides. Anything painted later
        // covers what came before.
        drawBackground(canvas);
        // The picture and masked picture are painted only while the bitmap passed to
        // setImageBitmap is present and not recycled.
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            super.onDraw(canvas);
            if (activeNode != null && !activeNode.hidden) {
                canvas.save();
                // The masked picture is clipped to the intersection of clipRect and
                // stickerClipRect, so it never spills outside the sticker area.
                canvas.clipRect(clipRect);
                canvas.clipRect(stickerClipRect, Region.Op.INTERSECT);
                // The current draw mode reaches the masked picture only while it is the selected
                // layer; otherwise it is drawn in mode 0.
                if (selectedLayer == activeNode) {
                    activeNode.draw(canvas, drawMode);
                } else {
                    activeNode.draw(canvas, 0);
                }
                canvas.restore();
            }
        }
        if (cutout != null && watermarkLayer != null) {
            // Keeps the watermark in register with the picture by copying the attacher's matrix
            // before every frame.
            watermarkLayer.setMatrix(cutout.getMatrix());
        }
        // Modes 1 and 0 both draw the full stack with the selection on top; only mode 2 draws the
        // handled group alone.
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
        backgroundRenderer.filterBean = filterData;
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
                // Down point for the whole gesture. startTouch starts an erase stroke here when an
                // eraser is on and a LayerGroup is selected.
                this.downX = event.getX();
                this.downY = event.getY();
                // Where a drag and a tap of the selected layer are measured from.
                this.touchStartX = this.downX;
                this.pointerCount = 1;
                startTouch(downX, downY);
                break;
            case 1:
                // On the last finger up the count goes back to 1, so a missed pointer-up event
                // cannot leave the count too high for the next gesture.
                this.pointerCount = 1;
                // In erase mode, lifting the finger stops any running layer animation and moves
                // the stroke in progress into the erase layer's list.
                if (eraserType != 0) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    commitStroke();
                    invalidate();
                    break;
                }
                break;
            case 5:
                this.pointerCount++;
                // A second finger in erase mode ends the current stroke, so the pinch that follows
                // pans or zooms the picture instead of erasing.
                if (eraserType != 0) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    commitStroke();
                    break;
                }
                break;
            case 6:
                this.pointerCount--;
                break;
        }

        // The attacher receives the count worked out above before it sees the event.
        cutout.setPointerCount(pointerCount);
        // Long press is turned off on every event, so the detector only reports taps and scrolls.
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.onTouchEvent(event);
        // Without an eraser, events go to layer handling when a layer is selected or the select
        // mode is 1, and to the attacher otherwise. With an eraser on, only multi-finger events
        // reach the attacher.
        if (eraserType == 0) {
            if (selectMode == 1 || selectedLayer != null) {
                handleTouch(event);
            } else {
                cutout.handleTouch(event);
            }
        } else if (pointerCount > 1) {
            cutout.handleTouch(event);
        }
        return true;
    }


    @Override
    public void setZoomable(boolean enable) {
        cutout.setZoomable(enable);
    }

    @Override
    public float getScale() {
        return cutout.getScale();
    }

    @Override
    public ScaleType getScaleType() {
        return cutout.getScaleType();
    }

    @Override
    public void setOnViewDragListener(FloatPairListener listener) {
        cutout.setViewDragListener(listener);
    }

    @Override
    public void setOnScaleChangeListener(TransformListener listener) {
        cutout.setOnScaleChangeListener(listener);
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
        // The attacher may not exist yet when this runs. In that case the type is kept in
        // pendingScaleType, and init applies it once the attacher is created.
        if (cutout == null) {
            pendingScaleType = scaleType;
        } else {
            cutout.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (cutout != null) {
            // After a new image the attacher recomputes its matrix; before init there is nothing
            // to update.
            cutout.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (cutout != null) {
            cutout.update();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if(cutout!=null){
            cutout.getPicture();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The watermark is recycled when the picture's size changes; for example, 1080x1920
        // replaced by 720x1280 recycles it, while another 1080x1920 picture keeps it. A null on
        // either side also counts as a change.
        if (watermarkLayer != null && isSizeDifferent(cacheBitmap, bm)) {
            watermarkLayer.recycle();
        }
        cacheBitmap = bm;
        super.setImageBitmap(bm);
        if(cutout!=null){
            cutout.getPicture();
        }
    }

    @Override
    public void setBgImageBitmap(Bitmap bm) {
        setImageBitmap(bm);
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // setFrame calls the attacher without a null check, so the attacher must exist before the
        // first layout.
        if (changed) {
            cutout.update();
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
    public void setBackgroundLayerMask(MaskedPictureLayer picture) {
        // If the old mask was selected, the selection follows the new mask, so the handled layer
        // never points at a mask that has been replaced.
        if (selectedLayer == activeNode) {
            selectedLayer = picture;
        }
        activeNode = picture;
    }

    @Override
    public void setBackgroundLayerElement(EditorLayerElement displayUtil) {
        // A null record is ignored, so the background always keeps a record to read.
        if (displayUtil != null) {
            this.backgroundRenderer = displayUtil;
        }
    }

    @Override
    public void setEnableDoubleClickTip(boolean enableDoubleClickTip) {
        this.enableDoubleClickTip = enableDoubleClickTip;
    }

    @Override
    public void setLockedHandlingLayer(boolean lockedHandlingLayer) {
        // Setting the same value again skips the redraw.
        if (lockedHandling == lockedHandlingLayer) {
            return;
        }
        lockedHandling = lockedHandlingLayer;
        invalidate();
    }

    public boolean lockedHandling = false;

    @Override
    public void setEraserType(int eraserType) {
        // Any non-zero eraser type turns on the attacher's erase mode, and 0 turns it off.
        this.eraserType = eraserType;
        if (eraserType == 0) {
            cutout.setEraseMode(false);
        }else {
            cutout.setEraseMode(true);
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
        // Where the bean goes depends on selectMode. In mode 0 it goes to every group and its mask
        // and to the masked picture, and is also merged into editBean. In mode 1 it goes to the
        // selected layer only. In mode 2 it is only merged into editBean.
        if (bean == null) {
            return;
        }
        switch (selectMode) {
            case 0:
                for (BaseLayer sticker : stickers) {
                    if (sticker instanceof LayerGroup) {
                        LayerGroup stickerLayer = (LayerGroup) sticker;
                        stickerLayer.applyEditBean(bean);
                        MaskedPictureLayer mainLayer = stickerLayer.getMaskLayer();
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
            case 1:
                if (selectedLayer != null) {
                    if (selectedLayer instanceof LayerGroup) {
                        ((LayerGroup) selectedLayer).applyEditBean(bean);
                    } else if (selectedLayer instanceof MaskedPictureLayer) {
                        ((MaskedPictureLayer) selectedLayer).applyEditBean(bean);
                    }
                    invalidate();
                    return;
                }
                return;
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
        // Compares by reference and removes the first occurrence. A layer that was not in the list
        // is still appended, so this call also adds new layers.
        for (BaseLayer item : stickers) {
            if (item == layer) {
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
        // A non-watermark group whose record has typeCode 1 wins at once. Otherwise the first
        // group with mainFlag 1 is returned. For example, stickers [A mainFlag 1, B typeCode 1]
        // return B, and [A mainFlag 1, C] return A.
        LayerGroup fallback = null;
        for (BaseLayer sticker : stickers) {
            if ((sticker instanceof LayerGroup) && !sticker.isWatermark()) {
                EditorLayerElement info = sticker.getRecord();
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
    public EditorLayerElement backgroundConfig;
    public int undoCount;
    public List<PathLayer> pathLayers;
    /**
     * widthMin through heightMin are fractions of the sticker clip area. placeSticker's random
     * placement draws a size between each pair.
     */
    public float widthMax;
    public float widthMin;
    public float heightMax;
    public float heightMin;
    public final int maxCount;
    public final boolean allowEdit;

    public StickerView setFlipped(boolean z) {
        // Only sets the flag and redraws; no matrix or bitmap is changed here.
        this.flipped = z;
        this.invalidate();
        return this;
    }

    @Override
    public int indexOfSticker(BaseLayer baseSticker) {
        if (baseSticker == null) {
            return -1;
        }
        return this.stickers.indexOf(baseSticker);
    }

    public void initIcons() {
        // Builds eight corner icons, each with its own touch handler. Of these, only dragHandler
        // is also one of the icons that updateHandles puts into handleIcons.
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
    public MaskedPictureLayer toBitmapLayer(Bitmap bitmap) {
        // The first call builds the masked picture over an erase layer that wraps the current
        // picture. That erase layer carries the background cache key and the picture's matrix.
        // Later calls swap in the new bitmap and clear the flip.
        if (this.activeNode == null) {
            EraseLayer eraseLayer = new EraseLayer(new EditorLayerElement(), this.cacheBitmap);
            eraseLayer.getConfig().cacheKey = getBackgroundBitmapToCacheKey();
            eraseLayer.setMatrix(getImageMatrix());
            this.activeNode = new MaskedPictureLayer(eraseLayer, new EditorLayerElement(), bitmap);
        } else {
            this.activeNode.setBitmap(bitmap);
            this.activeNode.setFlipped(false);
        }
        // The matrix is reset before centring, so the old position never carries over. initLayer
        // adds a centring translation, and the fit scale about the view centre then keeps it
        // centred.
        this.activeNode.getMatrix().reset();
        initLayer(this.activeNode, 1);
        Rect stickerClipRect = getStickerClipRect();
        if (stickerClipRect.width() != 0) {
            // Fits the bitmap inside the sticker clip area. For example, a 1000x800 area and a
            // 500x800 bitmap give min(2.0, 1.0) = 1.0.
            float min = Math.min((stickerClipRect.width() * 1.0f) / bitmap.getWidth(), (stickerClipRect.height() * 1.0f) / bitmap.getHeight());
            this.activeNode.getMatrix().postScale(min, min, getWidth() / 2, getHeight() / 2);
        }
        this.selectedLayer = this.activeNode;
        setSelectMode(1);
        invalidate();
        return this.activeNode;
    }

    public final boolean isSizeDifferent(Bitmap bitmap, Bitmap bitmap2) {
        // Null on either side counts as different, so a first bitmap or a cleared one always
        // reports a change.
        return bitmap == null || bitmap2 == null || bitmap.getWidth() != bitmap2.getWidth() || bitmap.getHeight() != bitmap2.getHeight();
    }

    public final void updateColorFilter() {
        FilterTypeHolder filterType = this.filterType;
        // The view's own filter type overrides the background record's type.
        if (filterType == null) {
            filterType = this.backgroundRenderer.filterType;
        }
        if (filterType == null) {
            // With no filter type, the filter is cleared and the image alpha is reset to fully
            // opaque, 255.
            setColorFilter(null);
            setImageAlpha(255);
        } else {
            this.colorFilter = ColorFilterFactory.create(filterType);
            setColorFilter(this.colorFilter);
        }
    }

    public void cacheBackground() {
        if (this.cacheBitmap != null) {
            // Each call takes a new id, so each call stores another cache entry for the same
            // bitmap. backgroundConfig must be set before this runs.
            this.backgroundConfig.cacheKey = String.valueOf(IdGenerator.nextId());
            BitmapCache.getInstance().put(this.backgroundConfig.cacheKey, this.cacheBitmap);
        }
    }

    public boolean undo() {
        // Allowed while undoCount is 0 or more, so a count of 2 allows three undos (2 to 1, 1 to
        // 0, 0 to -1), and the fourth call returns false. canUndo applies the same test.
        if (this.undoCount < 0) {
            return false;
        }
        this.undoCount--;
        notifyChange();
        invalidate();
        return true;
    }

    public void onReleased() {
        releaseSticker(this.selectedLayer);
    }

    public boolean handleTouchDown(@NonNull MotionEvent motionEvent) {
        this.touchX = motionEvent.getX();
        this.touchY = motionEvent.getY();
        // The icon hit test uses the touch point stored just above, against icon positions from
        // the last drawn frame.
        this.activeIcon = findStickerAtPoint();
        boolean handled = false;
        // In multi-select, touching any icon other than the multi or cancel handle ends the down
        // event with false.
        if (this.activeIcon != null && this.multiSelect && !isStickerLayer(this.activeIcon)) {
            return false;
        }
        this.touchState = 1;
        this.downTime = SystemClock.uptimeMillis();
        // downPoint is the same object that getCenterPoint returns, so a later getCenterPoint call
        // also moves it. The distance and angle from the layer centre to the finger are the bases
        // for scaleRotate.
        this.downPoint = getCenterPoint();
        this.downDistance = distance(this.downPoint.x, this.downPoint.y, this.touchX, this.touchY);
        this.downAngle = angleBetween(this.downPoint.x, this.downPoint.y, this.touchX, this.touchY);
        if (this.activeIcon != null) {
            // An icon takes over the gesture. Later move events go to the icon through touchState
            // 3.
            this.touchState = 3;
            this.activeIcon.onTouch(this, motionEvent);
        } else if (this.selectedLayer != null) {
            handled = true;
        }
        if (this.selectedLayer != null) {
            // The matrix at touch down. Drag and pinch rebuild the transform from this copy.
            this.savedMatrix.set(this.selectedLayer.getMatrix());
            if (this.allowEdit) {
                this.stickers.remove(this.selectedLayer);
                this.stickers.add(this.selectedLayer);
            }
            updateMatrixState();
        }
        invalidate();
        // Returns true when an icon or a selected layer exists, and false when neither does,
        // letting the caller pass the event on.
        if (this.activeIcon == null && this.selectedLayer == null) {
            return handled;
        }
        return true;
    }

    public float pointerAngle(@Nullable MotionEvent motionEvent) {
        // Angle in degrees of the line between the first two pointers, through angleBetween. It is
        // 0 when fewer than two pointers are down.
        if (motionEvent != null && motionEvent.getPointerCount() >= 2) {
            return angleBetween(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
        }
        return 0.0f;
    }

    public void placeSticker(@NonNull BaseLayer sticker, int type, float scale) {
        // Bit 32 of type chooses random placement along the bottom of the sticker clip area.
        // Without it, the layer is centred and scaled to fit a square whose side comes from a
        // dimension resource chosen by layer type.
        if ((type & 32) <= 0) {
            initLayer(sticker, type);
            float fitScale;
            float scaleY;
            if (sticker.getLayerType() == 1) {
                fitScale = getResources().getDimension(R.dimen.cj) / sticker.getWidth();
                scaleY = getResources().getDimension(R.dimen.cj) / sticker.getHeight();
            } else {
                fitScale = getResources().getDimension(R.dimen.g3) / sticker.getWidth();
                scaleY = getResources().getDimension(R.dimen.g3) / sticker.getHeight();
            }
            // The smaller of the two ratios is kept so both sides fit. For example, a 300 px
            // square and a 600x400 sticker give 0.5 and 0.75, and 0.5 is used.
            if (fitScale > scaleY) {
                fitScale = scaleY;
            }
            // A scale of 0 asks for the fit scale; any other value is used as given.
            if (scale == 0.0f) {
                scale = fitScale;
            }
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        } else {
            // Random size, and one of three horizontal slots along the bottom of the clip rect
            Rect stickerClipRect = getStickerClipRect();
            if (stickerClipRect.width() != 0) {
                int nextInt = new Random().nextInt(100);
                // One random number from 0 to 99 sets both the size and the slot. The size lies
                // between the min and max fractions of the clip area's longer side. For example, a
                // 900x1200 area at the origin, heightMin 0.2, heightMax 0.4 and n = 50 give 240 +
                // 120 = 360.
                float width = stickerClipRect.height() > stickerClipRect.width() ? (stickerClipRect.height() * this.heightMin) + (((stickerClipRect.height() * (this.heightMax - this.heightMin)) * nextInt) / 100.0f) : (stickerClipRect.width() * this.widthMin) + (((stickerClipRect.width() * (this.widthMax - this.widthMin)) * nextInt) / 100.0f);
                float min = Math.min(width / sticker.getWidth(), width / sticker.getHeight());
                // Continuing that example, a 180x90 sticker gets scale min(2, 4) = 2, and slot 50
                // % 3 = 2 centres it at two thirds of the width: left = 600 - 180 = 420, top =
                // 1200 - 180 = 1020.
                int slot = nextInt % 3;
                sticker.getMatrix().postScale(min, min, 0.0f, 0.0f);
                float left;
                switch (slot) {
                    case 0:
                        left = (stickerClipRect.left + (stickerClipRect.width() / 3.0f)) - ((sticker.getWidth() * min) / 2.0f);
                        break;
                    case 1:
                        left = (stickerClipRect.left + (stickerClipRect.width() / 2.0f)) - ((sticker.getWidth() * min) / 2.0f);
                        break;
                    case 2:
                        left = (stickerClipRect.left + ((stickerClipRect.width() * 2.0f) / 3.0f)) - ((sticker.getWidth() * min) / 2.0f);
                        break;
                    default:
                        left = 0.0f;
                        break;
                }
                float top = (stickerClipRect.top + stickerClipRect.height()) - (sticker.getHeight() * min);
                sticker.getMatrix().postTranslate(left, top);
            }
        }
        // A locked sticker is placed but not selected; the select mode still becomes 1.
        if (!sticker.isLocked()) {
            this.selectedLayer = sticker;
        }
        setSelectMode(1);
        boolean found = false;
        int index = 0;
        BaseLayer baseLayer = null;
        while (true) {
            if (index >= this.stickers.size()) {
                break;
            }
            // Finds the first layer of type 3, if any, to anchor the insertion.
            BaseLayer baseLayer2 = this.stickers.get(index);
            if (baseLayer2.getLayerType() == 3) {
                baseLayer = baseLayer2;
                found = true;
                break;
            }
            index++;
        }
        // A new type 3 layer takes the place of the existing one, or goes to the bottom when there
        // is none, and is remembered as topSticker. Other layers go just above the first type 3
        // layer, or at the bottom when there is none.
        if (sticker.getLayerType() == 3) {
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
            this.stickerListener.onCreated(sticker);
        }
        invalidate();
    }

    public BaseLayer getBaseSticker() {
        // First layer, from the bottom, whose config type is 1, or null when none has it.
        for (BaseLayer next : this.stickers) {
            if (next.getConfig().type == 1) {
                return next;
            }
        }
        return null;
    }

    public final void drawAll(Canvas canvas) {
        // While the masked picture is selected, the stack is not painted at all. Otherwise the
        // stack is painted and the selected layer is painted again after it, which puts it above
        // every other layer.
        if (this.selectedLayer != this.activeNode) {
            drawLayers(canvas);
        }
        drawSticker(canvas, this.selectedLayer);
    }
    public boolean isReadOnly = false;
    public int editMode = 0;
    public float prevDistance;
    public float scaleDelta;
    public MaskedPictureLayer currentPicture;
    public BaseLayer pendingSticker;
    public LayerGroup cutoutSticker;
    public PathLayer pendingLoader;
    public int guideColor;
    public final Paint handlePaint = new Paint();
    public float startDistance;
    public float startAngle;
    /**
     * X of the last ACTION_DOWN. Together with downY it is the origin for drag offsets and the tap
     * test.
     */
    public float touchStartX;
    public long lastDownTime;
    public boolean hasMoved;
    /**
     * Time of the previous touch up, whether it was a tap or a drag.
     */
    public long lastTapTime;
    public final Matrix drawMatrix = new Matrix();
    public final float[] pointBuffer = new float[2];
    /**
     * Snapshots of the other layers' positions, built by rebuildHandles. translateByTouch and
     * snapToNearestHandle compare the moving layer against them.
     */
    public LinkedList<LayerTransformSnapshot> handles = new LinkedList<>();
    public boolean showHandles = true;
    /**
     * Index of the newest applied entry in history. Entries after it are redo steps, which
     * commitPendingPath drops before adding a new one.
     */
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

    public boolean attachPicture(@Nullable BaseLayer sticker) {
        // A MaskedPictureLayer is not in the sticker list: attaching the current picture again clears it, and
        // otherwise it links to the sticker whose layer id matches its target id.
        if (sticker instanceof MaskedPictureLayer) {
            MaskedPictureLayer backgroundSticker = (MaskedPictureLayer) sticker;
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
            // A layer in stickers is removed. The selection is cleared only when it was that
            // layer. A layer that is not in the list returns false.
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

    public StickerView moveLayer(@NonNull BaseLayer sticker, int time, float location) {
        // Before the first layout the animation is posted to run after it; once laid out it starts
        // at once.
        if (ViewCompat.isLaidOut(this)) {
            animateLayer(sticker, time, location);
        } else {
            post(() -> animateLayer(sticker, time, location));
        }
        return this;
    }

    public boolean delete() {
        BaseLayer layer = selectedLayer;
        // A MaskedPictureLayer is only flagged as removed and reported; other layers go through deleteLayer.
        if (layer instanceof MaskedPictureLayer) {
            layer.setRemoved(true);
            if (stickerListener != null) {
                stickerListener.onRemoved(selectedLayer);
            }
            invalidate();
            return true;
        }
        // With nothing selected, deleteLayer finds nothing to remove and returns false.
        return deleteLayer(layer);
    }

    public boolean redo() {
        // Moves forward while the index is before the last entry. For example, history size 3 and
        // index 1 allow one redo to index 2, after which this returns false.
        if (historyIndex >= history.size() - 1) {
            return false;
        }
        historyIndex++;
        applyHistory();
        invalidate();
        return true;
    }

    public boolean selectLayer(BaseLayer sticker) {
        // A null argument clears the selection and returns false.
        if (sticker == null) {
            selectedLayer = null;
            setSelectMode(0);
            invalidate();
            return false;
        }
        // The current picture and topSticker are selected directly. Any other layer is accepted in
        // the same pass if it is in stickers, or if some sticker's layer id equals its target id,
        // as a mask does for its owner.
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
            // Nothing matched, so the selection is cleared rather than left on a stale layer.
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

    public final void commitPendingPath() {
        if (pendingLoader != null) {
            int last = history.size() - 1;
            // Drop entries that were undone before adding the new one
            if (historyIndex < last) {
                // For example, with 5 entries and historyIndex 2, entries 4 and 3 are removed. The
                // new path then makes 4 entries, with historyIndex 3.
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
        // These resets run even when no path was pending, so the drawing state always ends in mode
        // 0.
        prevDistance = 0.0F;
        scaleDelta = 0.0F;
        drawMode = 0;
    }

    public void handleTouchMove(@NonNull MotionEvent event) {
        switch (touchState) {
            // Drag: the matrix is rebuilt from the touch-down copy plus the full finger offset
            // since the down point.
            case 1:
                if (selectedLayer != null) {
                    drawMatrix.set(savedMatrix);
                    translateByTouch(event);
                    selectedLayer.setMatrix(drawMatrix);
                }
                break;
            case 2:
                if (selectedLayer != null) {
                    float fingerSpacing = getPinchDistance(event);
                    float angle = pointerAngle(event);
                    // The smallest allowed scale makes the shorter side no smaller than 1.5 times
                    // targetSize, and never more than 1. For example, targetSize 100 and a 600x400
                    // layer give 150/400 = 0.375.
                    float sizeConstraint = 3f * targetSize / 2;
                    float layerScale = Math.min(1f, sizeConstraint / Math.min(selectedLayer.getWidth(), selectedLayer.getHeight()));
                    minScale = layerScale;
                    float currentScale = getMatrixScale(savedMatrix);
                    // Pinching inward is ignored once the layer is at the minimum, while spreading
                    // always applies.
                    if (fingerSpacing > oldDistance || currentScale > minScale) {
                        drawMatrix.set(savedMatrix);
                        float scaleFactor = fingerSpacing / oldDistance;
                        // The factor is clamped so the result does not go below the minimum. For
                        // example, current scale 0.5 and a ratio of 0.6 would give 0.3, so the
                        // factor becomes 0.375/0.5 = 0.75.
                        if (currentScale * scaleFactor < minScale) {
                            scaleFactor = minScale / currentScale;
                        }
                        drawMatrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
                        // Rotation is the change in pointer angle since pointer down, applied
                        // about the same midpoint as the scale.
                        drawMatrix.postRotate(angle - oldAngle, midPoint.x, midPoint.y);
                        selectedLayer.setMatrix(drawMatrix);
                    }
                }
                break;
            case 3:
                if (selectedLayer != null && activeIcon != null) {
                    // An icon gesture gets move events only while a layer is still selected.
                    activeIcon.onActionMove(this, event);
                }
                break;
        }
    }

    public void handleTouchUp(@NonNull MotionEvent event) {
        long now = SystemClock.uptimeMillis();
        // A tap means the gesture stayed a drag and the finger ended within the touch slop of the
        // down point on both axes, with a layer selected.
        if (touchState == 1 && Math.abs(event.getX() - touchStartX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop && selectedLayer != null) {
            touchState = 4;
            // A second tap within the double-tap interval and inside the layer reports a double
            // tap. For example, ups at 5000 ms and 5200 ms with a 300 ms interval count; 5400 ms
            // would not.
            if (now - lastTapTime < doubleTapTimeout && stickerListener != null && !isReadOnly && selectedLayer.contains(event.getX(), event.getY())) {
                stickerListener.onStickerDoubleTapped(selectedLayer);
            }
            // A press held longer than 1000 ms is treated as a drag again, so it reports onTouched
            // below instead of staying a tap.
            if (now - downTime > 1000L) {
                touchState = 1;
            }
        }
        // onTouched fires after drags and long presses, not after quick taps.
        if (touchState == 1 && selectedLayer != null && stickerListener != null) {
            stickerListener.onTouched(selectedLayer);
        }
        touchState = 0;
        lastTapTime = now;
    }

    /** Draws a magnified copy of the bitmap around the touch point in a corner region. */
    public final void drawTopCorner(Canvas canvas) {
        // Nothing is drawn in draw mode 0, or when the touch point lies within half a handle size
        // of any view edge.
        if (!(drawMode == 0)) {
            if (!(centerX <= (handleSize / 2.0)) && !(centerX >= getWidth() - (handleSize / 2.0))) {
                if (!(graffitiY <= (handleSize / 2.0)) && !(graffitiY >= getHeight() - (handleSize / 2.0))) {
                    Bitmap bitmap = getGraffitiBitmap();
                    if (bitmap == null) {
                        return;
                    }
                    if (!isTopLeft) {
                        // Away from the top-left quarter, the magnifier sits at regionLeft. A
                        // touch in the top-left quarter moves it to the mirrored spot at the
                        // right, so it does not sit under the finger.
                        canvas.drawRect(regionLeft, rectTop, regionLeft + regionWidth, rectTop + baseHeight, borderPaint2);
                        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        Paint bitmapPaint = new Paint();
                        bitmapPaint.setShader(bitmapShader);
                        float scaleFactor = 2;
                        // Scaling by 2 about pivot p maps x to 2x - p, so this pivot lands the
                        // touch point at the region's centre. For example, centerX 300,
                        // regionWidth 200 and regionLeft 20 give p = 480, and 300 maps to 120 = 20
                        // + 100.
                        float pivotX = (centerX) * scaleFactor - (regionWidth / 2) - regionLeft;
                        float pivotY = (graffitiY) * scaleFactor - (baseHeight / 2) - rectTop;
                        shaderMatrix.reset();
                        shaderMatrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
                        bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
                        // The picture is inset by horizontalInset inside the white frame drawn
                        // first, leaving a border.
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
                        // Same mapping for the right-hand spot: the touch point lands at
                        // regionRight - regionLeft - regionWidth / 2, the centre of that box.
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
        // Guides span the whole view height, and the next method's guides span the whole width,
        // drawn with the red border paint.
        canvas.drawLine(x, 0f, x, getHeight(), borderPaint);
    }

    public final void drawHorizontalGuide(Canvas canvas, float y) {
        canvas.drawLine(0f, y, getWidth(), y, borderPaint);
    }

    public final void updateQuadrant(float touchX, float touchY) {
        // True only when the touch is in the top-left quarter; drawTopCorner reads it to pick the
        // magnifier's side.
        isTopLeft = touchX < getWidth() / 2.0 && touchY < getHeight() / 2.0;
    }

    public final void drawEditModeBorder(Canvas canvas) {
        // The cutout frame shows only with nothing selected and in edit mode 2.
        if (selectedLayer != null) {
            return;
        }
        if (editMode == 2) {
            if (cutoutSticker.isVisible()) {
                RectF cutoutLocation = cutoutSticker.getBounds();
                if (cutoutLocation == null) {
                    return;
                }
                guidePaint.setColor(guideColor);
                // Insetting by half the stroke width keeps the whole stroke inside the clamped
                // rectangle; a 4 px stroke is inset 2 px on each side.
                float inset = guidePaint.getStrokeWidth() / 2f;
                float left = Math.max(0f, cutoutLocation.left) + inset;
                float top = Math.max(0f, cutoutLocation.top) + inset;
                float right = Math.min(getWidth(), cutoutLocation.right) - inset;
                float bottom = Math.min(getHeight(), cutoutLocation.bottom) - inset;
                canvas.drawRect(left, top, right, bottom, guidePaint);
                if (!isReadOnly && !isLocked && showHandles) {
                    // The corner icon sits one icon size in from the cutout's top-left corner,
                    // which is clamped to 0 so the icon stays on screen.
                    int startX = (int) cutoutLocation.left;
                    int startY = (int) cutoutLocation.top;
                    if (startX < 0) startX = 0;
                    if (startY < 0) startY = 0;
                    placeIcon(cornerIcon, startX + cornerIcon.getWidth(), startY + cornerIcon.getHeight(), 0f);
                    cornerIcon.draw(canvas, handlePaint);
                }
            }
        }
    }

    public final void translateByTouch(MotionEvent event) {
        // Offset of the finger from the down point, added to drawMatrix, which handleTouchMove has
        // just reset to the touch-down copy.
        float scaleFactor = event.getX() - touchStartX;
        float moveY = event.getY() - downY;
        drawMatrix.postTranslate(scaleFactor, moveY);
        // The following checks only decide whether tracker is told. The translation above has
        // already been applied in every case.
        PointF layerCenter = getActivePoint();
        // No notice while the layer's centre lies within the touch slop of the view centre.
        if (isWithinCenter(event, layerCenter.x, layerCenter.y)) {
            return;
        }
        // No notice while an editable layer's icon is under the last touch point.
        if (selectedLayer.isEditable() && checkIconTouch(event)) {
            return;
        }
        // Stop when the layer center is close to one of the handles
        for (int i = 0; i < handles.size(); i++) {
            // No notice while the layer's centre lies within the slop of another layer's snapshot
            // centre.
            LayerTransformSnapshot handle = handles.get(i);
            PointF handleCenter = handle.getCenter();
            if (isWithinRange(event, layerCenter.x, layerCenter.y, handleCenter.x, handleCenter.y)) {
                return;
            }
        }
        tracker.notifyChanged();
    }

    @NonNull
    public PointF getActivePoint() {
        // Returns the shared tempPoint, at the origin when nothing is selected. Otherwise it holds
        // the layer's point mapped through drawMatrix.
        if (selectedLayer == null) {
            tempPoint.set(0.0f, 0.0f);
            return tempPoint;
        }
        (selectedLayer).mapPoint(tempPoint);
        pointBuffer[0] = tempPoint.x;
        pointBuffer[1] = tempPoint.y;
        // One point: mapPoints(dst, src) would map as many points as dst holds (four).
        drawMatrix.mapPoints(mappedPoints, 0, pointBuffer, 0, 1);
        tempPoint.set(mappedPoints[0], mappedPoints[1]);
        return tempPoint;
    }

    /** Returns the point halfway between the first two pointers, or the origin when fewer are down. */
    @NonNull
    public PointF calculateMidPoint(@Nullable MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            float x = (event.getX(0) + event.getX(1)) / 2.0F;
            float y = (event.getY(0) + event.getY(1)) / 2.0F;
            midPoint.set(x, y);
            return midPoint;
        }
        midPoint.set(0.0F, 0.0F);
        return midPoint;
    }
    public float centerY;
    public int borderWidth;
    public StickerIcon currentIcon;
    public StickerIcon touchedIcon;
    public float lastScale;
    public boolean hidden;
    public TouchController touchController;
    public boolean enabled = true;
    public final Paint iconPaint = new Paint();
    public boolean showIcons = false;
    public Paint overlayPaint = new Paint();
    public final Matrix matrix = new Matrix();
    public final float[] point = new float[2];
    public final float[] transformBuffer;
    public PointF centerPoint;
    public final Rect viewRect;
    public int activeColor;
    public boolean disabled;
    public Rect clipBounds;
    public List<EraseStroke> strokeHistory;
    public float currentAngle;
    public int defaultColor;

    /**
     * Draws the border and the icons of the given layer on the canvas.
     */
    public void drawLayerFrame(Canvas canvas, BaseLayer layer) {
        if (layer != null && !hidden && !layer.hidden) {
            // Corners fill x1 through y4. The edges drawn below are 1-2, 1-3, 2-4 and 4-3, so
            // corners 1 and 4 are opposite each other.
            mapLayer(layer, mappedPoints);
            float[] points = mappedPoints;
            float x1 = points[0];
            float y1 = points[1];
            float x2 = points[2];
            float y2 = points[3];
            float x3 = points[4];
            float y3 = points[5];
            float x4 = points[6];
            float y4 = points[7];
            if (showBorder) {
                if (layer instanceof MaskedPictureLayer) {
                    MaskedPictureLayer pathLayer = (MaskedPictureLayer) layer;
                    // The listener is set again on every frame so that a change of mask state
                    // redraws the view. State 0 uses the default colour and any other state the
                    // active colour.
                    pathLayer.setListener(this::invalidate);
                    if (pathLayer.state == 0) {
                        linePaint.setColor(defaultColor);
                    } else {
                        linePaint.setColor(activeColor);
                    }
                } else {
                    linePaint.setColor(defaultColor);
                }
                canvas.drawLine(x1, y1, x2, y2, linePaint);
                canvas.drawLine(x1, y1, x3, y3, linePaint);
                canvas.drawLine(x2, y2, x4, y4, linePaint);
                canvas.drawLine(x4, y4, x3, y3, linePaint);
            }
            if (showHandles) {
                // Icons take the angle of the edge between corners 4 and 3.
                float angle = angleBetween(x4, y4, x3, y3);
                // The icon set is rebuilt for the selected layer, not for the layer passed in,
                // before the icons are placed.
                updateHandles();
                for (int i = 0; i < handleIcons.size(); i++) {
                    StickerIcon icon = handleIcons.get(i);
                    if (icon != null) {
                        // Place each icon on the corner given by its position
                        int position = icon.getPosition();
                        // Positions 0 to 3 map to corners 1 to 4; icons with any other position
                        // are drawn where they were last placed.
                        if (position == 0) {
                            placeIcon(icon, x1, y1, angle);
                        } else if (position == 1) {
                            placeIcon(icon, x2, y2, angle);
                        } else if (position == 2) {
                            placeIcon(icon, x3, y3, angle);
                        } else if (position == 3) {
                            placeIcon(icon, x4, y4, angle);
                        }
                        icon.draw(canvas, iconPaint);
                    }
                }
                if (enabled && showIcons
                        && layer instanceof LayerGroup
                        && handleIcons.size() > 0
                        && layer.getRecord().type != 1) {
                    int shape = layer.getRecord().shapeType;
                    // The midpoint handle on edge 1-2 is left out for shape types 3, 6, 7 and 8
                    // and for records of type 1.
                    if (shape != 3 && shape != 6 && shape != 7 && shape != 8) {
                        drawMidHandle(canvas, (x1 + x2) / 2.0F, (y1 + y2) / 2.0F, angle);
                    }
                }
            }
        }
    }

    /**
     * Checks if there are future edits in the strokeHistory (i.e., redo is possible).
     * @return `true` if redo is possible, `false` otherwise.
     */
    @Override
    public boolean isEditing() {
        return historyIndex < strokeHistory.size() - 1;
    }

    @NonNull
    public StickerView selectLayer(@NonNull BaseLayer layer, boolean replaced) {
        // With replaced set, the previous selection is removed from stickers before the new layer
        // takes its place.
        applyLayer(layer, replaced);
        return this;
    }

    @Override
    public boolean onTouchEvent2(@NonNull MotionEvent motionEvent) {
        // Scales and rotates the selected layer from the touch-down centre, distance and angle set
        // in handleTouchDown.
        scaleRotate(selectedLayer, motionEvent);
        return true;
    }

    /**
     * Computes the distance between two points (x1, y1) and (x2, y2).
     */
    public float distance(float x1, float y1, float x2, float y2) {
        // Computed in double before narrowing, so large coordinates lose less precision.
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @NonNull
    public StickerView invalidateView(boolean delayed) {
        // Posts a redraw whatever the flag says.
        postInvalidate();
        return this;
    }

    public void mapLayer(@Nullable BaseLayer layer, @NonNull float[] pts) {
        if (layer == null) {
            // A null layer yields all-zero corners rather than failing.
            Arrays.fill(pts, 0);
            return;
        }

        // The layer fills tempPoints with its source corners, then maps them into pts.
        layer.getMatrixValues(tempPoints);
        layer.mapPoints(pts, tempPoints);
    }

    @Override
    public void sendStickerToBack(BaseLayer layer) {
        // Moves the layer so its right edge meets the display rectangle's right edge, keeping its
        // top and x scale. For example, right 1080, width 200 and scale 1.5 give x = 780. Any
        // rotation or skew is dropped.
        final RectF rect = getDisplayRect();
        final float scaleX = getMatrixValue(layer.getMatrix(), Matrix.MSCALE_X);
        final float translateY = getMatrixValue(layer.getMatrix(), Matrix.MTRANS_Y);
        final float targetW = rect.right - layer.getWidth() * scaleX;
        layer.getMatrix().setTranslate(targetW, translateY);
        layer.getMatrix().postScale(scaleX, scaleX, targetW, translateY);
    }

    public void clearAll() {
        // Only the selected layer is released; the other layers are simply dropped from the list.
        stickers.clear();
        if (null != selectedLayer) {
            selectedLayer.release();
            selectedLayer = null;
        }

        setSelectMode(0);
        postInvalidate();
    }

    public void removeTemporary() {
        // Clears the selection first, then removes only the first layer whose type field is 3.
        updateSelectedLayer(null);
        for (int i = 0; i < stickers.size(); i++) {
            final BaseLayer layer = stickers.get(i);
            if (layer.type == 3) {
                stickers.remove(layer);
                break;
            }
        }

        invalidate();
    }

    public final Bitmap flipBitmap(Bitmap source) {
        // Create a mutable copy of the source
        Bitmap flippedBitmap = source.copy(source.getConfig(), true);

        // Create a matrix for flipping
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1); // Flip horizontally
        matrix.postTranslate(source.getWidth(), 0); // Move back into place

        // Draw the flipped bitmap
        Canvas canvas = new Canvas(flippedBitmap);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR); // Clear any existing content
        canvas.drawBitmap(source, matrix, new Paint());

        return flippedBitmap;
    }

    public boolean handleControllerTouch(MotionEvent event) {
        // While locked the selection mode drops to 0 and the controller never sees the event.
        if (locked) {
            setSelectMode(0);
            return false;
        }

        return touchController.onTouch(event);
    }

    public final float getMatrixValue(@NonNull Matrix matrix,
            @IntRange(from = 0, to = 9) int index) {
        // Reads all nine values into the shared matrixValues and returns one of them; valid
        // indices are 0 to 8.
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    @NonNull
    public StickerView addSticker(@NonNull BaseLayer layer, int position) {
        // Only layers that report not being attached become selected.
        if (!layer.isAttached()) {
            selectedLayer = layer;
        }

        // Positions from 0 to size inclusive insert there; anything else goes to index 0. For
        // example, size 3 and position 5 put the layer at the bottom. The listener is not told and
        // no redraw is requested.
        if (position >= 0 && position <= stickers.size()) {
            stickers.add(position, layer);
        } else {
            stickers.add(0, layer); // Out-of-range positions add at the beginning (bottom)
        }

        setSelectMode(1);
        return this;
    }

    @NonNull
    public BitmapLayer addBitmapLayer(Bitmap bitmap, boolean isTemporary,
            boolean isSelectable, WatermarkBean watermarkBean, boolean isVip) {
        // One bitmap layer is created once and then reused with a new bitmap. It is kept outside
        // stickers and painted by drawSelection.
        if (null == bitmapLayer) {
            bitmapLayer = new BitmapLayer(new EditorLayerElement(), bitmap);
        } else {
            bitmapLayer.setSelected(false);
            bitmapLayer.setBitmap(bitmap);
        }

        if (watermarkBean != null) {
            bitmapLayer.setCategory(watermarkBean, isVip);
            bitmapLayer.getRecord().setWatermark(watermarkBean);
        }

        // Type 4 marks it as temporary and type 5 as kept.
        bitmapLayer.type = isTemporary ? 4 : 5;
        if (isSelectable) {
            selectedLayer = bitmapLayer;
        }

        // Select mode becomes 1 even when the layer was not made selectable.
        setSelectMode(1);
        invalidate();
        return bitmapLayer;
    }

    public void removeSticker(@Nullable BaseLayer layer) {
        // A layer that is not in the list changes nothing. A removed one is reported through the
        // listener's addSticker.
        if (stickers.contains(layer)) {
            stickers.remove(layer);
            if (null != stickerListener) {
                stickerListener.addSticker(layer);
            }

            if (selectedLayer == layer) {
                selectedLayer = null;
                setSelectMode(0);
            }

            invalidate();
        }


    }

    @NonNull
    public PointF getCenterPoint() {
        // Returns the shared centerPoint, set to the origin when nothing is selected.
        if (null == selectedLayer) {
            centerPoint.set(0, 0);
            return centerPoint;
        }

        selectedLayer.mapPoint(centerPoint);
        return centerPoint;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Draws the handles for the current mode of {@link #tracker}, clipped to the view.
     * @param canvas The canvas on which to draw.
     */
    public final void drawError(Canvas canvas) {
        // Mode 0 means no snap is active. The other modes come from trackMove and keepInBounds: 1
        // to 3 are the y, x and both-axes snaps, 4 to 7 the left, top, right and bottom edges, and
        // 8 to 11 the corner pairs.
        if (tracker.mode == 0) {
            return;
        }

        canvas.save();
        canvas.clipRect(clipBounds);
        canvas.clipRect(viewRect, Region.Op.INTERSECT);
        StickerSnapState info = tracker;
        int mode = info.mode;
        if (mode == 1) {
            drawHorizontalGuide(canvas, info.y);
        } else if (mode == 2) {
            drawVerticalGuide(canvas, info.x);
        } else if (mode == 3) {
            drawHorizontalGuide(canvas, info.y);
            drawVerticalGuide(canvas, tracker.x);
        } else if (mode == 4) {
            drawVerticalGuide(canvas, info.left);
        } else if (mode == 6) {
            drawVerticalGuide(canvas, info.right);
        } else if (mode == 5) {
            drawHorizontalGuide(canvas, info.top);
        } else if (mode == 7) {
            drawHorizontalGuide(canvas, info.bottom);
        } else if (mode == 9) {
            drawHorizontalGuide(canvas, info.bottom);
            drawVerticalGuide(canvas, tracker.left);
        } else if (mode == 8) {
            drawHorizontalGuide(canvas, info.top);
            drawVerticalGuide(canvas, tracker.left);
        } else if (mode == 10) {
            drawHorizontalGuide(canvas, info.top);
            drawVerticalGuide(canvas, tracker.right);
        } else if (mode == 11) {
            drawHorizontalGuide(canvas, info.bottom);
            drawVerticalGuide(canvas, tracker.right);
        }
        canvas.restore();
    }

    /**
     * Finds the icon of the selected layer under the last touch point.
     *
     * @return The icon if found, `null` otherwise.
     */
    @Nullable
    public StickerIcon findStickerAtPoint() {
        if (null == selectedLayer) return null;

        // Attached layers other than a BitmapLayer get no icon hits.
        if (selectedLayer.isAttached() && !(selectedLayer instanceof BitmapLayer)) {
            return null;
        }

        for (StickerIcon icon : handleIcons) {
            final float distX = icon.getX() - touchX;
            final float distY = icon.getY() - touchY;
            final double distance = distX * distX + distY * distY;
            // The squared distance is compared with twice the radius squared, so the hit circle is
            // twice the icon radius. For example, radius 20 accepts touches within 40 px.
            if (distance <= Math.pow((icon.getRadius() + icon.getRadius()), 2)) {
                return icon;
            }
        }

        return null;
    }

    public void applyFilter(float alpha, TransformListener listener) {
        // The alpha and callback go straight to the touch controller.
        touchController.applyPicture(alpha, listener);
    }

    public void relayout() {
        requestLayout();
    }

    @Override
    public void translateSticker(BaseLayer layer, float dx, float dy) {
        // The masked picture's erase layer and a group's base layer get the same translation, so
        // they stay in register with the layer.
        layer.getMatrix().postTranslate(dx, dy);
        if (layer == activeNode) {
            activeNode.getEraseLayer().getMatrix().postTranslate(dx, dy);
        }

        if (layer instanceof LayerGroup) {
            final BaseLayer backgroundSticker = ((LayerGroup) layer).getBaseLayer();
            if (null != backgroundSticker) {
                backgroundSticker.getMatrix().postTranslate(dx, dy);
            }
        }
    }

    public final void resetSelection() {
        selectedLayer = null;
        // While locked the mode drops to 0; otherwise to 2.
        if (locked) {
            setSelectMode(0);
        } else {
            setSelectMode(2);
        }
    }

    public final boolean isStickerLayer(StickerIcon icon) {
        if (icon == null) return false;

        TouchHandler iconAction = icon.getLayer();
        // Only the multi and cancel handlers count. handleTouchDown lets just these through during
        // multi-select.
        return (iconAction instanceof LayerMultiHandler) ||
                (iconAction instanceof LayerCancelHandler);
    }
    public int selectState = 0;
    public List<EraseStroke> allLayers;
    public StickerIcon rotateHandle;
    public String tag;
    public int mode = 0;
    public PointF pivot = new PointF();
    /**
     * Highest index of allLayers to copy in refreshSubLayers; hasSelected treats any value of 0 or
     * more as a selection.
     */
    public int lastIndex;
    public boolean showRotate = true;
    public EditorLayerElement display;

    public boolean flagB = false;
    public int activityBorder;
    public StickerIcon scaleHandle;
    public StickerIcon edgeHandle;
    public StickerIcon flipHandle;
    public StickerIcon mirrorHandle;
    public StickerIcon moveHandle;
    /**
     * Snap state created in init. trackMove and keepInBounds write its mode and guide positions,
     * drawError draws them, and handleTouch resets it on finger up.
     */
    public StickerSnapState tracker;
    public float animStart, animOffset;

    public StickerIcon cornerHandle;
    public int touchCount;
    public List<EraseStroke> subLayers;
    public boolean dragging;
    public int animValue;

    public boolean hasSelected() {
        // The field starts at 0, so this reports true until it is set below 0.
        return lastIndex >= 0;
    }

    public final float getScaledWidth() {
        if (selectedLayer == null) return 0f;
        // Width of the selected layer under drawMatrix, the matrix of the drag in progress; 0 with
        // nothing selected.
        return selectedLayer.computeWidth(drawMatrix);
    }

    public boolean applyFrame(int left, int top, int right, int bottom) {
        return setFrame(left, top, right, bottom);
    }

    public final float getScaledHeight() {
        if (selectedLayer == null) return 0f;
        return selectedLayer.computeHeight(drawMatrix);
    }

    public final void refreshSubLayers() {
       subLayers.clear();
        // Copies entries 0 to lastIndex inclusive; lastIndex 2 copies three. lastIndex must be
        // below allLayers' size.
        for (int i=0;i<=lastIndex;i++){
            subLayers.add(allLayers.get(i));
        }
        if(selectedLayer!=null&&selectedLayer instanceof LayerGroup){
            ((LayerGroup) selectedLayer).addSubLayer(subLayers,adLoader);
        }
    }

    public final void updateHandles(){
        handleIcons.clear();
        if(this.selectedLayer==null){
            return;
        }
        // The handle list depends on layer type, state and mode; it is cleared first so a change
        // of selection never keeps handleIcons from the previous layer.
        switch (this.selectedLayer.getType()){
            // Type 0 in normal states: a mode-1 record gets only the scale handle when both the
            // record and display kind are 1. Otherwise it gets rotate (if showRotate), drag, edge
            // and scale. Other modes get rotate, drag, edge, then mirror or flip chosen by flagB.
            // State 3 gets no handles.
            case 0:
                if(selectedLayer.state!=2&&selectedLayer.state!=3){
                      if(this.selectedLayer.getRecord().mode==1){
                          if(selectedLayer.getRecord().kind==1&&this.display.kind==1) {
                              handleIcons.add(scaleHandle);
                          }else {
                              if(showRotate)
                                  handleIcons.add(rotateHandle);
                              handleIcons.add(dragHandler);
                              handleIcons.add(edgeHandle);
                              handleIcons.add(scaleHandle);
                          }

                      }
                      else {
                          if(showRotate)
                          handleIcons.add(rotateHandle);
                          handleIcons.add(dragHandler);
                          handleIcons.add(edgeHandle);
                          if(flagB)
                              handleIcons.add(mirrorHandle);
                          else
                              handleIcons.add(flipHandle);
                    }
                }
                else if(selectedLayer.state==2){
                    // State 2 always includes rotate, and the move handle is switched to its state
                    // 2 before it is added.
                    handleIcons.add(rotateHandle);
                    handleIcons.add(dragHandler);
                    moveHandle.setState(2);
                    handleIcons.add(moveHandle);
                    if(flagB)
                        handleIcons.add(mirrorHandle);
                    else
                        handleIcons.add(flipHandle);
                }
                break;
            // Type 6 gets the move handle in state 0 unless the layer is in state 4, and the drag
            // handle unless the layer is fixed.
            case 6:
                if(selectedLayer.state!=4)
                {
                    moveHandle.setState(0);
                    handleIcons.add(moveHandle);
                }
                if(!this.selectedLayer.isFixed()){
                    handleIcons.add(dragHandler);
                }
                break;
            case 4:
                // Type 4 shows handles only while mode is 2.
                if(this.mode==2) {
                    handleIcons.add(rotateHandle);
                    handleIcons.add(dragHandler);
                }
                break;
            default:
                // Any other type gets rotate (if showRotate), drag, move, and mirror or flip by
                // flagB.
                if(showRotate)
                handleIcons.add(rotateHandle);
                handleIcons.add(dragHandler);
                handleIcons.add(moveHandle);
                if(flagB)
                    handleIcons.add(mirrorHandle);
                else
                    handleIcons.add(flipHandle);
                break;
        }
    }


    public void selectMaskOwner(BaseLayer target) {
        // Clearing activeNode and the selection does not return early, so a MaskedPictureLayer target still
        // goes on to the linked-layer lookup below.
        if(target==this.activeNode){
            this.activeNode=null;
            this.selectedLayer=null;
            setSelectMode(0);
            invalidate();
        }
        if(target instanceof MaskedPictureLayer){
            int id=target.getTargetId();
            BaseLayer layer2=null;
            // A target id of 0 means no owner. The loop does not stop at a match, so with several
            // matches the last one in stacking order wins.
            if(id!=0){
              for (BaseLayer l:this.stickers){
                  if(l.getLayerId()==id){
                      layer2=l;
                  }
              }
            }
            // Only a LayerGroup owner drops the mask and takes the selection.
            if(layer2 instanceof LayerGroup){
                  ((LayerGroup) layer2).removeMask(target);
                  selectedLayer=layer2;
                  setSelectMode(1);
                  this.invalidate();
            }
        }
    }

    public void alignBottom(BaseLayer target) {
        RectF displayRect = getDisplayRect();
        // Keeps the x offset and x scale and moves the layer so its bottom meets the display
        // bottom. For example, bottom 1600, height 400 and scale 0.5 give y = 1400. Rotation is
        // dropped.
        float scale = getMatrixValue(target.getMatrix(), Matrix.MSCALE_X);
        float x = getMatrixValue(target.getMatrix(), Matrix.MTRANS_X);
        float y = displayRect.bottom - target.getHeight() * scale;


        target.getMatrix().setTranslate(x, y);
        target.getMatrix().postScale(scale, scale, x, y);

    }

    @Override
    public void clearSelection() {
        // While locked, the selection stays and the listener is not called.
        if (locked) return;
        int old = selectMode;
        selectedLayer = null;
        setSelectMode(0);
        // The listener is told only when the select mode actually changed, so repeated clears do
        // not fire it twice.
        if (stickerListener != null && selectMode != old) {
            stickerListener.onSelectModeChanged( selectMode, selectedLayer);
        }
        invalidate();
    }

    @Override
    public void resetMatrix() {
        // Clears the selection only; no layer matrix is touched.
        resetSelection();
        invalidate();
    }

    public boolean resetLayers() {
        // Both lists and the current stroke are dropped before the selected group removes its
        // layer. Without a selected group the result is false.
        subLayers.clear();
        allLayers.clear();
        adLoader=null;
        if(this.selectedLayer!=null&&this.selectedLayer instanceof LayerGroup){
            return  ((LayerGroup) this.selectedLayer).removeLayer(false);
        }
        else {
            return false;
        }
    }

    @NonNull
    public act addSticker(@NonNull BaseLayer sticker, boolean above) {
        if(above){
           // With above set, the layer goes right after the first layer in state 3, or at index 0
           // when none is. For example, states [0, 3, 0] put it at index 2.
           int position=-1;
           for (int i=0;i<stickers.size();i++){
               if(stickers.get(i).state==3){
                     position=i;
                     break;
               }
           }
           stickers.add(position=position+1,sticker);
        } else {
            stickers.add(sticker);
        }
        return this;
    }

    @Override
    public void attachSticker(BaseLayer target) {
          // Only posts a redraw; the target is not read.
          this.postInvalidate();
    }

    public final float getMatrixScale(@NonNull Matrix matrix) {
        // The scale ignores rotation: after a 90 degree turn at scale 2, MSCALE_X is 0 and MSKEW_Y
        // is 2, which still gives 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    public void fitLayer(BaseLayer target) {
        RectF displayRect = getDisplayRect();
        // Fits the layer to the display width and aligns it with the display bottom. For example,
        // a display at top 100, 1080x1500, and a 540x600 layer give scale 2 and height 1200, so
        // the layer ends at y = 100 + 300 = 400.
        target.getMatrix().reset();
        float frameHeight = displayRect.height();
        float frameWidth = displayRect.width();
        int targetHeight = target.getHeight();
        float scale = (frameWidth) / target.getWidth();
        target.getMatrix().postScale(scale, scale);
        target.getMatrix().postTranslate(displayRect.left, displayRect.top);
        float bottom = frameHeight - targetHeight * scale;
        target.getMatrix().postTranslate(0 , bottom);
    }

    @Override
    public void cropSticker(BaseLayer target, float sx, float sy, float px, float py) {
        // Scales the masked picture's erase layer and a group's base layer the same way, keeping
        // them in register.
        target.getMatrix().postScale(sx, sy, px, py);
         if(target==activeNode){
             activeNode.getEraseLayer().getMatrix().postScale(sx, sy, px, py);
         }
         if(target instanceof LayerGroup){
             BaseLayer layer2=((LayerGroup) target).getBaseLayer();
             if(layer2!=null){
                 layer2.getMatrix().postScale(sx, sy, px, py);
             }
         }
    }

    public void alignTop(BaseLayer target) {
        RectF displayRect = getDisplayRect();
        // Keeps x and x scale and pins the layer's top to the display top; rotation is dropped.
        float scale = getMatrixValue(target.getMatrix(), Matrix.MSCALE_X);
        float x = getMatrixValue(target.getMatrix(), Matrix.MTRANS_X);

        target.getMatrix().setTranslate(x, displayRect.top);
        target.getMatrix().postScale(scale, scale, x, displayRect.top);
    }

    public void notifyStickerChanged() {
        if (stickerListener != null) stickerListener.updateSelectionChanged();
    }

    public void moveLayerDown() {
        // One step toward index 0, which means painted earlier and so lower. A layer at the
        // bottom, or one not found, stays where it is.
        int i = -1;
        for (int j = 0; j < stickers.size(); j++) {
            if (stickers.get(j) == selectedLayer) {
                i = j;
                break;
            }
        }
        if(i<=0) return;
        Collections.swap(stickers, i, i - 1);
        this.invalidate();
    }

    // gravity bits: 2 / 0x10 place the layer in the upper / lower quarter, 4 / 8 in the left / right quarter
    public void positionLayer(@NonNull BaseLayer target, int gravity) {
        // Adds to the existing translation rather than replacing it. With view 1000x800, a 200x200
        // layer and gravity 2 | 8, y = 600/4 = 150 and x = 800 × 0.75 = 600. Gravity 0 centres the
        // layer.
        float width = getWidth();
        float height = getHeight();
        float remainingWidth = width - target.getWidth();
        float remainingHeight = height - target.getHeight();
        float translateY = (gravity & 2) > 0 ? remainingHeight / 4f : (gravity & 0x10) > 0 ? remainingHeight * 0.75f : remainingHeight / 2f;
        float translateX = (gravity & 4) > 0 ? remainingWidth / 4f : (gravity & 8) > 0 ? remainingWidth * 0.75f : remainingWidth / 2f;
        target.getMatrix().postTranslate(translateX, translateY);

    }

    public float getPinchDistance(@Nullable MotionEvent paramMotionEvent)
    {
        float f = 0.0F;
        // 0 when fewer than two pointers are down.
        if ((paramMotionEvent != null) && (paramMotionEvent.getPointerCount() >= 2)) {
            f = distance(paramMotionEvent.getX(0), paramMotionEvent.getY(0), paramMotionEvent.getX(1), paramMotionEvent.getY(1));
        }
        return f;
    }

    public void refreshPreconditions() {
          // Without a bitmap layer this does nothing, not even a redraw.
          if(this.bitmapLayer!=null){
              this.bitmapLayer.invalidateMatrix();
              invalidate();
          }
    }

    // snaps the drawing matrix onto the target position on each axis that lies within the touch slop
    public final boolean trackMove(MotionEvent e, float startX, float startY, float currentX, float currentY){
        // For example, with slop 16, start (100,100) and target (110,200), only x is close, so the
        // matrix moves by 10 in x and the mode becomes 2 (vertical guide at x = 110).
        boolean sameX = Math.abs(startX - currentX) <= this.touchSlop;
        boolean sameY = Math.abs(startY - currentY) <= this.touchSlop;
        if (sameX && sameY) {
            this.tracker.y = currentY;
            this.tracker.x = currentX;
            this.drawMatrix.postTranslate(currentX - startX, currentY - startY);
            // On entering a new mode, the down point and savedMatrix are reset to the snapped
            // state, so the rest of the drag is measured from there.
            if (this.tracker.mode != 3) {
                this.tracker.mode = 3;
                this.touchDownX = e.getX();
                this.touchDownY = e.getY();
                this.savedMatrix.set(this.drawMatrix);
            }
            return true;
        }
        if (sameY) {
            this.tracker.y = currentY;
            this.drawMatrix.postTranslate(0, currentY - startY);
            if (this.tracker.mode != 1) {
                this.tracker.mode = 1;
                this.touchDownX = e.getX();
                this.touchDownY = e.getY();
                this.savedMatrix.set(this.drawMatrix);
            }
            return true;
        }
        if (sameX) {
            this.tracker.x = currentX;
            this.drawMatrix.postTranslate(currentX - startX, 0);
            if (this.tracker.mode != 2) {
                this.tracker.mode = 2;
                this.touchDownX = e.getX();
                this.touchDownY = e.getY();
                this.savedMatrix.set(this.drawMatrix);
            }
            return true;
        }
        return false;
    }

    public final void startAnimation() {
        // animator must already exist and produce Integer values, since each value is cast to int.
        // Each call adds one more listener to it.
        animator.setDuration(300L);
        animator.addUpdateListener((ValueAnimator an) -> {
                    this.animValue = (int) an.getAnimatedValue();
                    this.animOffset =  animStart - this.animValue;
                    invalidate();

            });
        animator.start();
    }

    public float baseSize;
    public float buttonSize;

    public Bitmap tileBitmap;
    public Drawable labelBackground;


    public Paint textPaint = new Paint();

    public boolean tileBackground;

    public boolean inputEnabled = false;
    public final List<BaseLayer> drawList;
    public List<PathLayer> pathLayerList;

    public List<PathLayer> pathLayerBackup;



    public PathLayer pathLayer;



    public final Rect regionRect;

    public int screenWidth;


    public float pinchRotation;
    public final Matrix scaleMatrix;
    public boolean prepared;


    public float angleBetween(float x2, float y2, float x1, float y1) {
        // Angle in degrees from the second point to the first. Callers pass the points in the same
        // order each time, so differences between two angles give the rotation.
        double t = y2 - y1;
        double t2 = x2 - x1;
        return (float) Math.toDegrees(Math.atan2(t, t2));
    }


    public final void drawBackground(Canvas canvas) {
        // Nothing is drawn until prepared is set.
        if (!prepared) {
            return;
        }
        if (tileBackground && tileBitmap != null) {
            getImageMatrix().getValues(matrixValues);

            final int top = (int) matrixValues[Matrix.MTRANS_Y];
            final int left = (int) matrixValues[Matrix.MTRANS_X];
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // Ceiling division gives enough tiles to cover the canvas. For example, width 1080 and
            // a 64 px tile give (1080 + 63)/64 = 17 tiles, covering 1088 px.
            int repeatX = (width + tileBitmap.getWidth() - 1) / tileBitmap.getWidth();
            int repeatY = (height + tileBitmap.getHeight() - 1) / tileBitmap.getHeight();
            canvas.save();
            // The clip is inset by the picture's x and y translation on both sides, so tiles cover
            // the area between those insets.
            canvas.clipRect(left, top, width - left, height - top);

            for (int x = 0; x < repeatX; x++) {
                for (int y = 0; y < repeatY; y++) {
                    canvas.drawBitmap(tileBitmap, x * tileBitmap.getWidth(), y * tileBitmap.getHeight(), null);
                }
            }
            canvas.restore();
        } else {
            // Without a tiled background, the default tile fills only the cutout's bounds. The
            // tile is loaded once and kept in tileBitmap.
            RectF rect = cutoutSticker.getBounds();
            if (rect != null) {
                if (null == tileBitmap) {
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
    public StickerView addLayer(@NonNull BaseLayer layer) {
        // Locked layers are added without being selected; the select mode still becomes 1.
        if (!layer.isLocked())
            selectedLayer = layer;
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
            // For example, in [A, B (type 3), C] the new layer goes to index 2, just above B.
            stickers.add(currentIndex + 1, layer);
        } else {
            stickers.add(0, layer);
        }
        setSelectMode(1);
        if (stickerListener != null) {
            stickerListener.onCreated(layer);
        }
        invalidate();
        return this;
    }

    public final boolean isNear(PointF p1, PointF p2) {
        // Both axes must be within the touch slop, so the test covers a square, not a circle.
        return Math.abs(p1.x - p2.x) <= touchSlop &&
                Math.abs(p1.y - p2.y) <= touchSlop;
    }

    public void drawLayers(Canvas canvas) {
        canvas.save();
        canvas.clipRect(clipRect);
        // Layers are clipped to the intersection of clipRect and regionRect.
        canvas.clipRect(regionRect, Region.Op.INTERSECT);

        if (drawMode == 2) {
            // Mode 2 paints only the handled group, which is the selected layer's group owner or
            // the selected layer itself.
            BaseLayer groupLayer = getHandingGroupLayer();
            if (groupLayer != null) {
                groupLayer.draw(canvas, drawMode);
            }
        } else {
            drawList.clear();
            // The loop runs over a copy, so changes to stickers during a layer's draw call do not
            // affect this pass.
            drawList.addAll(stickers);

            // Layers are drawn from the start of the list to the end, so the last entry is painted
            // last and shows on top.
            for (int i = 0; i < drawList.size(); ++i) {
                BaseLayer layer = drawList.get(i);
                if (layer != null)
                    layer.draw(canvas, drawMode);
            }
        }
        canvas.restore();
    }


    public final void drawSelection(Canvas canvas) {
        if (bitmapLayer == null) {
            // With no bitmap layer, the shared screen layout is reset.
            ScreenLayout.instance.reset();
        } else if (!bitmapLayer.hidden && cutoutSticker != null && cutoutSticker.getBounds() != null) {
            canvas.save();
            canvas.clipRect(clipRect);
            canvas.clipRect(regionRect, Region.Op.INTERSECT);
            // The bitmap layer is painted with the same clip as the stack, and the selected layer
            // is painted again over it.
            bitmapLayer.draw(canvas, 0);
            canvas.restore();
            drawSticker(canvas, selectedLayer);
        }
    }

    public void clearState() {
        // Only a selected group is released and redrawn. The path lists are cleared whatever is
        // selected.
        if (selectedLayer != null) {
            if (selectedLayer instanceof LayerGroup) {
                ((LayerGroup) selectedLayer).release();
                invalidate();
            }
        }
        pathLayerList.clear();
        pathLayerBackup.clear();
        pathLayer = null;
    }


    public final void drawLabel(Canvas canvas, float cx, float cy, float rotation) {
        // The label shows only while the rotation stays within ±10 degrees.
        if (rotation > 10 || rotation < -10)
            return;
        float paddingVertical = 45;
        float paddingHorizontal = 45;
        float minY = labelBackground.getIntrinsicHeight();
        // The bubble sits above the point, and cy is raised to at least the bubble height so the
        // bubble stays nearer the top edge.
        if (cy < minY) {
            cy = minY;
        }
        // label must be set, since its width is measured here. For example, a 100 px label at cx
        // 500 spans 405 to 595 with the 45 px padding.
        float width = textPaint.measureText(label);
        float left = (cx - width / 2.f) - paddingHorizontal;
        float top = cy - paddingVertical;
        labelBackground.setBounds((int) left,
                (int) (top - minY),
                (int) (cx + width / 2.f + paddingHorizontal),
                (int) top);
        labelBackground.draw(canvas);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseLineY = top - minY / 2.f + (textPaint.getTextSize() / 2) - 3;
        canvas.drawText(label,
                cx,
                baseLineY,
                textPaint);

    }

    @Nullable
    public BaseLayer findLayerAt() {
        // Hit order: the selected layer, then a visible bitmap layer, then the first unlocked
        // non-type-3 layer from the bottom. Where layers overlap, the lower one wins.
        if (selectedLayer != null && containsPoint(selectedLayer, touchX, touchY)) {
            return selectedLayer;
        }
        if (bitmapLayer != null && containsPoint(bitmapLayer, touchX, touchY) && !bitmapLayer.hidden)
            return bitmapLayer;
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).type != 3 && !stickers.get(i).isLocked() && containsPoint(stickers.get(i), touchX, touchY))
                return stickers.get(i);
        }
        return null;
    }


    public void moveUp() {
        int i = 0;
        // Swaps with the next entry, one step up. The last layer, or one not found, is left as is.
        for (; i < stickers.size(); ++i) {
            if (stickers.get(i) == selectedLayer) {
                break;
            }
        }
        if (i < 0 || i >= stickers.size() - 1) return;
        Collections.swap(stickers, i, i + 1);
        invalidate();
    }


    public final PointF resolveTouchPoint(MotionEvent event) {
        final PointF point = new PointF(event.getX(), event.getY());
        // Inside the selected layer the touch point is returned; outside it, the layer's centre. A
        // layer must be selected.
        if (containsPoint(selectedLayer, point.x, point.y)) {
            return point;
        }
        float[] c = selectedLayer.getCenter();
        return new PointF(c[0], c[1]);
    }

    public void normalizeScale(BaseLayer layer) {
        // Sets the layer's x scale equal to the picture's about the layer centre. For example,
        // picture 0.5 and layer 1.5 give a factor of 1/3.
        final float scale = getMatrixValue(getImageMatrix(), Matrix.MSCALE_X);
        float[] c = layer.getCenter();
        PointF centerPoint = new PointF(c[0], c[1]);

        float currentScale = getMatrixValue(layer.getMatrix(), Matrix.MSCALE_X);
        layer.getMatrix().postScale(scale / currentScale, scale / currentScale, centerPoint.x, centerPoint.y);
    }

    public final void initDimens() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Icon and handle sizes are 20 dp and the border is 2 dp, converted to pixels for this
        // screen.
        borderWidth = DensityUtil.dpToPx(getContext(), 2f);
        iconSize = DensityUtil.dpToPx(getContext(), 20f);
        handleSize = DensityUtil.dpToPx(getContext(), 20f);
        buttonSize = getResources().getDimension(R.dimen.cb);
        baseHeight = getResources().getDimension(R.dimen.c9);
        scaleMatrix.setScale(2f, 2f);

        // The white frame paint behind the magnifier is created only once.
        if (null == borderPaint2) {
            borderPaint2 = new Paint();
            borderPaint2.setColor(Color.WHITE);
        }
    }

    public void placeSticker(@NonNull BaseLayer sticker, float cx, float cy, float rotation) {
        // baseSize is taken from the first sticker placed this way and kept after that;
        // scaleRotate's minimum scale uses it.
        if (baseSize == 0) {
            baseSize = sticker.getScaleFactor() * 2;
        }
        sticker.setCenterX(cx);
        sticker.setCenterY(cy);
        // Replaces the matrix. Rotation about the sticker's own centre, followed by translation,
        // puts that centre at (cx, cy). For example, a 200x100 sticker at (500, 400) is translated
        // by (400, 350).
        sticker.getMatrix().reset();
        sticker.getMatrix().postRotate(rotation, sticker.getWidth() / 2, sticker.getHeight() / 2);
        sticker.getMatrix().postTranslate(
                cx - (sticker.getWidth() / 2),
                cy - (sticker.getHeight() / 2));

    }

    public void scaleRotate(@Nullable BaseLayer layer, @NonNull MotionEvent event) {
        if (layer == null) return;

        float distance = distance(downPoint.x, downPoint.y, event.getX(), event.getY());
        float newRotation = angleBetween(downPoint.x, downPoint.y, event.getX(), event.getY());
        // For example, baseSize 100 and a 600x400 layer give min(1, 150/400) = 0.375.
        minScale = Math.min(1f, baseSize * 3f / 2f / Math.min(
                layer.getWidth(),
                layer.getHeight()));
        float currentScale = getMatrixScale(savedMatrix);

        // Only spreading the finger away from the centre, or being above the minimum, changes the
        // layer.
        if (distance > downDistance || currentScale > minScale) {

            tempMatrix.set(savedMatrix);
            // The scale is measured from the gesture start against savedMatrix, not added up per
            // event. Dividing by downDistance assumes it is non-zero.
            float s = distance / downDistance;
            if (currentScale * s < minScale) {
                s = minScale / currentScale;
            }
            tempMatrix.postScale(s, s, downPoint.x, downPoint.y);
            tempMatrix.postRotate(newRotation - downAngle, downPoint.x, downPoint.y);

            commitTransform();

            // The result is applied to selectedLayer, not to the layer passed in, so the two are
            // expected to be the same.
            selectedLayer.setMatrix(tempMatrix);
        }
    }




    public final void drawInOrder(Canvas canvas) {
        // Paint order: stack, selection, snap guides, the selected frame with icons, then the
        // magnifier.
        drawLayers(canvas);
        drawSticker(canvas,selectedLayer);
        drawOverlay(canvas);
        drawHandles(canvas);
        drawControls(canvas);
    }


    public void updateLayer(@Nullable BaseLayer layer) {

        if (layer == null) {
            return;
        }
        Bitmap bm = layer.getBitmap();
        // Replaces the bitmap with a horizontally mirrored copy, and does the same for a group's
        // mask.
        if (bm != null) {
            layer.setBitmap(flipBitmap(bm));
        }

        if (layer instanceof LayerGroup) {
            MaskedPictureLayer picture = ((LayerGroup) layer).getMaskLayer();
            if (picture != null) {
                picture.setBitmap(flipBitmap(picture.getBitmap()));
            }
        }
        if (null != stickerListener) {
            stickerListener.onLayerUpdated(layer);
        }
        invalidate();
    }

    public void alignLeft(BaseLayer layer) {
        RectF dst = getDisplayRect();
        // Keeps y and x scale and pins the layer's left edge to the display left; rotation is
        // dropped.
        float scale = getMatrixValue(layer.getMatrix(), Matrix.MSCALE_X);
        float y = getMatrixValue(layer.getMatrix(), Matrix.MTRANS_Y);
        layer.getMatrix().setTranslate(dst.left, y);
        layer.getMatrix().postScale(scale, scale, dst.left, y);
    }

    public final boolean isWithinCenter(MotionEvent event, float cx, float cy) {
        // True when the point lies within the touch slop of the view centre on both axes.
        return isWithinRange(event, cx, cy, getWidth() / 2.f,
                getHeight() / 2.f);
    }

    @NonNull
    public StickerView setEditListener(@Nullable RegionListener listener) {
        // Same effect as setRegionListener.
        this.stickerListener = listener;
        return this;
    }

    public final float getSelectedScale() {
        if (selectedLayer == null) {
            return 0;
        }
        // Scale read through tempMatrix; 0 when nothing is selected.
        return selectedLayer.getScale(tempMatrix);
    }
    public              int                   size, count;
    // Sticker handing
    public              int                   stickerIndex, selectedIndex;
    public              List<PathLayer>       loaders;
    public              PathLayer             loader;
    public              float                 angle;
    public              RectF                 mappedRect          = new RectF();

    public              int                   layoutPass;

    public              boolean               disableTouch, selectable;
    public              float                 baseRotation;
    public              float                 selectedScale;
    public       Rect                    fullRect;
    public final int                     tolerance;

    public final void init() {
        // The attacher must exist before super.setScaleType runs, because setScaleType on this
        // class forwards to it. A scale type that arrived earlier is applied to the attacher right
        // after.
        cutout = new ImageAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.RED);
        borderPaint.setStyle(Paint.Style.FILL);
        // Guide lines use this red paint; its stroke width comes from a dimension resource.
        borderPaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.bl));

        tracker = new StickerSnapState();
    }

    public boolean containsPoint(@NonNull BaseLayer layer2, float x, float y) {
        float[] tapPoint = pointBuffer;
        tapPoint[0] = x;
        tapPoint[1] = y;
        // Copies the point into the shared pointBuffer before asking the layer.
        return layer2.contains(tapPoint[0], tapPoint[1]);
    }

    public MaskedPictureLayer createPicture(LayerGroup group, Bitmap bitmap) {
        // Null for either argument returns null and changes nothing.
        if (group == null || bitmap == null) {
            return null;
        }
        MaskedPictureLayer layer = group.ensureMaskLayer(bitmap);
        selectedLayer = layer;
        setPictureMode(layer, 1);
        Rect clip = getStickerClipRect();
        if (clip.width() != 0) {
            // Fits the bitmap inside the sticker clip area and scales about the view centre; with
            // an unset area (width 0) it keeps the group's own size.
            float scale = Math.min(clip.width() * 1.0f / bitmap.getWidth(), clip.height() * 1.0f / bitmap.getHeight());
            layer.getMatrix().postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        }

        invalidate();
        return layer;
    }

    public void resetHandles() {
        // Integer arithmetic: padding 20 adds 10, and padding 15 adds 7 after truncation.
        this.size = PathLayer.minSize + PathLayer.padding * 50 / 100;
        this.layoutPass = 1;
        this.stickerIndex = 0;
        this.loaders.clear();
        this.loader = null;
        this.selectedIndex = -1;
        this.count = 0;
    }

    public void updateRects(int left, int top, int edge, int underline) {
        // Insets the clip by 1 px on the left and right. right and bottom are measured from the
        // view's edges; for example, width 1080 with left 0 and edge 0 gives 1 to 1079.
        this.clipRect.left = left + 1;
        this.clipRect.top = top;
        this.clipRect.right = getWidth() - edge - 1;
        this.clipRect.bottom = getHeight() - underline;

        // fullRect always covers the whole view.
        this.fullRect.left = 0;
        this.fullRect.top = 0;
        this.fullRect.right = getWidth();
        this.fullRect.bottom = getHeight();
    }

    /**
     * Snaps the active sticker to the first registered handle it lines up with.
     */
    public final void snapToNearestHandle() {
        for (int i = 0; i < handles.size(); i++) {
            // The first handle that snaps ends the search; later handles are not tried.
            if (snapTo(handles.get(i))) break;
        }
    }


    /**
     * Collects all stickers alignable with the active one.
     */
    public final void rebuildHandles() {
        if (selectedLayer == null) return;
        handles.clear();

        // The masked picture counts as a target unless it is the layer being moved.
        if (activeNode != null && selectedLayer != activeNode) {
            LayerTransformSnapshot nh = new LayerTransformSnapshot();
            nh.apply(activeNode);
            handles.add(nh);
        }

        for (int i = 0; i < stickers.size(); i++) {
            BaseLayer s = stickers.get(i);
            // Layers sharing the selected layer's group id are left out, and that includes id 0,
            // so ungrouped layers skip each other.
            if (s.getGroupId() == selectedLayer.getGroupId()) continue;

            if (s instanceof LayerGroup && ((LayerGroup) s).getMaskLayer() != null) {
                LayerTransformSnapshot nh = new LayerTransformSnapshot();
                nh.apply(s);
                handles.add(nh);
            }
            LayerTransformSnapshot h = new LayerTransformSnapshot();
            h.apply(s);
            handles.add(h);
        }
    }


    /**
     * Handles single-finger and multi-finger gestures like drag, zoom, rotate.
     */
    public boolean handleTouch(MotionEvent event) {
        // Touch disabled, a locked or record-less selection, a mask outside edit mode 2, or a
        // mode-1 record over a mode-1 background: the event goes to the plain ImageView instead.
        if (disableTouch) return super.onTouchEvent(event);
        if (selectedLayer != null && selectedLayer.isLocked()) return super.onTouchEvent(event);
        if (selectedLayer != null && selectedLayer.getRecord() == null)
            return super.onTouchEvent(event);
        if ((selectedLayer instanceof MaskedPictureLayer) && editMode != 2)
            return super.onTouchEvent(event);
        if (selectedLayer != null && selectedLayer.getRecord().mode == 1 && backgroundRenderer.mode == 1) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // handleTouchDown decides whether the gesture is taken.
                return handleTouchDown(event);

            case MotionEvent.ACTION_MOVE:
                if (selectedLayer == null) return false;

                handleTouchMove(event);

                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                if (selectedLayer == null) return false;

                // The multi handler also receives the up event, so it can finish its own action.
                if (activeIcon != null && activeIcon.getHandler() instanceof LayerMultiHandler) {
                    activeIcon.onTouch(this, event);
                }
                // Clears snap state so the guides disappear when the finger lifts.
                tracker.reset();
                handleTouchUp(event);

                return true;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (selectedLayer == null) break;
                // Start values for the pinch: spacing, angle and midpoint of the first two
                // pointers.
                oldDistance = getPinchDistance(event);
                oldAngle    = pointerAngle(event);
                midPoint    = calculateMidPoint(event);

                // A pinch starts unless an icon is under the stored first touch point, not the new
                // finger.
                if (selectedLayer !=null
                        && !(findStickerAtPoint() != null)) {
                    touchState = 2;
                    return true;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The end of a pinch reports onSelected once and resets the state.
                if (touchState == 2) {
                    if (selectedLayer != null && stickerListener != null) {
                        stickerListener.onSelected(selectedLayer);
                        touchState = 0;
                        return true;
                    }
                }
                touchState = 0;
                break;
        }
        return false;
    }

    /**
     * Aligns center, angle and, when close enough, scale with the given handle.
     */
    public final boolean snapTo(LayerTransformSnapshot otherHandle) {
        PointF otherCenter = otherHandle.getCenter();
        PointF selfCenter  = getTargetCenter();
        // Snapping needs both centres within the touch slop and angles within 5 degrees.
        if (!isNear(otherCenter, selfCenter)) return false;

        float angleDiff = otherHandle.getRotation() - getBaseRotation();
        if (!(Math.abs(angleDiff) <= 5)) return false;

        // Align centers
        matrix.postTranslate(otherCenter.x - selfCenter.x, otherCenter.y - selfCenter.y);

        // Align angle
        matrix.postRotate(angleDiff, otherCenter.x, otherCenter.y);

        // Snap scale if width or height close enough
        float otherW = otherHandle.bounds.width();
        float otherH = otherHandle.bounds.height();
        float selfH  = getSelectedScale();
        float selfW  = getSelectedWidth();

        // A side within tolerance snaps by scaling about the other centre; width is checked first.
        // For example, 300 against 305 with tolerance 16 gives a factor of 0.984.
        final boolean snapW = Math.abs(otherW - selfW) <= tolerance;
        final boolean snapH = Math.abs(otherH - selfH) <= tolerance;

        if (snapW) {
            float ss = otherW / selfW;
            matrix.postScale(ss, ss, otherCenter.x, otherCenter.y);
            return true;
        }
        if (snapH) {
            float ss = otherH / selfH;
            matrix.postScale(ss, ss, otherCenter.x, otherCenter.y);
            return true;
        }
        return false;
    }

    /**
     * Snaps the active sticker's edges to the display rect when they are within tolerance;
     * returns whether any edge snapped.
     */
    public final boolean keepInBounds(MotionEvent event) {
        RectF bounds = getDisplayRect();
        // No display rectangle counts as snapped, so callers stop.
        if (bounds == null) return true;

        // The selected layer's bounds under matrix, compared edge by edge with the display
        // rectangle.
        selectedLayer.mapRect(matrix, mappedRect);

        float dl = bounds.left - mappedRect.left;
        boolean cl = Math.abs(dl) <= tolerance;
        float dr = bounds.right - mappedRect.right;
        boolean cr = Math.abs(dr) <= tolerance;
        float dt = bounds.top - mappedRect.top;
        boolean ct = Math.abs(dt) <= tolerance;
        float db = bounds.bottom - mappedRect.bottom;
        boolean cb = Math.abs(db) <= tolerance;

        // Corner pairs are tested before single edges, so a layer near two edges snaps on both
        // axes at once. For example, tolerance 16, bounds left 0 and mapped left 10 give dl = -10,
        // which moves the layer 10 px left.
        if (cl && cb) {
            tracker.left   = bounds.left;
            tracker.bottom = bounds.bottom;
            matrix.postTranslate(dl, db);
            // Entering a new mode resets the stored touch point and savedMatrix to the snapped
            // position.
            if (tracker.mode != 9) {
                tracker.mode = 9;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (cl && ct) {
            tracker.left = bounds.left;
            tracker.top  = bounds.top;
            matrix.postTranslate(dl, dt);
            if (tracker.mode != 8) {
                tracker.mode = 8;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (ct && cr) {
            tracker.right = bounds.right;
            tracker.top   = bounds.top;
            matrix.postTranslate(dr, dt);
            if (tracker.mode != 10) {
                tracker.mode = 10;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (cb && cr) {
            tracker.right  = bounds.right;
            tracker.bottom = bounds.bottom;
            matrix.postTranslate(dr, db);
            if (tracker.mode != 11) {
                tracker.mode = 11;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (cl) {
            tracker.left = bounds.left;
            matrix.postTranslate(dl, 0);
            if (tracker.mode != 4) {
                tracker.mode = 4;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (cr) {
            matrix.postTranslate(dr, 0);
            tracker.right = bounds.right;
            if (tracker.mode != 6) {
                tracker.mode = 6;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (ct) {
            matrix.postTranslate(0, dt);
            tracker.top = bounds.top;
            if (tracker.mode != 5) {
                tracker.mode = 5;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (cb) {
            matrix.postTranslate(0, db);
            tracker.bottom = bounds.bottom;
            if (tracker.mode != 7) {
                tracker.mode = 7;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        }
        // True when any edge lies within tolerance.
        return (cl || ct || cr || cb);
    }
    public float oldAngle;
    public int baseWidth;

    // The helpers below are called by the joined pieces and held by none of them; each is written
    // from its callers.

    public void refreshView() {
        invalidate();
    }

    /** The gesture is over: no touch state is left. */
    public void finishTouch() {
        touchState = 0;
        isTouching = false;
        invalidate();
    }

    public void moveSelectedLayer(float dx, float dy) {
        if (selectedLayer != null) {
            // Goes through translateSticker, so erase and base layers move too.
            translateSticker(selectedLayer, dx, dy);
        }
    }

    /** A new render bean shows at once. */
    public void refreshBean() {
        invalidate();
    }

    public void drawNormal(Canvas canvas) {
        drawAll(canvas);
    }

    /** Draw mode 2 shows the handled group alone. */
    public void drawCustom(Canvas canvas) {
        drawLayers(canvas);
    }

    /** The snap guides over the layers. */
    public void drawOverlay(Canvas canvas) {
        drawError(canvas);
    }

    public void drawHandles(Canvas canvas) {
        if (selectedLayer != null) {
            drawLayerFrame(canvas, selectedLayer);
        }
    }

    /** The magnifier while drawing. */
    public void drawControls(Canvas canvas) {
        drawTopCorner(canvas);
    }

    public void drawSticker(Canvas canvas, BaseLayer layer) {
        if (layer != null && layer.isVisible()) {
            layer.draw(canvas, drawMode);
        }
    }

    /** An erase stroke starts at the touch on the handled cutout's erase layer. */
    public void startTouch(float x, float y) {
        // Only a selected group with an erase layer starts a stroke. The stroke carries that
        // layer's matrix, the pen size and the eraser type. Any unfinished stroke is replaced.
        if (eraserType != 0 && selectedLayer instanceof LayerGroup) {
            EraseLayer erase = ((LayerGroup) selectedLayer).getBaseLayer();
            if (erase != null) {
                android.graphics.Path path = new android.graphics.Path();
                path.moveTo(x, y);
                erase.currentStroke = new EraseStroke(path, erase.getMatrix(), penSize, eraserType);
            }
        }
    }

    /** The stroke in progress joins the erase layer's strokes. */
    public void commitStroke() {
        if (selectedLayer instanceof LayerGroup) {
            EraseLayer erase = ((LayerGroup) selectedLayer).getBaseLayer();
            // With no stroke in progress, nothing is added.
            if (erase != null && erase.currentStroke != null) {
                erase.strokes.add(erase.currentStroke);
                erase.currentStroke = null;
            }
        }
    }

    /** A new layer starts centred in the view at its own size. */
    public void initLayer(BaseLayer layer, int type) {
        // Adds to the matrix rather than replacing it. For example, view 1080x1920 and layer
        // 540x960 translate by (270, 480).
        layer.getMatrix().postTranslate((getWidth() - layer.getWidth()) / 2f, (getHeight() - layer.getHeight()) / 2f);
    }

    public void notifyChange() {
        if (stickerListener != null) {
            // Undo reports through the listener's reset callback.
            stickerListener.onReset();
        }
    }

    public void releaseSticker(BaseLayer layer) {
        // The touch state is cleared even when nothing is reported.
        touchState = 0;
        if (layer != null && stickerListener != null) {
            stickerListener.onDeselected(layer);
        }
    }

    /** The matrix at touch-down, read once for the gesture. */
    public void updateMatrixState() {
        if (selectedLayer != null) {
            // Reads the matrix into the shared matrixValues.
            selectedLayer.getMatrix().getValues(matrixValues);
        }
    }

    /** Moves the layer down by location over time milliseconds. */
    public void animateLayer(BaseLayer layer, int time, float location) {
        // Each frame adds only the change since the last one, tracked in last[0]; values 0, 30,
        // 100 move the layer by 30, then 70.
        ValueAnimator anim = ValueAnimator.ofFloat(0f, location);
        anim.setDuration(time);
        final float[] last = new float[1];
        anim.addUpdateListener(a -> {
            float v = (float) a.getAnimatedValue();
            layer.getMatrix().postTranslate(0f, v - last[0]);
            last[0] = v;
            invalidate();
        });
        // Kept so isAnimating, release and erase touches can see or cancel it.
        animator = anim;
        anim.start();
    }

    @Override
    public boolean deleteLayer(BaseLayer layer) {
        // A layer not in the list returns false and the listener is not told.
        if (!stickers.remove(layer)) {
            return false;
        }
        if (selectedLayer == layer) {
            selectedLayer = null;
            setSelectMode(0);
        }
        if (stickerListener != null) {
            stickerListener.onRemoved(layer);
        }
        invalidate();
        return true;
    }

    public void applyHistory() {
        invalidate();
    }

    public boolean checkIconTouch(MotionEvent event) {
        // Tests the stored touch point, not the event's.
        return findStickerAtPoint() != null;
    }

    public void placeIcon(StickerIcon icon, float x, float y, float rotation) {
        icon.x = x;
        icon.y = y;
    }

    public void drawMidHandle(Canvas canvas, float x, float y, float rotation) {
        // Radius is a quarter of the icon size: 5 dp for 20 dp icons.
        canvas.drawCircle(x, y, iconSize / 4f, borderPaint);
    }

    public void applyLayer(BaseLayer layer, boolean replaced) {
        // The old selection is removed only when replaced is set and it differs from the new
        // layer.
        if (replaced && selectedLayer != null && selectedLayer != layer) {
            stickers.remove(selectedLayer);
        }
        selectedLayer = layer;
        setSelectMode(1);
        if (stickerListener != null) {
            stickerListener.onSelected(layer);
        }
        invalidate();
    }

    public void updateSelectedLayer(BaseLayer layer) {
        // Sets the selection without changing selectMode or telling the listener.
        selectedLayer = layer;
        invalidate();
    }

    public void commitTransform() {
        // Tells the listener that the selection was scaled before the new matrix is applied.
        if (selectedLayer != null && stickerListener != null) {
            stickerListener.onScaled(selectedLayer);
        }
    }

    /** True when the point (cx, cy) lies within the touch slop of (tx, ty). */
    public boolean isWithinRange(MotionEvent event, float cx, float cy, float tx, float ty) {
        // Square test: with slop 16, offsets of (10, 20) fail because 20 exceeds 16.
        return Math.abs(cx - tx) <= touchSlop && Math.abs(cy - ty) <= touchSlop;
    }

    public void setPictureMode(MaskedPictureLayer picture, int mode) {
        picture.setMode(mode);
        invalidate();
    }

    public PointF getTargetCenter() {
        float[] c = selectedLayer.getCenter();
        return new PointF(c[0], c[1]);
    }

    public float getBaseRotation() {
        return selectedLayer.getMatrixRotation();
    }

    public float getSelectedWidth() {
        // Width in screen pixels: source width times the layer's matrix scale.
        return selectedLayer.getWidth() * selectedLayer.getMatrixScale();
    }


    // The canvas contract's members that no piece holds, written from the contract and the fields
    // above; where a piece does the same work under another name, they hand on to it.
    public int templateMode;
    public boolean applyTemplateFlag;
    public boolean autoSelect = true;
    public boolean touchEnabled = true;
    public boolean backgroundLayerSelectEnable = true;
    public boolean watermarkClickEnable = true;
    public boolean enableSingleClickTip;
    public boolean flipEnabled = true;

    @Override
    public StickerView setRegionListener(@Nullable RegionListener regionListener) {
        stickerListener = regionListener;
        return this;
    }

    @Override
    public StickerView setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
        return this;
    }

    @Override
    public boolean isOperationEnabled() {
        // Operations need touch enabled and the view unlocked.
        return touchEnabled && !locked;
    }

    @Override
    public void setTemplateMode(int templateMode) {
        this.templateMode = templateMode;
    }

    @Override
    public boolean isTemplateMode() {
        return templateMode != 0;
    }

    @Override
    public void clearBackgroundLayer() {
        activeNode = null;
        invalidate();
    }

    @Override
    public void setBackgroundLayerSelectEnable(boolean enable) {
        backgroundLayerSelectEnable = enable;
    }

    /** The layer drawn last, on top of the others. */
    @Override
    public BaseLayer getTopmostLayer() {
        // The last entry is painted last, so it is the one on top.
        return stickers.isEmpty() ? null : stickers.get(stickers.size() - 1);
    }

    @Override
    public boolean isLayerSelected(@Nullable BaseLayer layer) {
        return layer != null && layer == selectedLayer;
    }

    @Override
    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    @Override
    public StickerView setTouchable(boolean touchable) {
        touchEnabled = touchable;
        return this;
    }

    @Override
    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    public boolean containsLayer(BaseLayer layer) {
        return stickers.contains(layer);
    }

    @Override
    public void release() {
        // Stops a running layer animation before clearing, so no frame moves a layer after it is
        // gone.
        if (animator != null) {
            animator.cancel();
        }
        clearAll();
    }

    /** A layer is selected for moving, scaling and rotating. */
    @Override
    public boolean isTransformMode() {
        return selectMode == 1 && selectedLayer != null;
    }

    @Override
    public void removeLayer(BaseLayer layer) {
        deleteLayer(layer);
    }

    @Override
    public void moveLayerUp(BaseLayer layer) {
        // Swaps with the next entry; the top layer or an absent one stays put.
        int i = stickers.indexOf(layer);
        if (i >= 0 && i < stickers.size() - 1) {
            Collections.swap(stickers, i, i + 1);
            invalidate();
        }
    }

    @Override
    public void moveLayerDown(BaseLayer layer) {
        // Swaps with the previous entry; index 0 or an absent layer stays put.
        int i = stickers.indexOf(layer);
        if (i > 0) {
            Collections.swap(stickers, i, i - 1);
            invalidate();
        }
    }

    @Override
    public void clearLayers() {
        clearAll();
    }

    @Override
    public void clearStickers() {
        clearAll();
    }

    @Override
    public boolean hasTransform() {
        return selectedLayer != null && selectedLayer.isTransformed();
    }

    @Override
    public void setApplyTemplateFlag(boolean applyTemplateFlag) {
        this.applyTemplateFlag = applyTemplateFlag;
    }

    @Override
    public void detachSticker(BaseLayer sticker) {
        stickers.remove(sticker);
        if (selectedLayer == sticker) {
            updateSelectedLayer(null);
        }
        invalidate();
    }

    @Override
    public StickerView updateLayer(@NonNull BaseLayer layer, int alpha, float zoomRatio) {
        layer.setAlpha(alpha);
        float[] c = layer.getCenter();
        // Multiplies the current scale about the layer centre rather than setting it.
        layer.getMatrix().postScale(zoomRatio, zoomRatio, c[0], c[1]);
        invalidate();
        return this;
    }

    @Override
    public void selectSticker(BaseLayer layer) {
        selectLayer(layer);
    }

    @Override
    public void setCurrentSticker(BaseLayer layer) {
        updateSelectedLayer(layer);
    }

    @Override
    public void updateLayout() {
        requestLayout();
        invalidate();
    }

    @Override
    public void handleTouchEvent(@NonNull MotionEvent event) {
        onTouchEvent(event);
    }

    @Override
    public void invalidateAll() {
        postInvalidate();
    }

    /** Zooms the image about the view's centre, then calls back. */
    @Override
    public void zoom(float scale, ActionCallback callback) {
        // Multiplies the current zoom about the view centre; the callback runs after the redraw is
        // requested.
        cutout.getMatrix().postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        cutout.apply();
        invalidate();
        if (callback != null) {
            callback.onAction();
        }
    }

    @Override
    public void resetZoom() {
        cutout.getMatrix().reset();
        cutout.apply();
        invalidate();
    }

    @Override
    public BitmapLayer processBitmap(Bitmap mainBitmapLayerResult, boolean useBlurBackground, boolean applyFilterEffects,
                                     WatermarkBean currentElement, boolean drawWithMosaicEffect) {
        // The flags pass on by position: the second argument picks the temporary type and the
        // third whether the layer is selected.
        return addBitmapLayer(mainBitmapLayerResult, useBlurBackground, applyFilterEffects, currentElement, drawWithMosaicEffect);
    }

    @Override
    public StickerView setLayerVisible(@NonNull BaseLayer layer, boolean visible) {
        layer.hidden = !visible;
        invalidate();
        return this;
    }

    @Override
    public void clearHighlight() {
        for (BaseLayer layer : stickers) {
            layer.setHighlighted(false);
        }
        invalidate();
    }

    @Override
    public StickerView setLayerOrder(@NonNull BaseLayer layer, int order) {
        if (stickers.remove(layer)) {
            // The order is clamped to the list after removal; for example, order 10 in a 3-item
            // list puts the layer at the end.
            stickers.add(Math.max(0, Math.min(order, stickers.size())), layer);
            invalidate();
        }
        return this;
    }

    @Override
    public MaskedPictureLayer createMask(LayerGroup sticker, Bitmap bitmap) {
        return createPicture(sticker, bitmap);
    }

    /** Edit mode 2 shows the cutout's frame and lets a mask picture take touches. */
    @Override
    public void enterEditMode() {
        editMode = 2;
        invalidate();
    }

    @Override
    public void exitEditMode() {
        editMode = 0;
        invalidate();
    }

    @Override
    public void setWatermarkClickEnable(boolean enable) {
        watermarkClickEnable = enable;
    }

    @Override
    public void setEnableSingleClickTip(boolean enableSingleClickTip) {
        this.enableSingleClickTip = enableSingleClickTip;
    }

    @Override
    public void setFlipEnabled(boolean enabled) {
        flipEnabled = enabled;
    }

    @Override
    public void flipHorizontal() {
        // A -1 scale on x about the layer centre mirrors it in place.
        flipSelected(-1f, 1f);
    }

    @Override
    public void flipVertical() {
        flipSelected(1f, -1f);
    }

    public void flipSelected(float sx, float sy) {
        // Does nothing when flipping is off or nothing is selected.
        if (!flipEnabled || selectedLayer == null) {
            return;
        }
        float[] c = selectedLayer.getCenter();
        selectedLayer.getMatrix().postScale(sx, sy, c[0], c[1]);
        selectedLayer.setFlipped(!selectedLayer.isFlipped());
        invalidate();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        updateRects(left, top, right, bottom);
    }

    @Override
    public boolean containsPoint(int x, int y, int width, int height) {
        // True for points inside a width by height box whose origin is at 0,0.
        return x >= 0 && y >= 0 && x < width && y < height;
    }

    @Override
    public void dismissAll() {
        updateSelectedLayer(null);
        // Clears the selection without telling the listener.
        setSelectMode(0);
    }

    @Override
    public void cancelLayer() {
        touchState = 0;
        invalidate();
    }

    @Override
    public void clearLayer() {
        if (selectedLayer != null) {
            selectedLayer.clear();
            invalidate();
        }
    }

    @Override
    public void resetLayer() {
        if (selectedLayer != null) {
            // Returns the layer to the matrix saved at the last touch down or snap.
            selectedLayer.setMatrix(savedMatrix);
            invalidate();
        }
    }

    @Override
    public void toggleLayer() {
        if (selectedLayer != null) {
            selectedLayer.hidden = !selectedLayer.hidden;
            invalidate();
        }
    }


    // What the sticker layout asks of its canvas; where a piece does the same work they hand on to it.
    public boolean lockedLayersEdit;

    @Override
    public void layoutContent(int left, int top, int right, int bottom) {
        applyFrame(left, top, right, bottom);
    }

    @Override
    public void updateScroll(int left, int top, int right, int bottom) {
        updateRects(left, top, right, bottom);
    }

    @Override
    public void invalidateLayers() {
        invalidate();
    }

    @Override
    public void redrawLayers() {
        invalidate();
    }

    /** The layer hint shows as the canvas label. */
    @Override
    public void showLayerTips(boolean show) {
        // Hiding sets the label to null; drawLabel measures the label, so it must not be called
        // while it is null.
        label = show ? hint : null;
        invalidate();
    }

    @Override
    public void fitLayerScale(BaseLayer layer, float scaleX, float scaleY, float focusX, float focusY) {
        layer.getMatrix().postScale(scaleX, scaleY, focusX, focusY);
    }

    @Override
    public void clearBackgroundImage() {
        // Goes through setImageBitmap, so a watermark is recycled as for any size change.
        setImageBitmap(null);
    }

    @Override
    public void setHandingLayer(@Nullable BaseLayer layer) {
        updateSelectedLayer(layer);
    }

    @Override
    public void clearHandingLayer() {
        updateSelectedLayer(null);
    }

    @Override
    public boolean hasHandingLayer() {
        return selectedLayer != null;
    }

    @Override
    public void moveLayerToTop(BaseLayer layer) {
        bringLayerToFront(layer);
    }

    /** The layer goes to the end of the list, drawn over the others. */
    @Override
    public void bringLayerToFront(BaseLayer layer) {
        if (stickers.remove(layer)) {
            stickers.add(layer);
            invalidate();
        }
    }

    @Override
    public void sendLayerToBack(BaseLayer layer) {
        if (stickers.remove(layer)) {
            stickers.add(0, layer);
            invalidate();
        }
    }

    /** A layer takes edits unless it is locked and locked layers are not edited. */
    @Override
    public void setLayerEnabledState(BaseLayer layer) {
        // A locked layer is enabled only while lockedLayersEdit is set.
        layer.setEnabled(lockedLayersEdit || !layer.isLocked());
    }

    @Override
    public boolean isTransformed() {
        return hasTransform();
    }

    @Override
    public boolean isLayerEditable() {
        return selectedLayer != null && selectedLayer.isEditable();
    }

    @Override
    public void setLayerFit(BaseLayer layer, int type, float scale) {
        placeSticker(layer, type, scale);
    }

    @Override
    public void setLockedLayersEdit(boolean lock) {
        lockedLayersEdit = lock;
    }

    @Override
    public void setLayerMode(BaseLayer layer, int mode) {
        if (layer instanceof MaskedPictureLayer) {
            setPictureMode((MaskedPictureLayer) layer, mode);
        }
    }

    @Override
    public MaskedPictureLayer createLayer(LayerGroup sticker, Bitmap bitmap) {
        return createPicture(sticker, bitmap);
    }

    /** The layer is handled in draw mode 2, where it is drawn alone to be cut. */
    @Override
    public void setCropped(BaseLayer layer) {
        updateSelectedLayer(layer);
        // Mode 2 makes drawLayers paint only this layer's group.
        setDrawMode(2);
    }

    @Override
    public void applyLayerTransform(BaseLayer layer) {
        fitLayer(layer);
        invalidate();
    }

    @Override
    public void deleteSticker(BaseLayer layer) {
        deleteLayer(layer);
    }

    @Override
    public void resetLayerScale() {
        if (selectedLayer != null) {
            normalizeScale(selectedLayer);
            invalidate();
        }
    }

    @Override
    public void setLayerPicture(int index, app.editor.core.ui.gesture.LayerPicture picture) {
        // Indexes outside the list are ignored.
        if (index >= 0 && index < stickers.size()) {
            stickers.get(index).setBitmap(picture.bitmap);
            invalidate();
        }
    }


    @Override
    public BaseLayer getCurrentLayer() {
        return selectedLayer;
    }

    @Override
    public void refreshStickerView() {
        invalidate();
    }

    // What the cutout page asks of the canvas.
    /** A step can be taken back while the undo count has not run out. */
    @Override
    public boolean canUndo() {
        return undoCount >= 0;
    }

    /** A step can be done again while the history index sits before its last entry. */
    @Override
    public boolean canRedo() {
        return historyIndex < history.size() - 1;
    }

    @Override
    public void refreshStickers() {
        invalidate();
    }

    @Override
    public BitmapLayer addBackgroundLayer(Bitmap bitmap, boolean isTemporary, boolean isSelectable, WatermarkBean background, boolean isVip) {
        return addBitmapLayer(bitmap, isTemporary, isSelectable, background, isVip);
    }

    @Override
    public void bringLayerToFront() {
        if (selectedLayer != null) {
            bringLayerToFront(selectedLayer);
        }
    }

    /** The layers' outline is drawn while the border shows. */
    @Override
    public void setOutlineEnable(boolean enable) {
        isDrawBorder = enable;
        invalidate();
    }

    /** The selected sticker back to its first place and size. */
    public void resetSticker() {
        BaseLayer layer = getHandingLayer();
        if (layer != null) {
            layer.reset();
            invalidate();
        }
    }
}
