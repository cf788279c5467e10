/*
 * Holds the picture being edited in mBitmap and routes it through the editing modes: crop
 * (mGestureCrop and mCropLayout), doodle (a lazily built ToolMode), blur (blurView), spiral and
 * frame. Each mode reads mBitmap when it starts. Results are written back through setBitmap, which
 * replaces mBitmap, makes it the background of the sticker layer box and hides the loading view.
 * The doodle pen, color and size setters dereference mDoodleView without a check, so startGraffiti
 * or initGraffitiView must run before them. A press-and-hold preview button reports its down and
 * up events through PreviewTouchListener.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.graphics.transform.geometry.Point2;
import app.model.common.transform.config.DoodleSettings;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.BaseLayer;
import app.sticker.layer.RegionListener;
import app.camera.gesture.ToolMode;
import app.camera.gesture.FlipListener;
import app.camera.preview.EditorLayerElement;
import app.ads.camera.module.preview.cropping.CropType;
import app.ui.model.EffectParams;
import app.render.bitmap.BitmapListener;
import app.editor.common.ui.support.AnimationListenerAdapter;
import app.cropper.lib.view.TransformableImageView;
import widget.BlurMaskView;

/**
 * 图片编辑器主视图（图片编辑页面的核心容器）
 * 承担：贴纸、文字、涂鸦、裁剪、调整、图片加载。
 */
public class ImageEditView extends FrameLayout {
    /**
     * The current picture. Only applyBitmap replaces it, and only with a non-null bitmap, so every
     * mode that reads it sees the last committed result.
     */
    public Bitmap mBitmap;
    /**
     * Built once by initGraffitiView and then reused; stays null until that call.
     */
    public ToolMode mDoodleView;
    public ObjectTransformLayout mLayoutBox;
    public CropLayout mCropLayout;
    public CropView mGestureCrop;
    public ImageView mUndoView;
    public ImageView mRedoView;
    /**
     * Created on demand in initGraffitiView; only its outside flag is read, when the doodle view
     * is first built.
     */
    public DoodleSettings mDownloadTask;
    public HintOverlay tipView;
    public BlurMaskView blurView;
    public View mLoadView;
    public View mShowParent;
    public PreviewTouchListener mOnListener;
    public android.widget.FrameLayout mDoodleLayout;
    public CircleView mCircleView;
    public NinePatchFrameView frameEditView;
    public SpiralMaskView spiralEditView;
    /**
     * applyTransform sets this to null, and getAdjustBean creates a fresh default when it is null.
     */
    public EffectParams mAdjustBean;
    public TransformableImageView.TransformListener mTransformListener;
    /**
     * startCropMode hands this relay to the crop view. Only scale changes are passed on to
     * mTransformListener; move and reset are dropped. The null check lets the outer listener be
     * set late or not at all.
     */
    public TransformableImageView.TransformListener mTransformHelper = new TransformableImageView.TransformListener() {
        @Override
        public void onScale(float scale) {
            if (mTransformListener != null) {
                mTransformListener.onScale(scale);
            }
        }

        @Override
        public void onMove(float delta) { }

        @Override
        public void onReset() { }


    };

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

    }

    /**
     * Construct.
     *
     * @param context the context.
     * @param attrs   the attrs.
     */
    public ImageEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Gets portrait edit view.
     *
     * @return the portrait edit view
     */
    public BlurMaskView getPortraitEditView() { return blurView; }

    /**
     * The lookups must follow inflate because findViewById searches this frame's children. The
     * sticker layer starts with zoom, selection and sticker editing all turned off.
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.qw, this);

        mLayoutBox = (ObjectTransformLayout) findViewById(R.id.aqn);  // 贴纸图层
        mCropLayout = (CropLayout) findViewById(R.id.lc);
        mGestureCrop = (CropView) findViewById(R.id.b4c);
        mLoadView = findViewById(R.id.ns);
        tipView = (HintOverlay) findViewById(R.id.a8o);             // 提示文字
        blurView = (BlurMaskView) findViewById(R.id.ae4); // 人像编辑
        mShowParent = findViewById(R.id.b6i);              // 预览按钮
        frameEditView = (NinePatchFrameView) findViewById(R.id.su);
        spiralEditView = (SpiralMaskView) findViewById(R.id.apx);
        mLayoutBox.setZoomable(false);
        mLayoutBox.setSelectable(false);
        mLayoutBox.getStickerView().setEditable(false);

        mDoodleLayout = (FrameLayout)findViewById(R.id.te);
        mCircleView = (CircleView) findViewById(R.id.td);

        // Down and up go to separate listener calls. Returning true claims the gesture, which is
        // needed for ACTION_UP to reach this listener. Other actions, ACTION_CANCEL included, make
        // no call.
        mShowParent.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mOnListener != null) {
                        mOnListener.onPreviewDown();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mOnListener != null) {
                        mOnListener.onPreviewUp();
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * 刷新图层
     */
    public void refreshStickers() {
        mLayoutBox.refreshSticker();
    }

    /**
     * Sets layout opera listener.
     *
     * @param listener the listener
     */
    public void setOnStickerOperationListener(RegionListener listener) {
        mLayoutBox.setLayerOperationListener(listener);
    }

    /**
     * 更新图层
     */
    public void setCurrentLayer(BaseLayer layer) {
        mLayoutBox.setCurrentLayer(layer);
    }

    public ObjectTransformLayout getStickerLayout() {
        return mLayoutBox;
    }

    /**
     * With zero stickers this returns false and leaves the picture as it is. Otherwise the
     * flattened bitmap becomes the new background before commitEdit runs, so the layer box is read
     * before it is committed.
     */
    public boolean flattenStickers() {
        if (mLayoutBox.getStickerView().getStickerCount() == 0) {
            return false;
        }
        setBitmap(mLayoutBox.getFlattenedBitmap());
        mLayoutBox.commitEdit();
        return true;
    }

    /**
     * resetFrame runs last, after getCroppedBitmap has read the frame. Visibility is swapped back
     * to the sticker layer, mirroring startCropMode.
     */
    public void finishCrop() {
        setBitmap(mGestureCrop.getCroppedBitmap());
        mGestureCrop.setVisibility(View.GONE);
        mLayoutBox.setVisibility(View.VISIBLE);
        mGestureCrop.resetFrame();
    }

    public void applySpiral(final boolean progress) {
        spiralEditView.setSourceBitmap(mBitmap,progress);
    }

    public void loadFrameImage() {
        frameEditView.setCenterBitmap(mBitmap);
    }


    //Adjust
    public void applyTransform(boolean on, BitmapListener listener) {
        // Dropping the bean means the next getAdjustBean call starts from a new default
        // EffectParams.
        mAdjustBean = null;
        mLayoutBox.setTransformEnabled(on, listener);

    }

    public void updateTransform(boolean on, BitmapListener listener) {
        mLayoutBox.updateTransform(on, listener);
    }

    /**
     * Nothing happens, and the callback is never called, when tipView or blurView is null. With
     * apply true, the blur is applied and the callback gets hasPickPixel at once. Otherwise, if a
     * recut is needed, a hint shows while loadMask runs, and its result reaches the callback after
     * the hint is hidden. If no recut is needed, the callback gets hasPickPixel directly.
     */
    public void cropImage(final boolean apply, final ResultCallback callback) {
        if (tipView == null || blurView == null) return;
        blurView.setOriginBitmap(mBitmap);

        if (apply) {
            blurView.applyBlur();
            if (callback != null) callback.onResult(blurView.hasPickPixel());
            return;
        }

        if (blurView.getNeedRecut()) {
            tipView.showMessage(R.string.ag6);
            blurView.loadMask(result -> {
                if (tipView != null) tipView.hide();
                if (callback != null) callback.onResult(result);
                return null;
            });
        } else {
            if (callback != null) callback.onResult(blurView.hasPickPixel());
        }
    }

    public boolean isDoodle = false;

    /**
     * The order matters: the view is ensured first, then configured, cleared, loaded with the
     * current bitmap, reset and enabled. The sticker layer is made invisible while the doodle view
     * shows. The undo and redo buttons are stored and then both disabled, until the FlipListener
     * reports changes.
     */
    public void startGraffiti(ImageView undoView, ImageView redoView) {
        initGraffitiView();

        mDoodleView.setPen(ToolMode.TouchTool.HAND);
        mDoodleView.setShape(ToolMode.Shape.HAND_WRITE);
        mDoodleView.clear();
        mDoodleView.setImageBitmap(mBitmap);
        mDoodleView.reset();
        mDoodleView.enableDrawing();
        mLayoutBox.setVisibility(INVISIBLE);
        mDoodleView.setVisibility(VISIBLE);

        mUndoView = undoView;
        mRedoView = redoView;
        setUndoEnabled(false);
        setRedoEnabled(false);
        isDoodle = true;
    }

    public boolean isDoodle() {
        return isDoodle;
    }


    /**
     * Disabled buttons are dimmed to 0.3 alpha and enabled ones go back to 1.0. This does nothing
     * before startGraffiti has supplied a button.
     */
    public final void setUndoEnabled(boolean enabled) {
        if (mUndoView == null) return;
        if (enabled) {
            mUndoView.setEnabled(true);
            mUndoView.setAlpha(1.0f);
        } else {
            mUndoView.setEnabled(false);
            mUndoView.setAlpha(0.3f);
        }
    }

    /**
     * Same dimming rule as setUndoEnabled, applied to the redo button.
     */
    public final void setRedoEnabled(boolean enabled) {
        if (mRedoView == null) return;
        if (enabled) {
            mRedoView.setEnabled(true);
            mRedoView.setAlpha(1.0f);
        } else {
            mRedoView.setEnabled(false);
            mRedoView.setAlpha(0.3f);
        }
    }

    //Crop

    public void hideCrop() {
        // The crop view is hidden and the sticker layer restored without taking the cropped
        // result, so mBitmap stays unchanged.
        mGestureCrop.setVisibility(View.GONE);
        mLayoutBox.setVisibility(View.VISIBLE);
        mGestureCrop.resetFrame();
    }

    public void cropApply() {
        mGestureCrop.applyCrop();
    }

    public void resetCropView() {
        mGestureCrop.resetAll();
    }

    public void scaleCrop(final float f) {
        mGestureCrop.setScale(f);
    }

    /**
     * The handled layer is cleared and touch mode 1 is set on the layer box before the crop view
     * loads the current bitmap. The layer box stays invisible until hideCrop or finishCrop shows
     * it again.
     */
    public void startCropMode() {
        mLayoutBox.setHandlingLayer(null);
        mLayoutBox.setTouchMode(1, null);
        mGestureCrop.setVisibility(View.VISIBLE);
        mGestureCrop.loadImage(mBitmap);
        mGestureCrop.setTransformImageListener(mTransformHelper);
        mGestureCrop.setFreestyleCropMode(1);
        mLayoutBox.setVisibility(View.INVISIBLE);
    }

    public void restoreCropFrame() {
        mGestureCrop.restoreFrame();
    }

    public void setCropType(CropType cropType) {
        mCropLayout.setCrop(cropType);
    }

    //画笔
    public void setGraffitiViewPen(final Bitmap color) {
        // A bitmap pen always uses the hand tool at a fixed size of 45.
        mDoodleView.setPen(ToolMode.TouchTool.HAND);
        mDoodleView.setPaintSize(45.0f);
        mDoodleView.setColor(color);
    }

    public void setGraffitiPen(ToolMode.TouchTool pen) {
        mDoodleView.setPen(pen);
    }

    public void undoGraffiti() {
        if (mDoodleView != null) {
            mDoodleView.undo();
        }
    }

    public void redoGraffiti() {
        if (mDoodleView != null) {
            mDoodleView.redo();
        }
    }

    /**
     * Both objects are built only once, so repeated startGraffiti calls add the doodle view to
     * mDoodleLayout a single time. The -1, -1 arguments are MATCH_PARENT for width and height.
     */
    public final void initGraffitiView() {
        if (mDownloadTask == null) {
            mDownloadTask = new DoodleSettings();
        }

        if (mDoodleView == null) {
            // The listener routes undo and redo availability into setUndoEnabled and
            // setRedoEnabled, which update the stored buttons.
            mDoodleView = new ToolMode(getContext(), new FlipListener() {
                @Override
                public void onUndoChanged(boolean enabled) {
                    setUndoEnabled(enabled);
                }

                @Override
                public void onRedoChanged(boolean enabled) {
                    setRedoEnabled(enabled);
                }
            });
            mDoodleView.setIsDrawableOutside(mDownloadTask.outside);
            mDoodleLayout.addView(mDoodleView, -1, -1);
        }

    }

    /**
     * The preview circle's radius is half the pen size, using integer division: a progress of 45
     * gives a radius of 22.
     */
    public void setPenSize(int progress) {
        mDoodleView.setPaintSize(progress);
        mCircleView.setRadius(progress / 2);
    }

    public void addLayerNode(BaseLayer layerNode) {
        mLayoutBox.fitLayerToFrame(layerNode);
    }

    /**
     * isDoodle is cleared in both branches. The doodle result becomes the background only when
     * apply is true and the view has changes; then it returns true. Otherwise mBitmap is kept,
     * release runs at once, and hiding is posted to the view's message queue, so it happens after
     * release; then it returns false.
     */
    public boolean finishGraffiti(boolean apply) {
        isDoodle = false;
        if (apply && mDoodleView.hasChanges()) {
            setBitmap(mDoodleView.getResultBitmap());
            mLayoutBox.setVisibility(VISIBLE);
            mDoodleView.setVisibility(GONE);
            return true;
        } else {
            mLayoutBox.setVisibility(VISIBLE);
            mDoodleView.post(() -> mDoodleView.setVisibility(GONE));
            mDoodleView.release();
            return false;
        }
    }

    public void setHandlingLayer(BaseLayer layerNode) {
        mLayoutBox.selectLayer(layerNode);
    }

    public void setGraffitiColor(final int color) {
        mDoodleView.setColor(color);
    }

    public void setGraffitiBitmapColor(final Bitmap color) {
        mDoodleView.setColor(color);
    }

    public void addStickerLayer(BaseLayer layer) {
        mLayoutBox.addStickerLayer(layer);
    }

    public void lockStickers() {
        mLayoutBox.clearLayers();
    }

    public void commitStickers() {
        mLayoutBox.commitEdit();
    }

    public void setStickerLayers(int layer,Point2[] stickers) {
        mLayoutBox.setLayers(layer,stickers);
    }


    /**
     * The crop layout is hidden, then confirmed. Clearing the handled layer and invalidating
     * redraws the layer box without a selection.
     */
    public void confirmCropLayout() {
        mCropLayout.setVisibility(GONE);
        mCropLayout.confirm();
        mLayoutBox.clearHandling();
        mLayoutBox.invalidate();
    }

    public void hideCropLayout() {
        // Hides the crop layout and resets it without applying, so mBitmap is kept.
        mCropLayout.setVisibility(GONE);
        mCropLayout.reset();
    }

    /**
     * Passing this::setBitmap makes the crop layout deliver its result through setBitmap, which
     * ignores a null bitmap.
     */
    public void showCropLayout() {
        mLayoutBox.setHandlingLayer(null);
        mLayoutBox.setTouchMode(1, null);
        mCropLayout.setVisibility(View.VISIBLE);
        mCropLayout.setImage(this::setBitmap, mBitmap);
    }

    /**
     * Sets bring to front current sticker.
     */
    public void setBringToFrontCurrentSticker(BaseLayer layer) {
        mLayoutBox.setBringToFrontCurrentSticker(layer);
    }

    /**
     * 重选所有贴纸
     */
    public void resetStickerLayout() {
        mLayoutBox.clearSelection();
    }

    /**
     * 获取当前选中的图层
     */
    public LayerGroup getCurrentSelectSticker() {
        // Returns null if the layer box was never found.
        if (null != mLayoutBox)
            return mLayoutBox.getHandingGroupLayer();
        return null;
    }

    /**
     * Never recycles; the flag is passed on to the layer box's setBackground.
     */
    public void setBitmap(Bitmap bitmap) {
        applyBitmap(bitmap, false);
    }

    // What the background blur (app/editor/core/ui/background/blur/BlurBackgroundState) asks of the view.
    /** The text layers put on the picture, oldest first. */
    public final java.util.List<app.editor.core.ui.layer.TextLayer> textLayers = new java.util.ArrayList<>();

    public void clearLayers() {
        textLayers.clear();
    }

    /**
     * Appending keeps the list oldest first. The new layer is returned so the caller can keep
     * working with it.
     */
    public app.editor.core.ui.layer.TextLayer addText(String text) {
        app.editor.core.ui.layer.TextLayer layer = new app.editor.core.ui.layer.TextLayer(text);
        textLayers.add(layer);
        return layer;
    }


    /**
     * A null bitmap is ignored: the previous picture and the loading view's visibility stay as
     * they are.
     */
    public void applyBitmap(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) return;
        mBitmap = bitmap;
        mLayoutBox.setBackground(mBitmap, recycle);
        mLoadView.setVisibility(View.GONE);
    }


    /**
     * Border and icons are always switched together.
     */
    public void setBorder(boolean on) {
        if (mLayoutBox != null) {
            mLayoutBox.setBorder(on);
            mLayoutBox.setIcons(on);
        }
    }

    public void fadeOutCircle() {
        // Fades the circle from full alpha to zero over 300 ms and sets it GONE at the end;
        // showCircle makes it visible again.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mCircleView.setVisibility(View.GONE);
            }
        });
        mCircleView.startAnimation(animation);
    }

    public void showCircle() {
        mCircleView.setVisibility(View.VISIBLE);
    }

    /**
     * 裁剪完成通知
     */
    public interface ResultCallback {
        void onResult(boolean bSuc);
    }

    public Bitmap getBackgroundBitmap() {
        return mBitmap;
    }

    /**
     * 获取全部图层
     *
     * @return 全部图层
     */
    public List<BaseLayer> getStickerList() {
        return getStickerLayout().getStickerView().getLayersList();
    }

    public void setPreviewBtnVisibility(int visibility) {
        mShowParent.setVisibility(visibility);
    }

    public EditorLayerElement setBackgroundText(String txt) {
        // The copy gets the new text; this method does not put the copy back into the sticker
        // view.
        EditorLayerElement bText = mLayoutBox.getStickerView().getBackgroundLayerElement().copy();
        bText.text = txt;
        return bText;
    }

    public void setZoomable(boolean zoomable) {
        mLayoutBox.setZoomable(zoomable);
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public EffectParams getAdjustBean() {
        // Created on first read, so callers never get null.
        if(mAdjustBean==null) mAdjustBean = new EffectParams();
        return mAdjustBean;
    }

    public void setAdjustBean(EffectParams mAdjustBean) {
        // The same bean, possibly null, is also handed to the layer box.
        this.mAdjustBean = mAdjustBean;
        mLayoutBox.setAdjustBean(mAdjustBean);
    }

    public void setTransformImageListener(TransformableImageView.TransformListener listener) {
        this.mTransformListener = listener;
    }
    public void setOnPreviewListener(PreviewTouchListener listener) {
        this.mOnListener = listener;
    }
    public interface PreviewTouchListener {
        void onPreviewUp();
        void onPreviewDown();
    }


    public NinePatchFrameView getFrameEditView() {
        return frameEditView;
    }
    public SpiralMaskView getSpiralEditView() {
        return spiralEditView;
    }
}
