/*
 * Hosts the photo editor's sticker canvas and keeps its layers pinned to the background picture as
 * the view is laid out, panned and zoomed. Two canvases sit in one inflated frame, a GL-backed one
 * and a plain one. stickerView points at whichever setEditable chose, and almost every public call
 * is handed to it. In edit mode, colour, blend, filter and shadow changes also go to a
 * GlLayerOperations object built over the layer canvas. Those calls do nothing until
 * setEditable(true) has created it. Saved pictures are composed on the CPU by mapping each layer's
 * view matrix back into the background bitmap's pixel space.
 */
package app.widget;

import app.editor.core.ui.sticker.layer.StickerStack;
import app.editor.core.ui.cutout.reward.RewardInfo;
import app.editor.core.ui.callback.LayerChangeCallback;
import app.bean.data.RenderCallback;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.base.lib.core.data.align.TaskLoader;
import app.base.lib.core.data.effect.EffectItem;
import app.base.lib.core.data.effect.EffectRegistry;
import app.sticker.layer.EditRendererBean;
import app.base.lib.core.data.render.FilterAlignResource;
import app.editor.common.ui.support.AnimationListenerAdapter;
import app.model.edit.FilterBean;
import app.editor.core.ui.gesture.DragListener;
import app.editor.core.ui.gesture.LayerPicture;
import app.editor.core.ui.preview.effect.PreviewEffect;
import app.editor.core.ui.preview.overlay.PreviewOverlay;
import app.editor.core.ui.preview.result.PreviewResult;
import app.editor.layers.loader.LayerManager;
import app.editor.core.ui.render.ops.GlLayerOperations;
import app.blend.settings.LayerBlendSettings;
import app.shadow.model.ShadowParams;
import app.editor.core.ui.state.LayerEditState;
import app.sticker.layer.RegionListener;
import app.media.DensityUtil;
import app.sticker.layer.StickerView;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.drawing.core.editor.layer.erase.MaskedPictureLayer;
import app.drawing.erase.BitmapLayer;
import app.camera.preview.EditorLayerElement;
import app.graphics.core.geometry.model.ChangeEvent;
import app.graphics.transform.geometry.Point2;
import app.ui.data.ScreenNode;

/**
 * A FrameLayout that owns the canvas children and the layout and matrix bookkeeping shared by the
 * delegating, GPU-edit and CPU-render methods below.
 */
public class StickerLayout extends FrameLayout {
    /**
     * The active canvas, either glView or plainView. initViews and setupStickerView swap it, and
     * every delegating method talks to whichever one it holds at the time of the call.
     */
    public StickerView stickerView;
    /**
     * Created only by setupStickerView in edit mode, so it is null until setEditable(true) runs;
     * most users check editEnabled before touching it.
     */
    public GlLayerOperations layerOps;
    public LayerCanvasView layerCanvas;
    public CircleView circleView;
    /**
     * Created the first time a src-in or dst-in mask is drawn, then reused by every later render
     * of this instance.
     */
    public PorterDuffXfermode srcXfermode;
    /**
     * The preview overlay made by startPreview; it is set back to null once a preview is applied
     * or dismissed.
     */
    public PreviewOverlay unit;
    public PlainStickerView plainView;
    public PorterDuffXfermode srcInXfermode;
    public GlStickerView glView;
    public ImageView previewImage;
    public FrameLayout contentFrame;
    public PorterDuffXfermode dstInXfermode;
    /**
     * A group layer remembered by saveAndClearHandingLayer or fitCutout so that
     * restorePendingLayer can select it again; layers of type 3 are never stored here.
     */
    public BaseLayer pendingLayer;
    /**
     * The background last given to applyBackgroundImage; its pixel size sets the size of every
     * rendered capture.
     */
    public Bitmap bgBitmap;
    public boolean editEnabled = false;
    /**
     * The image matrix's x translation, y translation and x scale as read at the previous layout;
     * onLayout moves layers by the difference from these.
     */
    public int lastX = -1;
    public int lastY = -1;
    public float lastScale = 0.0f;
    /**
     * The whole image matrix at the previous layout; onLayout inverts it to rebase layer matrices
     * when the scale changes.
     */
    public final Matrix lastMatrix = new Matrix();
    /**
     * While false, the next changed layout that finds a layer list only records the new image
     * matrix and does not move layers; applyBackgroundImage sets it back to false.
     */
    public boolean firstLayout = false;
    /**
     * A scratch buffer for onLayout's matrix reads, kept as a field so layouts allocate nothing.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Holds the inverse of lastMatrix during onLayout's rebase.
     */
    public Matrix tmpMatrix = new Matrix();

    /**
     * Delegates with a default style of 0, so initViews runs on both construction paths.
     */
    public StickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * editEnabled is still false here, so stickerView always starts as plainView. The scale and
     * drag listeners are installed only later, by setupStickerView through setEditable.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.a3u, this, true);
        previewImage = findViewById(R.id.af0);
        plainView = findViewById(R.id.a4d);
        circleView = findViewById(R.id.ada);
        contentFrame = findViewById(R.id.t_);
        glView = findViewById(R.id.a4c);
        layerCanvas = findViewById(R.id.lb);
        if (editEnabled) {
            stickerView = glView;
        } else {
            stickerView = plainView;
        }
    }

    /**
     * Used by renderBitmap as the picture to draw on when there is no usable background; the
     * caller copies it to a mutable ARGB_8888 bitmap before drawing on it.
     */
    private Bitmap getTransparentBackground() {
        return ((BitmapDrawable) getResources().getDrawable(R.drawable.au5)).getBitmap();
    }

    public void setEnableSingleClickTip(boolean enable) {
        stickerView.setEnableSingleClickTip(enable);
    }

    public void setEnableDoubleClickTip(boolean enable) {
        stickerView.setEnableDoubleClickTip(enable);
    }

    /**
     * Maps a 0 to 100 percentage onto the pen range, multiplying before dividing so integer
     * division loses less. If penMin were 10 and penRange 90, percent 50 gives 10 + 4500 / 100 =
     * 55. The circle radius is then 55 / 2 = 27, because this is integer division.
     */
    public void setPenSize(int percent) {
        int size = DensityUtil.penMin + DensityUtil.penRange * percent / 100;
        stickerView.setPenSize(size);
        circleView.setRadius(size / 2);
    }

    /**
     * Any nonzero type counts as drawing for isDrawing; resetEditState clears the flag again.
     */
    public void setEraserType(int type) {
        stickerView.setEraserType(type);
        drawing = type != 0;
    }

    public void setLayerOperationListener(RegionListener listener) {
        stickerView.setRegionListener(listener);
    }

    /**
     * These setters return quietly when there is no canvas, while others such as setZoomable call
     * it without a check.
     */
    public void setBorder(boolean show) {
        if (stickerView == null) return;
        stickerView.setBorder(show);
    }

    public void setDeleteIconEnable(boolean enable) {
        if (stickerView == null) return;
        stickerView.setDeleteIconEnable(enable);
    }

    public void setZoomable(boolean zoomable) {
        stickerView.setZoomable(zoomable);
    }

    public void setPenType(int type) {
        stickerView.setPenType(type);
    }

    public void setIcons(boolean stickerOrEffects) {
        if (stickerView == null) return;
        stickerView.setIcons(stickerOrEffects);
    }

    public void setWatermarkClickEnable(boolean watermarkClickEnable) {
        stickerView.setWatermarkClickEnable(watermarkClickEnable);
    }

    public void setTemplateMode(int type) {
        stickerView.setTemplateMode(type);
    }

    public void setApplyTemplateFlag(boolean applyTemplateFlag) {
        stickerView.setApplyTemplateFlag(applyTemplateFlag);
    }

    /**
     * Must run before any edit-mode operation, because setupStickerView is what builds layerOps
     * and installs the scale and drag listeners.
     */
    public void setEditable(boolean b) {
        editEnabled = b;
        setupStickerView();
    }

    /**
     * Keeps stickers attached to the picture when the view's bounds change. It reads the fitted
     * image matrix and either shifts every layer by the change in translation or, if the scale
     * changed, re-maps each layer from the old image placement to the new one.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && stickerView != null) {
            // The canvas re-fits its content to the new bounds first, so the matrix read next is
            // the new placement.
            stickerView.layoutContent(left, top, right, bottom);
            Matrix matrix = stickerView.getImageMatrix();
            matrix.getValues(matrixValues);
            int currentX = (int) matrixValues[Matrix.MTRANS_X];
            int currentY = (int) matrixValues[Matrix.MTRANS_Y];
            float currentScale = matrixValues[Matrix.MSCALE_X];
            // Both the current and the previous scroll pairs get the same offset, so the canvas
            // sees no pending scroll.
            stickerView.updateScroll(currentX , currentY, currentX , currentY);
            List<BaseLayer> layers = stickerView.getLayersList();
            if (layers != null) {
                // The first changed layout that finds a layer list only records values, so layers
                // placed against an unsettled matrix are not moved.
                if (firstLayout) {
                    for (BaseLayer layer : layers) {
                        Matrix layerMatrix = layer.getMatrix();
                        // With a scale change, each layer matrix becomes layer, then inverse old,
                        // then new image matrix. Take an old matrix of scale 2 and translation
                        // (0,0) and a new one of scale 1 and translation (50,0). A layer point at
                        // view (100,100) goes to image (50,50), then to view (100,50).
                        if (currentScale != lastScale) {
                            if (lastMatrix != null) {
                                lastMatrix.invert(tmpMatrix);
                                layerMatrix.postConcat(tmpMatrix);
                                layerMatrix.postConcat(stickerView.getImageMatrix());
                            }
                            // The rebased matrix is pushed to the GL layer operations; in plain
                            // mode refreshLayerState returns at once.
                            refreshLayerState(layer);
                        } else {
                            // With the same scale only the offset moved. For example, lastX 40 and
                            // currentX 60 shift the layer 20 pixels right.
                            stickerView.translateSticker(layer, currentX - lastX, currentY - lastY);
                        }
                    }
                } else {
                    firstLayout = true;
                }
            }
            // Recorded after the loop, because the loop needs the previous values.
            lastX = currentX;
            lastY = currentY;
            lastScale = currentScale;
            lastMatrix.set(stickerView.getImageMatrix());
            stickerView.invalidateLayers();
        } else {
            // Otherwise only record the current image offset and scale
            Matrix matrix = stickerView.getImageMatrix();
            matrix.getValues(matrixValues);
            int offsetX = (int) matrixValues[Matrix.MTRANS_X];
            int offsetY = (int) matrixValues[Matrix.MTRANS_Y];
            float scale = matrixValues[Matrix.MSCALE_X];
            stickerView.updateScroll(offsetX, offsetY, offsetX, offsetY);
            lastX = offsetX;
            lastY = offsetY;
            lastScale = scale;
            lastMatrix.set(stickerView.getImageMatrix());
            stickerView.invalidateLayers();
            // Even an unchanged layout arms the layer moves, so the next changed layout shifts
            // layers instead of only recording.
            firstLayout = true;
        }
    }

    /**
     * In edit mode the GL canvas and layer canvas are shown, a new GlLayerOperations is built over
     * them each time, and the layer canvas is emptied. Otherwise only the plain canvas is shown.
     */
    public final void setupStickerView() {
        if (editEnabled) {
            glView.setVisibility(VISIBLE);
            plainView.setVisibility(INVISIBLE);
            layerOps = new GlLayerOperations(layerCanvas, glView);
            layerCanvas.setVisibility(VISIBLE);
            layerCanvas.clearLayers();
            stickerView = glView;
        } else {
            layerCanvas.setVisibility(INVISIBLE);
            glView.setVisibility(INVISIBLE);
            plainView.setVisibility(VISIBLE);
            stickerView = plainView;
        }
        // FIT_CENTER sets the image matrix whose translation and x scale onLayout and the render
        // methods read.
        stickerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        stickerView.showLayerTips(true);
        // On a pinch, the background mask, the watermark and every layer are scaled by the same
        // factor about the same focus point, so they keep their place on the picture.
        stickerView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
            if (stickerView == null) return;
            BaseLayer shadowLayer = stickerView.getBackgroundLayerMask();
            if (shadowLayer != null) {
                stickerView.fitLayerScale(shadowLayer, scaleFactor, scaleFactor, focusX, focusY);
            }
            BaseLayer watermarkLayer = stickerView.getWatermarkLayer();
            if (watermarkLayer != null) {
                stickerView.fitLayerScale(watermarkLayer, scaleFactor, scaleFactor, focusX, focusY);
            }
            List<BaseLayer> layers = stickerView.getLayersList();
            // Without a layer list the listener returns before the snapshot and redraw steps.
            if (layers == null) {
                return;
            }
            for (BaseLayer layer : layers) {
                stickerView.fitLayerScale(layer, scaleFactor, scaleFactor, focusX, focusY);
            }
            // The scroll update is posted, so it reads the image matrix after this scale step has
            // been applied.
            applyLayerSnapshot();
            stickerView.redrawLayers();
        });
        // Pans move the background mask, the watermark and every layer by the same amount as the
        // picture.
        stickerView.setOnViewDragListener(new DragListener() {
            @Override
            public void onDrag(float translateX, float translateY) {
                // A zero move is dropped before any layer is touched or redrawn.
                if (translateX == 0 && translateY == 0) return;
                if (stickerView == null) {
                    return;
                }
                BaseLayer shadowLayer = stickerView.getBackgroundLayerMask();
                if (shadowLayer != null) {
                    stickerView.translateSticker(shadowLayer, translateX, translateY);
                }
                BaseLayer watermarkLayer = stickerView.getWatermarkLayer();
                if (watermarkLayer != null) {
                    stickerView.translateSticker(watermarkLayer, translateX, translateY);
                }
                List<BaseLayer> layers = stickerView.getLayersList();
                if (layers == null) {
                    return;
                }
                for (BaseLayer layer : layers) {
                    stickerView.translateSticker(layer, translateX, translateY);
                }
                stickerView.redrawLayers();
            }

            @Override
            public void onScale(float scaleX, float scaleY) {
                // not handled
            }
        });
    }

    /**
     * Only the edit-mode layer canvas draws with GL, so in plain mode the colour is ignored.
     */
    public void setGLBackgroundColor(float[] bgColor) {
        if (!editEnabled) return;
        layerCanvas.setGLBackgroundColor(bgColor);
    }

    /**
     * A null background is ignored. Otherwise the bitmap is kept for previews and renders, the
     * renderer bean goes to the background element, and the canvas is told whether to show the
     * transparent-background pattern.
     */
    public void applyBackgroundImage(Bitmap background, EditRendererBean bean, boolean isTransparent) {
        if (background == null) return;

        stickerView.setViewVisibility(VISIBLE);
        bgBitmap = background;
        stickerView.getBackgroundLayerElement().editRendererBean = bean;

        stickerView.setTransparentBackground(isTransparent);
        stickerView.setBgImageBitmap(bgBitmap);

        // In transparent mode the canvas shows the pattern resource and drops its background
        // image, but bgBitmap keeps the picture for capture sizing.
        if (isTransparent) {
            stickerView.setTransparentBackgroundResId(R.drawable.f4);
            stickerView.clearBackgroundImage();
        }

        // Re-arms the record-only layout, so the first changed layout after a new background
        // records the new fit without moving layers.
        firstLayout = false;
        stickerView.redrawLayers();
    }

    public void setBringToFrontCurrentSticker(BaseLayer layer) {
        stickerView.setBringToFrontCurrentSticker(layer);
    }

    /**
     * Releases the GL layer canvas in edit mode and recycles layerOps when one exists. bgBitmap
     * and the sticker layers are left as they are.
     */
    public void clearBackgroundImage() {
        if (editEnabled) {
            layerCanvas.releaseLayers();
        }
        if (layerOps != null) {
            layerOps.recycle();
        }
    }

    public void resetStickerZoom() {
        stickerView.resetZoom();
    }

    public void setBackgroundLayerSelectEnable(boolean canSelect) {
        if (stickerView == null) return;
        stickerView.setBackgroundLayerSelectEnable(canSelect);
    }

    public void setBackgroundDeleteEnable(boolean enable) {
        if (stickerView == null) return;
        stickerView.setBackgroundDeleteEnable(enable);
    }

    /**
     * Returns a new empty bean when there is no canvas, so callers of this getter never get null.
     * getBackgroundEditRendererBean returns null in the same case.
     */
    public EditRendererBean getEditRendererBean() {
        if (stickerView == null)
            return new EditRendererBean();
        return stickerView.getEditRendererBean();
    }

    public void setEditRendererBean(EditRendererBean bean) {
        if (stickerView == null) {
            return;
        }
        stickerView.setEditRendererBean(bean);
    }

    public void setBackgroundFilterData(FilterBean bean) {
        stickerView.setBackgroundFilterData(bean);
    }

    public EditRendererBean getBackgroundEditRendererBean() {
        if (stickerView == null)
            return null;
        return stickerView.getBackgroundEditRendererBean();
    }

    public void setBackgroundEditRendererBean(EditRendererBean bean) {
        if (stickerView == null) {
            return;
        }
        stickerView.setBackgroundEditRendererBean(bean);
    }

    public void setDrawMode(int mode) {
        if (stickerView == null) {
            return;
        }
        stickerView.setDrawMode(mode);
    }

    /**
     * Swaps the live GL layer canvas for a static image of the background. Clearing the image on
     * the way out drops the ImageView's hold on bgBitmap.
     */
    public void setPreviewMode(boolean preview) {
        if (!editEnabled) return;

        if (preview) {
            previewImage.setVisibility(VISIBLE);
            previewImage.setImageBitmap(bgBitmap);
            layerCanvas.setVisibility(INVISIBLE);
        } else {
            previewImage.setVisibility(GONE);
            previewImage.setImageBitmap(null);
            layerCanvas.setVisibility(VISIBLE);
        }
    }

    public BaseLayer getHandingLayer() {
        if (stickerView == null) return null;
        return stickerView.getHandingLayer();
    }

    // What the mask editor (app/editor/sticker/ui/mask/loader/MaskEditSession) asks of the layout.
    /** The group's mask made from the shape's picture, switched on. */
    public MaskedPictureLayer applyEditToLayer(LayerGroup group, Bitmap bitmap) {
        MaskedPictureLayer mask = group.ensureMaskLayer(bitmap);
        mask.setMaskEnabled(true);
        stickerView.invalidateLayers();
        return mask;
    }

    /** The background's mask made from the shape's picture. */
    public MaskedPictureLayer drawLayerBitmap(Bitmap bitmap) {
        // A new group around a new element is built only to get a mask for the bitmap; this class
        // does not store the group, only the mask, which becomes the background mask.
        MaskedPictureLayer mask = new LayerGroup(new EditorLayerElement(), bitmap).ensureMaskLayer(bitmap);
        mask.setMaskEnabled(true);
        stickerView.setBackgroundLayerMask(mask);
        stickerView.invalidateLayers();
        return mask;
    }

    /** The background's shadow, as the shadow edit sets it. */
    public app.shadow.model.ShadowParams backgroundShadow;

    /** The shadow of the layer (null: the background's), redrawn at once. */
    public void setShadow(BaseLayer layer, app.shadow.model.ShadowParams shadow) {
        if (layer == null) {
            backgroundShadow = shadow;
        } else {
            layer.getTracker().shadow = shadow;
        }
        if (stickerView != null) {
            stickerView.invalidateLayers();
        }
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    /**
     * A handled layer that is not a LayerGroup is reported as null.
     */
    public LayerGroup getHandingGroupLayer() {
        if (stickerView == null) return null;
        BaseLayer layer = stickerView.getHandingGroupLayer();
        if (layer instanceof LayerGroup) return (LayerGroup) layer;
        return null;
    }

    public void setHandlingLayer(BaseLayer layer) {
        stickerView.setHandingLayer(layer);
    }

    /** The cut layer group as the photo editor's editor hands it (it is the canvas's {@link LayerGroup}). */
    public void setHandlingLayer(app.photo.editor.core.sticker.layer.EffectEditLayerGroup layer) {
        // The cast selects the BaseLayer overload. Without it this call would resolve to the same
        // overload, or to an ambiguous one, rather than handing on.
        setHandlingLayer((BaseLayer) layer);
    }

    public void setHandlingLayer(LayerGroup layer) {
        setHandlingLayer((BaseLayer) layer);
    }

    public void setLockedHandlingLayer(boolean locked) {
        stickerView.setLockedHandlingLayer(locked);
        stickerView.refresh();
    }

    public void mapLayerPoint(BaseLayer layer) {
        stickerView.moveLayerToTop(layer);
    }

    public void recordLayerPreview(BaseLayer layer) {
        stickerView.setLayerEnabledState(layer);
    }

    /**
     * Reselects and consumes the remembered layer and returns true. With nothing remembered it
     * clears the selection and returns false.
     */
    public boolean restorePendingLayer() {
        if (pendingLayer != null) {
            stickerView.setHandingLayer(pendingLayer);
            pendingLayer = null;
            return true;
        }
        stickerView.setHandingLayer(null);
        return false;
    }

    public LayerGroup getCurrentEffectsSticker() {
        return stickerView.getCurrentEffectsSticker();
    }

    /**
     * Remembers the handled group layer, unless its type is 3, before clearing the selection, so
     * restorePendingLayer can bring it back.
     */
    public void saveAndClearHandingLayer() {
        BaseLayer layer = stickerView.getHandingGroupLayer();
        if (layer != null) {
            if (layer.type != 3) {
                pendingLayer = layer;
            }
        }
        stickerView.clearHandingLayer();
    }

    public boolean isRotated() {
        return stickerView.isTransformed();
    }

    public void setOperationIconTurnDownEnable(boolean enable) {
        stickerView.setOperationIconTurnDownEnable(enable);
    }

    /**
     * Hides (or shows again) the layers over the background, then hands the canvas on as a
     * picture of the background's size (the view's size while no background is set).
     */
    public void setLayerVisible(boolean hide, app.sticker.core.layer.render.LayerBitmapCallback callback) {
        for (BaseLayer layer : stickerView.getLayersList()) {
            stickerView.setLayerVisible(layer, !hide);
        }
        stickerView.invalidateLayers();
        int width = bgBitmap != null ? bgBitmap.getWidth() : Math.max(1, getWidth());
        int height = bgBitmap != null ? bgBitmap.getHeight() : Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        if (bgBitmap != null) {
            canvas.drawBitmap(bgBitmap, 0, 0, null);
        }
        if (!hide && getWidth() > 0 && getHeight() > 0) {
            Matrix inverse = new Matrix();
            // The inverse image matrix maps view pixels onto background pixels. With scale 0.5 and
            // translation (0,100), view point (300,400) lands at ((300-0)/0.5, (400-100)/0.5) =
            // (600,600).
            if (bgBitmap != null && stickerView.getImageMatrix().invert(inverse)) {
                canvas.concat(inverse);
            } else {
                // Without a background, or with a matrix that cannot be inverted, the view is
                // simply stretched onto the bitmap by the ratio of bitmap size to view size.
                canvas.scale(width / (float) getWidth(), height / (float) getHeight());
            }
            layerCanvas.draw(canvas);
        }
        if (callback != null) {
            callback.onLayerBitmap(bitmap);
        }
    }

    public void refreshSticker() {
        stickerView.invalidateLayers();
    }

    public boolean isEditable() {
        return stickerView.isLayerEditable();
    }

    public boolean hasHandingLayer() {
        return stickerView.hasHandingLayer();
    }

    /**
     * Posted to run after the current frame's work, so it reads the image matrix once the pending
     * scale has been applied, then syncs the canvas scroll to that translation.
     */
    public void applyLayerSnapshot() {
        post(() -> {
            float[] matrixVal = new float[9];
            Matrix matrix = stickerView.getImageMatrix();
            matrix.getValues(matrixVal);
            int currentX = (int) matrixVal[Matrix.MTRANS_X];
            int currentY = (int) matrixVal[Matrix.MTRANS_Y];
            stickerView.updateScroll(currentX, currentY, currentX, currentY);
        });
    }

    /**
     * Fades the brush circle over 300 ms and then sets it to GONE. The animation does not keep its
     * final alpha, so showCircleView later shows it fully opaque.
     */
    public void fadeOutCircle() {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300L);
        fadeOut.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                circleView.setVisibility(GONE);
            }
        });
        circleView.startAnimation(fadeOut);
    }

    /**
     * Remembers the handled group as saveAndClearHandingLayer does, but keeps the selection. The
     * scale is the larger of the two ratios, so the sticker covers the clip area. A 1080x1920 area
     * and a 540x480 sticker give max(2, 4) = 4. A zero-width area passes scale 0.
     */
    public void fitCutout(LayerGroup sticker) {
        BaseLayer layer = stickerView.getHandingGroupLayer();
        if (layer != null) {
            if (layer.type != 3) {
                pendingLayer = layer;
            }
        }
        Rect viewport = stickerView.getStickerClipRect();
        float scale = 0;
        int w = viewport.width();
        if (w != 0) {
            scale = Math.max(w * 1f / sticker.getWidth(),
                    viewport.height() * 1f / sticker.getHeight());
        }
        stickerView.setLayerFit(sticker, 1, scale);
    }

    /**
     * The same cover fit as fitCutout, without touching the remembered layer.
     */
    public void fitLayer(BaseLayer layer) {
        Rect viewport = stickerView.getStickerClipRect();
        float scale = 0;
        int w = viewport.width();
        if (w != 0) {
            scale = Math.max(w * 1f / layer.getWidth(),
                    viewport.height() * 1f / layer.getHeight());
        }
        stickerView.setLayerFit(layer, 1, scale);
    }

    /**
     * Fits the layer into a square half the screen width wide and never enlarges it. The viewport
     * width only decides between a fit and scale 0. With a 1080 screen, a 1080x540 layer gets
     * min(0.5, 1) = 0.5, and a 200x100 layer gets 2.7, which is over 1, so it stays at 1.
     */
    public void fitLayerHalfScreen(BaseLayer layer) {
        Rect viewport = stickerView.getStickerClipRect();
        float screenWidth = EditorLayerElement.getScreenWidth(getContext());
        int w = viewport.width();
        float scale = 1.0f;
        if (w != 0) {
            // fit into half the screen width, but never enlarge
            float half = screenWidth / 2.0f;
            float min = Math.min(half / layer.getWidth(), half / layer.getHeight());
            if (!(min > 1.0f)) {
                scale = min;
            }
        } else {
            scale = 0.0f;
        }
        stickerView.setLayerFit(layer, 1, scale);
    }

    /**
     * Without animation the layer fits inside a third of the clip area by the smaller ratio. A
     * 1080x1500 area and a 720x250 layer give min(0.5, 2) = 0.5. With animation, mode 32 and scale
     * 0 are passed to the canvas as they stand.
     */
    public void setHandingLayerWithAnim(BaseLayer layer, boolean animate) {
        if (!animate) {
            Rect viewport = stickerView.getStickerClipRect();
            float scale = 0;
            int w = viewport.width();
            if (w != 0) {
                scale = Math.min(w / 3f / layer.getWidth(),
                        viewport.height() / 3f / layer.getHeight());
            }
            stickerView.setLayerFit(layer, 1, scale);
        } else {
            stickerView.setLayerFit(layer, 32, 0);
        }
    }

    public void setHandingLayerSilently(BaseLayer layer) {
        setHandingLayerWithAnim(layer, false);
    }

    public void setLockedLayersEdit(boolean lock) {
        if (stickerView == null) return;
        stickerView.setLockedLayersEdit(lock);
    }

    public void setLayerPicture(int index, LayerPicture picture) {
        if (stickerView == null) return;
        stickerView.setLayerPicture(index, picture);
    }

    public void setLayerMode(BaseLayer layer, int mode) {
        stickerView.setLayerMode(layer, mode);
    }

    public MaskedPictureLayer createBitmapLayer(Bitmap bitmap) {
        return stickerView.toBitmapLayer(bitmap);
    }

    public MaskedPictureLayer createLayer(LayerGroup sticker, Bitmap bitmap) {
        return stickerView.createLayer(sticker, bitmap);
    }

    /**
     * Goes through applyLayerEdit, so in plain mode the event is dropped.
     */
    public void applyLayerTransform(BaseLayer layer, ChangeEvent event) {
        applyLayerEdit(layer, event);
    }

    public void applyLayerEvent(BaseLayer layer) {
        if (!editEnabled) return;
        layerOps.applyEditState(layer);
    }

    /**
     * Sends an align resource to the GL layers picked by the bean type. 21100 covers the
     * background (index -1) unless it is transparent, the background mask, then each layer at its
     * list index plus each group's mask picture. 21101 covers the background alone. Any other type
     * covers the given layer at the index found by indexOfLayer, as a picture when it is a
     * MaskedPictureLayer.
     */
    public void applyLayerEditBean(BaseLayer layer,
            FilterAlignResource backgroundLayerAlignBean , ScreenNode bean ) {
        if (bean == null) return;
        if (!editEnabled) {
            return;
        }
        switch (bean.type) {
            case 21100:
                if (!stickerView.getTransparentBackground()) {
                    layerOps.setLayerFit(-1,
                            false, backgroundLayerAlignBean );
                    BaseLayer shadowLayer = stickerView.getBackgroundLayerMask();
                    if (shadowLayer != null) {
                        layerOps.setLayerFit(-1, true, backgroundLayerAlignBean );
                    }
                }
                List<BaseLayer> layers = stickerView.getLayersList();
                for (int i = 0; i < layers.size(); i++) {
                    BaseLayer current = layers.get(i);
                    layerOps.setLayerFit(i, false, backgroundLayerAlignBean );
                    if (current instanceof LayerGroup) {
                        MaskedPictureLayer picLayer = ((LayerGroup) current).getMaskLayer();
                        if (picLayer != null) {
                            layerOps.setLayerFit(i, true, backgroundLayerAlignBean );
                        }
                    }
                }
                break;
            case 21101:
                layerOps.setLayerFit(-1,
                        false, backgroundLayerAlignBean );
                break;
            default:
                int index = indexOfLayer(layer);
                layerOps.setLayerFit(index,
                        layer instanceof MaskedPictureLayer, backgroundLayerAlignBean );
                break;
        }
    }

    /**
     * Applies an effect to the GL layers picked by the bean type, as applyLayerEditBean does. For
     * 21100 it also records the effect's id and intensity in each filter bean, creating the bean
     * when missing. A null effect leaves the recorded values as they were but is still sent to the
     * GL calls.
     */
    public void applyEditToLayer(BaseLayer layer, EffectItem effect,
            float alpha , ScreenNode bean ) {
        if (bean == null) return;
        if (!editEnabled) return;
        switch (bean.type) {
            case 21101:
                layerOps.setCutout(effect, alpha);
                break;
            case 21100:
                // A transparent background has no picture to filter, so only the layers are
                // changed.
                if (!stickerView.getTransparentBackground()) {
                    if (stickerView.getBackgroundLayerElement().filterBean == null) {
                        stickerView.getBackgroundLayerElement().filterBean = new FilterBean();
                    }
                    if (effect != null) {
                        stickerView.getBackgroundLayerElement()
                                .filterBean.id = effect.id;
                        stickerView.getBackgroundLayerElement()
                                .filterBean.process = effect.intensity;
                    }
                    layerOps.setCutout(effect, alpha);
                    BaseLayer shadowLayer = stickerView.getBackgroundLayerMask();
                    if (shadowLayer != null) {
                        layerOps.applyLayerEdit(shadowLayer, effect, alpha);
                    }
                }
                List<BaseLayer> layers = stickerView.getLayersList();
                for (int i = 0; i < layers.size(); i++) {
                    BaseLayer layer1 = layers.get(i);
                    if (layer1.getTracker().filter == null) {
                        layer1.getTracker().filter = new FilterBean();
                    }
                    if (effect != null) {
                        layer1.getTracker().filter.id = effect.id;
                        layer1.getTracker().filter.process = effect.intensity;
                    }
                    layerOps.applyLayerEdit(layer1, effect, alpha);
                    if (layer1 instanceof LayerGroup) {
                        MaskedPictureLayer pic = ((LayerGroup) layer1).getMaskLayer();
                        if (pic != null) {
                            layerOps.applyLayerEdit(pic, effect, alpha);
                        }
                    }
                }
                break;
            default:
                layerOps.applyLayerEdit(layer, effect, alpha);
                break;
        }
        // Redraws in every edit-mode case; a null bean or plain mode returns before reaching this.
        stickerView.invalidateLayers();
    }

    /**
     * Both of these use the overlay made by startPreview, so they must follow it and precede
     * applyPreview or finishLayerPreview, which set unit back to null.
     */
    public void applyEffectItem(PreviewEffect effect) {
        unit.onEffectSelected(effect);
    }

    public void setPoints(int index, Point2[] points) {
        unit.setPoints(index, points);
    }

    /**
     * Reuses an overlay that is still open. The overlay receives the active canvas, the background
     * and the view's current size.
     */
    public void startPreview() {
        if (unit == null) {
            unit = new PreviewOverlay(contentFrame);
        }
        unit.start(stickerView, bgBitmap, getWidth(), getHeight());
    }

    /**
     * Null params cancel the preview: the canvas is shown again and the overlay is dismissed 50 ms
     * later. With params, apply hands the result to the overlay, which applies it to the canvas.
     * Otherwise the overlay is dismissed on the next message-queue pass.
     */
    public void applyPreview(boolean apply, PreviewResult params) {
        if (params == null) {
            stickerView.setViewVisibility(VISIBLE);
            postDelayed(() -> {
                if (unit != null)
                    unit.dismiss();
                unit = null;
            }, 50);
            return;
        }
        if (apply) {
            unit.apply(stickerView, params);
            unit = null;
        } else {
            stickerView.setViewVisibility(VISIBLE);
            post(() -> {
                unit.dismiss();
                unit = null;
            });
        }
    }

    /**
     * Re-applies the manager's stored state of one kind (operationType) to the layers picked by
     * the bean type. 21100 covers the background, the mask, every layer and each group's mask
     * picture. 21101 covers the background alone, and 21102 the mask alone. Any other type covers
     * the manager's entry for the bean, and nothing happens if it has none.
     */
    public void applyLayerOperation(LayerManager manager, ScreenNode editBean, int operationType) {
        if (manager == null) return;
        switch (editBean.type) {
            case 21100: {
                applyBackgroundEdit(manager, operationType);
                applyBackgroundMask(manager, operationType);
                List<BaseLayer> layers = stickerView.getLayersList();
                for (int i = 0; i < layers.size(); i++) {
                    BaseLayer layer = layers.get(i);
                    applyLayerFeature(manager, layer, operationType);
                    if (layer instanceof LayerGroup) {
                        MaskedPictureLayer picLayer = ((LayerGroup) layer).getMaskLayer();
                        if (picLayer != null) {
                            applyLayerFeature(manager, picLayer, operationType);
                        }
                    }
                }
                break;
            }
            case 21101:
                applyBackgroundEdit(manager, operationType);
                break;
            case 21102:
                applyBackgroundMask(manager, operationType);
                break;
            default: {
                BaseLayer layer = manager.getEntry(editBean);
                if (layer == null) {
                    return;
                }
                applyLayerFeature(manager, layer, operationType);
                break;
            }
        }
    }

    // operationType: 1 render settings, 2 blend, 3 filter, 4 shadow
    public final void applyBackgroundMask(LayerManager manager, int operationType) {
        if (!editEnabled) return;
        BaseLayer shadowLayer = stickerView.getBackgroundLayerMask();
        if (shadowLayer != null) {
            LayerEditState tracker = manager.snapshot(shadowLayer);
            switch (operationType) {
                case 1:
                    if (tracker != null && tracker.renderBean != null) {
                        shadowLayer.getTracker().renderBean = tracker.renderBean.copy();
                        layerOps.applySettingsBean(tracker.renderBean);
                    } else {
                        shadowLayer.getTracker().renderBean = null;
                        layerOps.applySettingsBean(new EditRendererBean());
                    }
                    break;
                case 2:
                    if (tracker != null && tracker.blend != null) {
                        shadowLayer.getTracker().blend = tracker.blend.copy();
                        layerOps.setBlend(shadowLayer, tracker.blend, -1);
                    } else {
                        shadowLayer.getTracker().blend = null;
                        layerOps.setBlend(shadowLayer, new LayerBlendSettings(), -1);
                    }
                    break;
                case 3:
                    applyFilterToLayer(shadowLayer, tracker != null ? tracker.filter : null);
                    break;
                case 4:
                    applyBackgroundEffect(shadowLayer, tracker != null ? tracker.shadow : null);
                    break;
            }
        }
    }

    /**
     * Uses the sticker index for ordinary layers. For a mask picture it uses the index of its
     * owning layer, found by indexOfLayer, and passes the picture along so the render goes to the
     * mask.
     */
    public final void applyLayerFeature(LayerManager manager, BaseLayer layer, int operationType) {
        if (!editEnabled) return;
        LayerEditState tracker = manager.snapshot(layer);
        int layerIndex = stickerView.indexOfSticker(layer);
        MaskedPictureLayer pic = null;
        if (layer instanceof MaskedPictureLayer) {
            pic = (MaskedPictureLayer) layer;
            layerIndex = indexOfLayer(layer);
        }
        switch (operationType) {
            case 1:
                if (tracker != null && tracker.renderBean != null) {
                    layer.getTracker().renderBean = tracker.renderBean.copy();
                    layerOps.applyRender(tracker.renderBean, layerIndex, pic);
                } else {
                    layer.getTracker().renderBean = null;
                    layerOps.applyRender(new EditRendererBean(), layerIndex, pic);
                }
                break;
            case 2:
                if (tracker != null && tracker.blend != null) {
                    layer.getTracker().blend = tracker.blend.copy();
                    layerOps.setBlend(layer, tracker.blend, layerIndex);
                } else {
                    layer.getTracker().blend = null;
                    layerOps.setBlend(layer, new LayerBlendSettings(), layerIndex);
                }
                break;
            case 3:
                applyFilterToLayer(layer, tracker != null ? tracker.filter : null);
                break;
            case 4:
                applyBackgroundEffect(layer, tracker != null ? tracker.shadow : null);
                break;
        }
    }

    /**
     * Restores the background from its snapshot for operations 1, 3 and 4. Operation 2 has no case
     * here, so a blend change on the background does nothing.
     */
    public final void applyBackgroundEdit(LayerManager manager, int operationType) {
        if (!editEnabled) return;
        if (stickerView.getTransparentBackground()) return;
        LayerEditState tracker = manager.getBackgroundSnapshot();
        switch (operationType) {
            case 1:
                if (tracker != null && tracker.renderBean != null) {
                    stickerView.setBackgroundEditRendererBean(tracker.renderBean);
                } else {
                    stickerView.setBackgroundEditRendererBean(new EditRendererBean());
                }
                break;
            case 3:
                if (tracker != null && tracker.filter != null) {
                    // Filter type 0 is looked up in the effect registry and applied with its
                    // process value as the strength. Other types load an align resource by id and
                    // send it to the background at index -1.
                    if (tracker.filter.type == 0) {
                        EffectItem effect = EffectRegistry.instance.findEffect(tracker.filter.id);
                        layerOps.setCutout(effect, tracker.filter.process);
                    } else {
                        FilterAlignResource alignTask = TaskLoader.load(CameraApp.getGlobalContext(),
                                tracker.filter.id);
                        layerOps.setLayerFit(-1, false, alignTask);
                    }
                } else {
                    // With no stored filter the background is reset to no effect at full strength.
                    layerOps.setCutout(null, 1.0f);
                }
                break;
            case 4:
                if (tracker != null && tracker.shadow != null) {
                    layerOps.applyShadow(tracker.shadow);
                    // The shadow is also kept on the background element, and cleared to null when
                    // the snapshot has none, while the GL side gets default ShadowParams.
                    getStickerView().getBackgroundLayerElement().shadow = tracker.shadow;
                } else {
                    layerOps.applyShadow(new ShadowParams());
                    getStickerView().getBackgroundLayerElement().shadow = null;
                }
                break;
        }
    }

    /**
     * Checks layerOps for null rather than editEnabled. A null filter, or a type 0 id the registry
     * does not know, resets the layer to no effect at 1.0.
     */
    public final void applyFilterToLayer(BaseLayer layer, FilterBean filter) {
        GlLayerOperations ops = layerOps;
        if (ops == null) return;
        if (filter == null) {
            ops.applyLayerEdit(layer, null, 1.0f);
        } else if (filter.type == 0) {
            EffectItem effect = EffectRegistry.instance.findEffect(filter.id);
            if (effect == null) {
                layerOps.applyLayerEdit(layer, null, 1.0f);
            } else {
                layerOps.applyLayerEdit(layer, effect, filter.process);
            }
        } else {
            int index = indexOfLayer(layer);
            boolean isPicture = layer instanceof MaskedPictureLayer;
            FilterAlignResource alignTask = TaskLoader.load(CameraApp.getGlobalContext(), filter.id);
            layerOps.setLayerFit(index, isPicture, alignTask);
        }
    }

    /**
     * A null layer stands for the background's own shadow. The background mask is marked with
     * true, and every other layer with false.
     */
    public void applyBackgroundEffect(BaseLayer layer, ShadowParams effect) {
        if (!editEnabled) return;
        if (layer == null) {
            layerOps.applyShadow(effect);
        } else {
            if (layer == stickerView.getBackgroundLayerMask()) {
                layerOps.applyShadowTo(layer, effect, true);
            } else {
                layerOps.applyShadowTo(layer, effect, false);
            }
        }
    }

    public boolean isStickerEditing() {
        return stickerView.isEditing();
    }

    /**
     * Picks src-in when the handled group is the same object as the background mask, which
     * includes the case where both are null, and dst-in otherwise.
     */
    public void drawPictureLayer(MaskedPictureLayer pic, int operationType) {
        if (!editEnabled) return;
        BaseLayer shadow = getHandingGroupLayer();
        if (shadow == stickerView.getBackgroundLayerMask()) {
            layerOps.drawSrcIn(pic, operationType);
        } else {
            layerOps.drawDstIn(pic, operationType);
        }
    }

    /**
     * Follows the same cancel, apply and dismiss steps as applyPreview.
     */
    public void finishLayerPreview(boolean apply, PreviewResult params) {
        if (params == null) {
            stickerView.setViewVisibility(VISIBLE);
            postDelayed(() -> {
                if (unit != null)
                    unit.dismiss();
                unit = null;
            }, 50);
            return;
        }
        if (apply) {
            unit.apply(stickerView, params);
            unit = null;
        } else {
            stickerView.setViewVisibility(VISIBLE);
            post(() -> {
                unit.dismiss();
                unit = null;
            });
        }
    }

    public void showCircleView() {
        circleView.setVisibility(VISIBLE);
    }

    /**
     * Maps the layer menu codes onto canvas calls; any other code is ignored.
     */
    public void setLayerOperation(BaseLayer layer, int op) {
        if (stickerView == null) return;
        switch (op) {
            case 22027:
                stickerView.sendLayerToBack(layer);
                break;
            case 22028:
                stickerView.removeLayer(layer);
                break;
            case 22029:
                stickerView.setCropped(layer);
                break;
            case 22030:
                stickerView.applyLayerTransform(layer);
                break;
            case 22031:
                stickerView.bringLayerToFront(layer);
                break;
            case 22023:
                stickerView.deleteLayer(layer);
                break;
        }
    }

    /**
     * Changes only the GL draw order; the canvas's own layer list is left as it is.
     */
    public void sendLayerToBack(BaseLayer layer) {
        if (layer == null) return;
        if (!editEnabled) return;
        layerOps.sendToBack(layer);
    }

    public void deleteLayer(BaseLayer layer) {
        stickerView.deleteSticker(layer);
    }

    public void clearLayers() {
        stickerView.clearLayers();
    }

    public void resetPosition() {
        stickerView.resetMatrix();
    }

    public void showLayerTips() {
        if (!editEnabled) return;
        layerOps.refreshLayers();
    }

    public void resetScale() {
        stickerView.resetLayerScale();
    }

    public void applyGlobalEdit(boolean isBackground, ChangeEvent edit) {
        if (!editEnabled) return;
        layerOps.applyGlobalChange(isBackground, edit);
    }

    public boolean hasTransform() {
        return stickerView.hasTransform();
    }

    /**
     * Types 21100 and 21101 ignore the blend. 21102 sends it as the mask blend, and every other
     * type sends it through applyBlend.
     */
    public void applyBlendSettings(LayerBlendSettings blend, ScreenNode bean) {
        if (!editEnabled) return;
        switch (bean.type) {
            case 21100:
            case 21101:
                break;
            case 21102:
                layerOps.applyMaskBlend(blend);
                break;
            default:
                layerOps.applyBlend(blend);
                break;
        }
    }

    public void refreshLayerState(BaseLayer layer) {
        if (!editEnabled) {
            return;
        }
        layerOps.refreshLayerState(layer);
    }

    public void applyLayerEdit(BaseLayer layer, ChangeEvent edit) {
        if (!editEnabled) return;
        layerOps.applyChange(layer, edit);
    }

    /**
     * Groups are found by their sticker index. A mask picture is found by the list position of the
     * layer whose id equals the picture's target id. Target 7 in ids [3, 7, 9] gives 1. Anything
     * else, or null, gives -1.
     */
    public int indexOfLayer(BaseLayer layer) {
        if (layer == null) {
            return -1;
        }
        if (layer instanceof LayerGroup) {
            return stickerView.indexOfSticker(layer);
        }
        if (layer instanceof MaskedPictureLayer) {
            List<BaseLayer> layers = stickerView.getLayersList();
            for (int i = 0; i < layers.size(); i++) {
                if (layers.get(i).getLayerId() == layer.getTargetId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Sets a background with no renderer bean.
     */
    public void setBackgroundBitmap(Bitmap bitmap, boolean transparentBackground) {
        applyBackgroundImage(bitmap, null, transparentBackground);
    }

    /**
     * Like the other synchronized render methods, it holds this view's lock, so two captures on
     * one instance do not overlap.
     */
    public synchronized Bitmap createResultBitmap() {
        return renderBitmap(false);
    }

    /**
     * Composes the saved picture at the background's pixel size. Every layer matrix is first
     * scaled by the inverse of the view fit about the view centre, then moved by the translation
     * the fitted matrix has after the same scaling.
     */
    public synchronized Bitmap renderBitmap(boolean withWatermark) {
        boolean transparentBackground = stickerView.getTransparentBackground();
        Bitmap bitmap;
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            // copy gives a mutable bitmap that the Canvas can draw on, and setHasAlpha lets
            // cleared or blended pixels stay transparent.
            bitmap = bgBitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmap.setHasAlpha(true);
        } else {
            bitmap = getTransparentBackground().copy(Bitmap.Config.ARGB_8888, true);
            // Without a usable background the capture takes the resource's size and is treated as
            // transparent, so the background step is skipped.
            transparentBackground = true;
        }
        Canvas canvas = new Canvas(bitmap);
        if (!transparentBackground) {
            ColorFilter colorFilter = stickerView.getColorFilter();
            int imageAlpha = stickerView.getImageAlphaVal();
            Paint paint = new Paint();
            paint.setAlpha(imageAlpha);
            if (colorFilter != null) {
                paint.setColorFilter(colorFilter);
            }
            // The copy is cleared and redrawn with the canvas's alpha and colour filter, so the
            // result matches what the view shows rather than the raw pixels.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(bgBitmap, 0.0f, 0.0f, paint);
        }
        // map layers from view coordinates back to the original image size
        float[] values = new float[9];
        Matrix imageMatrix = new Matrix(stickerView.getImageMatrix());
        imageMatrix.getValues(values);
        // Take a 1000x1000 view showing a 2000x1000 picture: MSCALE_X is 0.5, the translation is
        // (0,250), and the scale is 2 about pivot (500,500). Scaling the translation gives
        // (2*(0-500)+500, 2*(250-500)+500) = (-500,0). The view centre then maps to (500+500,
        // 500-0) = (1000,500), the picture's centre.
        float scale = 1.0f / values[Matrix.MSCALE_X];
        int pivotX = getWidth() / 2;
        int pivotY = getHeight() / 2;
        imageMatrix.postScale(scale, scale, pivotX, pivotY);
        imageMatrix.getValues(values);
        float offsetX = values[Matrix.MTRANS_X];
        float offsetY = values[Matrix.MTRANS_Y];
        Paint layerPaint = new Paint();
        Matrix layerMatrix = new Matrix();
        // The background mask goes down first, under all layers, and uses the same mapping.
        drawMask(canvas, (MaskedPictureLayer) stickerView.getBackgroundLayerMask(), layerMatrix, layerPaint, scale,
                pivotX, pivotY, offsetX, offsetY);
        List<BaseLayer> layers = stickerView.getLayersList();
        // Drawn from the first list entry to the last, as the canvas draws them, so the last entry
        // is painted last and ends up on top.
        for (int i = 0; i < layers.size(); i++) {
            drawLayer(canvas, layers.get(i), layerMatrix, layerPaint, scale, pivotX, pivotY, offsetX, offsetY);
        }
        // The watermark, when asked for, is drawn last, above every layer.
        if (withWatermark) {
            drawWatermark(canvas, layerMatrix, layerPaint, scale, pivotX, pivotY, offsetX, offsetY);
        }
        return bitmap;
    }

    @Nullable
    public synchronized Bitmap createWatermarkBitmap() {
        BitmapLayer watermarkLayer = (BitmapLayer) stickerView.getWatermarkLayer();
        if (watermarkLayer != null && !watermarkLayer.hidden) {
            float[] values = new float[9];
            stickerView.getImageMatrix().getValues(values);
            float scale = 1.0f / values[Matrix.MSCALE_X];
            Bitmap bitmap = watermarkLayer.getBitmap();
            watermarkLayer.getMatrix().getValues(values);
            float watermarkScale = values[Matrix.MSCALE_X] * scale;
            return Bitmap.createBitmap((int) (bitmap.getWidth() * watermarkScale),
                    (int) (bitmap.getHeight() * watermarkScale), Bitmap.Config.ARGB_8888);
        }
        return null;
    }

    /**
     * The layer's blend mode is put on the paint used to open the offscreen layer, so it applies
     * when that layer is composited back at restore. Inside, the bitmap is drawn with its own
     * alpha and colour filter and no transfer mode.
     */
    public final void drawLayer(Canvas canvas, BaseLayer layer, Matrix matrix, Paint paint, float scale,
            int pivotX, int pivotY, float offsetX, float offsetY) {
        if (layer == null) {
            return;
        }
        Bitmap bitmap = layer.getBitmap();
        if (bitmap == null) {
            return;
        }
        LayerBlendSettings blend = layer.getTracker().blend;
        if (blend != null) {
            PorterDuff.Mode mode = blend.getMode();
            if (mode != null) {
                paint.setXfermode(new PorterDuffXfermode(mode));
            } else {
                paint.setXfermode(null);
            }
        } else {
            paint.setXfermode(null);
        }
        // Full alpha and no filter on the saveLayer paint mean only the blend mode affects the
        // composite, and the layer's alpha is not applied twice.
        paint.setAlpha(255);
        paint.setColorFilter(null);
        int saveCount = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), paint, 31);
        matrix.set(layer.getMatrix());
        matrix.postScale(scale, scale, pivotX, pivotY);
        matrix.postTranslate(-offsetX, -offsetY);
        paint.setColorFilter(layer.getColorFilter());
        paint.setAlpha(layer.getAlpha());
        paint.setXfermode(null);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(saveCount);
        // A group's mask is drawn after the restore with the same matrix and paint objects;
        // drawMask sets both again before use.
        if (layer instanceof LayerGroup) {
            drawMask(canvas, ((LayerGroup) layer).getMaskLayer(), matrix, paint, scale, pivotX, pivotY,
                    offsetX, offsetY);
        }
    }

    /**
     * Blend opacity is a percentage turned into paint alpha with integer maths: 60 gives
     * 60*255/100 = 153. Mask mode 0 draws src-in, and any other mode draws dst-in.
     */
    public final void drawMask(Canvas canvas, MaskedPictureLayer picture, Matrix matrix, Paint paint, float scale,
            int pivotX, int pivotY, float offsetX, float offsetY) {
        if (picture == null) {
            return;
        }
        LayerEditState tracker = picture.getTracker();
        LayerBlendSettings blend = tracker.blend;
        if (blend != null) {
            PorterDuff.Mode mode = blend.getMode();
            if (mode != null) {
                paint.setXfermode(new PorterDuffXfermode(mode));
            } else {
                paint.setXfermode(null);
            }
            paint.setAlpha(tracker.blend.opacity * 255 / 100);
        } else {
            paint.setXfermode(null);
            paint.setAlpha(255);
        }
        paint.setColorFilter(picture.getColorFilter());
        if (picture.getMaskMode() == 0) {
            drawMaskSrcIn(canvas, picture, matrix, paint, scale, pivotX, pivotY, offsetX, offsetY);
        } else {
            drawMaskDstIn(canvas, picture, matrix, paint, scale, pivotX, pivotY, offsetX, offsetY);
        }
    }

    /**
     * Prefers the picture's own bitmap and falls back to its erase layer's. Nothing is drawn
     * without an erase layer or a bitmap. The placement always comes from the erase layer's
     * matrix.
     */
    public final void drawMaskSource(Canvas canvas, MaskedPictureLayer picture, Paint paint, Matrix matrix,
            float scale, int pivotX, int pivotY, float offsetX, float offsetY) {
        Bitmap bitmap = picture.getBitmap();
        BaseLayer source = picture.getEraseLayer();
        if (source != null) {
            if (bitmap == null) {
                bitmap = source.getBitmap();
            }
            if (bitmap == null) {
                return;
            }
            matrix.set(source.getMatrix());
            matrix.postScale(scale, scale, pivotX, pivotY);
            matrix.postTranslate(-offsetX, -offsetY);
            paint.setXfermode(null);
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    /**
     * Inside an offscreen layer composited with the blend paint, the cleared layer gets the
     * source, then a nested layer holds the mask bitmap. That nested layer is restored with
     * SRC_IN, so the mask's pixels are kept only where the source is opaque.
     */
    public final void drawMaskSrcIn(Canvas canvas, MaskedPictureLayer picture, Matrix matrix, Paint paint, float scale,
            int pivotX, int pivotY, float offsetX, float offsetY) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float layerWidth = width;
        float layerHeight = height;
        int saveCount = canvas.saveLayer(0.0f, 0.0f, layerWidth, layerHeight, paint, 31);
        paint.setAlpha(255);
        paint.setColorFilter(null);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (srcXfermode == null) {
            srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        }
        paint.setXfermode(srcXfermode);
        drawMaskSource(canvas, picture, paint, matrix, scale, pivotX, pivotY, offsetX, offsetY);
        if (srcInXfermode == null) {
            srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        }
        paint.setXfermode(srcInXfermode);
        int maskSaveCount = canvas.saveLayer(0.0f, 0.0f, layerWidth, layerHeight, paint, 31);
        Bitmap bitmap = picture.getMaskBitmap();
        matrix.set(picture.getMatrix());
        matrix.postScale(scale, scale, pivotX, pivotY);
        matrix.postTranslate(-offsetX, -offsetY);
        // The paint's SRC_IN mode was taken when the nested layer was opened, so clearing it here
        // only affects the plain draw of the mask bitmap.
        paint.setXfermode(null);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(maskSaveCount);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Built the same way as the src-in path, but the nested mask layer is restored with DST_IN, so
     * the source pixels are kept only where the mask is opaque.
     */
    public final void drawMaskDstIn(Canvas canvas, MaskedPictureLayer picture, Matrix matrix, Paint paint, float scale,
            int pivotX, int pivotY, float offsetX, float offsetY) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float layerWidth = width;
        float layerHeight = height;
        int saveCount = canvas.saveLayer(0.0f, 0.0f, layerWidth, layerHeight, paint, 31);
        paint.setAlpha(255);
        // Under CLEAR the colour does not matter, so this empties the layer just as the 0 in the
        // src-in path does.
        canvas.drawColor(-1, PorterDuff.Mode.CLEAR);
        if (srcXfermode == null) {
            srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        }
        paint.setColorFilter(null);
        paint.setXfermode(srcXfermode);
        drawMaskSource(canvas, picture, paint, matrix, scale, pivotX, pivotY, offsetX, offsetY);
        if (dstInXfermode == null) {
            dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        }
        paint.setXfermode(dstInXfermode);
        int maskSaveCount = canvas.saveLayer(0.0f, 0.0f, layerWidth, layerHeight, paint, 31);
        paint.setXfermode(null);
        Bitmap bitmap = picture.getMaskBitmap();
        matrix.set(picture.getMatrix());
        matrix.postScale(scale, scale, pivotX, pivotY);
        matrix.postTranslate(-offsetX, -offsetY);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(maskSaveCount);
        canvas.restoreToCount(saveCount);
    }

    /**
     * A hidden or missing watermark draws nothing. Otherwise it is mapped like the layers and
     * drawn at its own alpha inside an offscreen layer.
     */
    public final void drawWatermark(Canvas canvas, Matrix matrix, Paint paint, float scale, int pivotX,
            int pivotY, float offsetX, float offsetY) {
        BitmapLayer watermarkLayer = (BitmapLayer) stickerView.getWatermarkLayer();
        if (watermarkLayer != null && !watermarkLayer.hidden) {
            Bitmap bitmap = watermarkLayer.getBitmap();
            paint.setAlpha(255);
            paint.setColorFilter(null);
            int saveCount = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), paint, 31);
            matrix.set(watermarkLayer.getMatrix());
            matrix.postScale(scale, scale, pivotX, pivotY);
            matrix.postTranslate(-offsetX, -offsetY);
            paint.setAlpha(watermarkLayer.getAlpha());
            paint.setXfermode(null);
            canvas.drawBitmap(bitmap, matrix, paint);
            canvas.restoreToCount(saveCount);
        }
    }

    // What the cutout page's background view (StickerBackgroundView2) asks of the layout: most hand
    // on to the canvas.
    public boolean drawing;

    public void bringToFront(BaseLayer layer) {
        stickerView.bringLayerToFront(layer);
    }

    public void clearLayerList() {
        stickerView.clearLayers();
    }

    public void removeStickerLayer(BaseLayer layer) {
        stickerView.removeLayer(layer);
    }

    /** An eraser or pen is on. */
    public boolean isDrawing() {
        return drawing;
    }

    /** Strokes were drawn that can be taken back. */
    public boolean hasDrawing() {
        return stickerView.isEditing();
    }

    public void resetBackground() {
        stickerView.clearBackgroundLayer();
    }

    /** The cutout becomes the main one (type code 1) and is added when it is not on the canvas. */
    public void setMainCutoutSticker(LayerGroup cutout) {
        for (LayerGroup other : stickerView.getCutoutLayerList()) {
            if (other.getRecord() != null) {
                other.getRecord().typeCode = 0;
            }
        }
        if (cutout.getRecord() != null) {
            cutout.getRecord().typeCode = 1;
        }
        if (!stickerView.containsLayer(cutout)) {
            stickerView.addLayer(cutout);
        }
    }

    public void setSelectedCutout(LayerGroup cutout) {
        stickerView.setHandingLayer(cutout);
    }

    public void addCutoutSticker(LayerGroup cutout) {
        stickerView.addLayer(cutout);
    }

    /** The canvas holds this group of cutouts alone. */
    public void setCutoutSticker(LayerGroup cutouts) {
        // Clearing first means the canvas ends up with this one group as its only layer.
        stickerView.clearLayers();
        stickerView.addLayer(cutouts);
    }

    public void setCutoutVisible(LayerGroup cutout, boolean visible) {
        stickerView.setLayerVisible(cutout, visible);
    }

    /** Moves the cutout step places up the order (down for a negative step). */
    public void moveSticker(LayerGroup cutout, int step) {
        for (int i = 0; i < Math.abs(step); i++) {
            if (step > 0) {
                stickerView.moveLayerUp(cutout);
            } else {
                stickerView.moveLayerDown(cutout);
            }
        }
    }

    public void clearEditMode() {
        stickerView.exitEditMode();
    }

    public void clearStickerEdit() {
        stickerView.clearHandingLayer();
    }

    public void clearEdit() {
        stickerView.dismissAll();
    }

    public void resetStickerLayout() {
        stickerView.resetMatrix();
    }

    public void refreshLayout() {
        stickerView.updateLayout();
    }

    /** The picture is drawn into the handled layer. */
    public void drawLayerBitmap(StickerStack stack, int band) {
        // Only a handled layer with a non-null stack bitmap is changed; otherwise nothing is
        // redrawn.
        BaseLayer layer = stickerView.getHandingLayer();
        if (layer != null && stack.bitmap != null) {
            layer.setBitmap(stack.bitmap);
            stickerView.invalidateLayers();
        }
    }

    public int indexOf(BaseLayer layer) {
        return indexOfLayer(layer);
    }

    public void addLayer(BaseLayer layer) {
        stickerView.addLayer(layer);
    }

    public void setLayerEdit(BaseLayer layer) {
        stickerView.setHandingLayer(layer);
        stickerView.enterEditMode();
    }

    public void showDoubleClickTip(boolean show) {
        stickerView.showLayerTips(show);
    }

    /**
     * Reports the currently handled layer, possibly null, to the callback.
     */
    public void updateHandlingLayer(int type, LayerChangeCallback callback) {
        if (callback != null) {
            callback.onLayerChanged(stickerView.getHandingLayer());
        }
    }

    public void resetEditState() {
        // Draw mode 0 and the cleared drawing flag together end any pen or eraser state.
        stickerView.setDrawMode(0);
        drawing = false;
    }

    public void applyBitmap(Bitmap bitmap, EditRendererBean bean, boolean noEdit) {
        // noEdit is passed through as the transparent-background flag of applyBackgroundImage.
        applyBackgroundImage(bitmap, bean, noEdit);
    }

    /** The cutout layer takes the picture and becomes the handled one. */
    public void setCutoutLayer(BaseLayer layer, app.render.engine.core.base.bean.CutoutLayerPicture picture, RenderCallback callback) {
        if (picture != null && picture.bitmap != null) {
            layer.setBitmap(picture.bitmap);
        }
        stickerView.setHandingLayer(layer);
        if (callback != null) {
            callback.onRendered();
        }
    }

    public boolean isLayerAvailable() {
        return stickerView.getStickerCount() > 0;
    }

    public boolean isEmptyLayer() {
        return stickerView.getStickerCount() == 0;
    }

    /**
     * True only when a background mask exists and is visible.
     */
    public boolean isMaskEnabled() {
        BaseLayer mask = stickerView.getBackgroundLayerMask();
        return mask != null && mask.isVisible();
    }

    public boolean hasLayerChanges() {
        return stickerView.hasTransform();
    }

    /**
     * In plain mode only the redraw and the callback happen; the callback fires in both modes.
     */
    public void applyEditToLayer(BaseLayer layer, EffectItem effect, float value, RenderCallback callback) {
        if (editEnabled) {
            layerOps.applyLayerEdit(layer, effect, value);
        }
        stickerView.invalidateLayers();
        if (callback != null) {
            callback.onRendered();
        }
    }

    public void applyFilter(LayerBlendSettings blend, RenderCallback callback) {
        if (editEnabled) {
            layerOps.applyBlend(blend);
        }
        if (callback != null) {
            callback.onRendered();
        }
    }

    /** The unlocked picture becomes the background. */
    public void applyRewardInfo(RewardInfo info, RenderCallback callback, int band) {
        // The callback fires even when there is no picture to apply.
        if (info != null && info.bitmap != null) {
            applyBackgroundImage(info.bitmap, null, false);
        }
        if (callback != null) {
            callback.onRendered();
        }
    }

    // What the cutout page asks of the layout: captures drawn as renderBitmap draws, on the CPU.
    /** The layers alone, over a clear picture the size of the background; null without a background. */
    public synchronized Bitmap renderLayers(List<BaseLayer> layers) {
        if (bgBitmap == null || bgBitmap.isRecycled()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float[] values = new float[9];
        Matrix imageMatrix = new Matrix(stickerView.getImageMatrix());
        imageMatrix.getValues(values);
        float scale = 1.0f / values[Matrix.MSCALE_X];
        int pivotX = getWidth() / 2;
        int pivotY = getHeight() / 2;
        imageMatrix.postScale(scale, scale, pivotX, pivotY);
        imageMatrix.getValues(values);
        Paint layerPaint = new Paint();
        Matrix layerMatrix = new Matrix();
        for (int i = 0; i < layers.size(); i++) {
            drawLayer(canvas, layers.get(i), layerMatrix, layerPaint, scale, pivotX, pivotY,
                    values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
        }
        return bitmap;
    }

    /** One layer's capture, handed to the callback. */
    public void renderLayer(BaseLayer layer, app.render.layer.LayerRenderer.BitmapCallback callback) {
        // Without a background the callback receives null.
        callback.onBitmap(renderLayers(java.util.Collections.singletonList(layer)));
    }

    /** The background picture (true) or the layers over a clear picture (false). */
    public void updateLayer(boolean background, app.common.editor.background.BitmapCapture.Callback callback) {
        if (background) {
            // Hands over a mutable copy, so the receiver can change it without touching bgBitmap;
            // with no usable background it hands over null.
            callback.onCaptured(bgBitmap == null || bgBitmap.isRecycled() ? null : bgBitmap.copy(Bitmap.Config.ARGB_8888, true));
        } else {
            callback.onCaptured(renderLayers(stickerView.getLayersList()));
        }
    }

    /** The watermark drawn at its size on the saved picture; null when it is hidden or absent. */
    @Nullable
    public synchronized Bitmap renderWatermark() {
        // Stretches the watermark bitmap into the empty bitmap of its output size, with bitmap
        // filtering to smooth the scale.
        Bitmap out = createWatermarkBitmap();
        if (out == null) {
            return null;
        }
        BitmapLayer watermarkLayer = (BitmapLayer) stickerView.getWatermarkLayer();
        new Canvas(out).drawBitmap(watermarkLayer.getBitmap(), null, new Rect(0, 0, out.getWidth(), out.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** The background-only view: the background layer takes the touches, the stickers none. */
    public void setBackgroundEditMode(boolean enabled) {
        // Delegates to the canvas's background-select switch.
        stickerView.setBackgroundLayerSelectEnable(enabled);
    }

    /** The frame over the canvas (its previews) shows or not. */
    public void setFrameVisible(boolean visible) {
        // GONE also takes the frame, and any preview overlay inside it, out of layout.
        contentFrame.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Redraws the stickers (see {@link #refreshSticker}). */
    public void invalidateStickers() {
        refreshSticker();
    }

    /** Empties the layout of its layers. */
    public void clearLayout() {
        // Invalidates this frame as well as the canvas.
        clearLayers();
        invalidate();
    }

    // The studio sticker editor's calls: the layer flags cleared before a set of items is applied,
    // and a move of the handled layer by the layer menu's code (23 and 27 to 31 of 22000).
    public void clearLayerFlags() {
        // Clears the apply-template flag on the canvas.
        stickerView.setApplyTemplateFlag(false);
    }

    /** The last layer move asked for, by its menu code; no class of the tree names the codes' directions. */
    public int lastMoveCode;

    /**
     * Only stores the code and, for a BaseLayer, redraws the canvas; the layer order is not
     * changed here.
     */
    public void moveLayer(app.cutout.studio.ui.layer.sticker.StickerLayer layer, int code) {
        lastMoveCode = code;
        if (layer instanceof BaseLayer) {
            stickerView.invalidateLayers();
        }
    }
}
