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
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.camera.preview.DisplayUtil;
import app.editor.core.widget.layer.AbstractAdLoader;
import app.editor.core.widget.layer.AdLoader;
import app.sticker.layer.StickerView;
import app.editor.core.widget.layer.sticker.CutoutSticker;
import app.editor.core.widget.layer.sticker.EventTracker;
import app.editor.core.widget.layer.sticker.Layer2;
import app.editor.core.widget.layer.sticker.NetworkException;
import app.editor.core.widget.layer.sticker.Picture;
import app.editor.core.widget.layer.sticker.Preconditions2;
import app.editor.core.widget.layer.sticker.StringDecoder;
import app.editor.core.widget.matrix.DisplayMatrixHelper;
import app.media.engine.render.edit.bean.AppContext2;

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
    public AbstractAdLoader stickerListener;
    public float startScale;
    public int viewWidth;
    public NetworkException deleteIcon;
    public boolean isDrawBorder;
    public ColorFilter colorFilter;
    public AdLoader adLoader;
    public NetworkException rotateIcon;
    public float touchDistance;
    public Paint maskPaint;
    public Preconditions2 bitmapLayer;
    public NetworkException activeIcon;
    public int viewHeight;
    public NetworkException flipIcon;
    public NetworkException centerIcon;
    public float touchDownY;
    public float startRotation;
    public int lineColor;
    public boolean isLocked;
    public NetworkException handleIcon;
    public float currentScale;
    public int lineWidth;
    public NetworkException upperIcon;
    public Bitmap frameBitmap;
    public Picture activeNode;
    public String label;
    public NetworkException lowerIcon;
    public boolean isTouching;
    public AppContext2 editRenderer;
    public float lastTouchY;
    public int touchSlop;
    public Paint bitmapPaint;
    public Bitmap cacheBitmap;
    public DisplayMatrixHelper cutout;
    public ImageView.ScaleType scaleType;
    public float dragStartY;
    public int iconSize;
    public Layer2 topSticker;
    public int iconPadding;
    public float dragStartX;
    public Drawable drawable;
    public float currentRotation;
    public int maskColor;
    public BitmapShader shader;
    public NetworkException editIcon;
    public EventTracker eventTracker;
    public boolean isMoved = false;
    public int touchMode = 0;
    public int selectMode = 0;
    public PointF tempPoint = new PointF();
    public RectF displayRectF = new RectF();
    public LinkedList<StringDecoder> decoders = new LinkedList<>();
    public final List<NetworkException> handleIcons = new ArrayList<>(4);
    public boolean canDrag = true;
    public boolean canScale = true;
    public final List<Layer2> stickers = new ArrayList<>();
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
    public Layer2 selectedLayer;
    public long lastTouchTime;
    public long downTime;
    public int touchState;
    public final Rect cropRect;
    public int minSize;
    public final float[] matrixValues;
    public boolean isDirty;
    public DisplayUtil backgroundRenderer;
    public Rect clipRect;
    public final List<Layer2> pendingLayers;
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

    public static Layer2 assignSelectedLayer(act view, Layer2 layer) {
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

    public static AbstractAdLoader stickerListenerOf(act view) {
        return view.stickerListener;
    }

    public static Layer2 selectedLayerOf(act view) {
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

    public static DisplayMatrixHelper cutoutOf(act view) {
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

    public static Preconditions2 bitmapLayerOf(act view) {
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

    public static NetworkException activeIconOf(act view) {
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

    public static NetworkException handleIconOf(act view) {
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
    public AppContext2 getBackgroundEditRendererBean() {
        DisplayUtil layerElement = backgroundRenderer;
        return layerElement.editRendererBean;
    }

    @Override
    public DisplayUtil getBackgroundLayerElement() {
        return backgroundRenderer;
    }

    @Override
    public Layer2 getBackgroundLayerMask() {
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
    public CutoutSticker getCurrentEffectsSticker() {
        // Returns the first layer with layerType 3 that is also a CutoutSticker. A type 3 layer of
        // any other class is skipped, and null comes back when no layer matches.
        if (stickers != null) {
            for (Layer2 sticker : stickers) {
                if (sticker.layerType == 3) {
                    if (sticker instanceof CutoutSticker) {
                        return (CutoutSticker) sticker;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public List<CutoutSticker> getCutoutLayerList() {
        List<CutoutSticker> layers = new ArrayList<>();
        for (Layer2 layer : stickers) {
            if (layer instanceof CutoutSticker) {
                if (layer.isHidden() == false) {
                    DisplayUtil layerElement = layer.getLayerElement();
                    if (layerElement.elementType == 1) {
                        layers.add((CutoutSticker) layer);
                    } else if (layerElement.maskType == 1) {
                        layers.add((CutoutSticker) layer);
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
    public AppContext2 getEditRendererBean() {
        // Once a layer is selected, editRenderer and the background are never consulted, even when
        // the selected layer has no bean of its own.
        if (selectedLayer != null) {
            if (selectedLayer instanceof CutoutSticker) {
                return ((CutoutSticker) selectedLayer).getStickerRendererBean();
            } else if (selectedLayer instanceof Picture) {
                return ((Picture) selectedLayer).getMaskRendererBean();
            }
            // A selected layer that is neither a CutoutSticker nor a Picture gets a new, empty
            // bean on every call. Changes made to that bean are not kept anywhere.
            return new AppContext2();
        } else if (editRenderer != null) {
            return editRenderer;
        }
        // The background bean is created lazily and stored on the element, so later calls return
        // the same instance.
        DisplayUtil layerElement = backgroundRenderer;
        if (layerElement.editRendererBean == null) {
            layerElement.editRendererBean = new AppContext2();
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
    public Layer2 getHandingGroupLayer() {
        // A groupId of 0 means no group. If no layer has the group's id, the selected layer is
        // returned, and null is returned when nothing is selected.
        if (selectedLayer != null) {
            int groupId = selectedLayer.getGroupId();
            if (groupId != 0) {
                for (Layer2 layer : stickers) {
                    if (layer.getLayerId() == groupId) {
                        return layer;
                    }
                }
            }
        }
        return selectedLayer;
    }

    @Override
    public Layer2 getHandingLayer() {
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
    public AbstractAdLoader getLayerOperationListener() {
        return stickerListener;
    }

    @Override
    public List<Layer2> getLayersList() {
        return stickers;
    }
}
