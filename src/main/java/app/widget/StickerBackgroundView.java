/*
 * View wrapping a StickerLayout set up for background editing: zoom is off, locked layers can be
 * edited, the sticker view ignores touch and a dark GL background color is set. setBitmap stores
 * the bitmap, hands it to the layout and then adds a default background layer; the applied flag
 * limits that layer to once per view. The other methods pass through to the layout: renderer
 * settings for saving and restoring, an apply snapshot, preview, zoom, border and selection.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.sticker.layer.EditRendererBean;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.BaseLayer;
import app.shadow.ui.adapter.WatermarkBean;
import app.shadow.ui.adapter.WatermarkDataType;
import app.shadow.ui.adapter.TapItem;
import app.camera.preview.EditorLayerElement;

public class StickerBackgroundView extends FrameLayout {

    public StickerLayout mStickerLayout;
    /**
     * Last non-null bitmap given to setBitmap; null until the first one.
     */
    public Bitmap mBackgroundBitmap;

    public StickerBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView runs in the constructor, so mStickerLayout is assigned before any public method
        // can be called.
        initView(context, attrs);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.a1u, this);
        mStickerLayout = findViewById(R.id.aqn);
        mStickerLayout.setZoomable(false);
        mStickerLayout.setBackgroundEditMode(true);
        mStickerLayout.setLockedLayersEdit(true);
        mStickerLayout.getStickerView().setTouchable(false);
        mStickerLayout.setGLBackgroundColor(new float[]{0.07f, 0.07f, 0.07f, 1.0f});

    }

    public Bitmap getBackgroundBitmap() {
        return mBackgroundBitmap;
    }

    //对外API========================分割线=========================================================================================

    public void setBitmap(Bitmap bitmap) {
        setBitmap(bitmap, false);
    }

    public void setBitmap(Bitmap bitmap, boolean recycle) {
        // A null bitmap is ignored: the stored bitmap, the layout and the default background stay
        // as they were.
        if (bitmap == null) {
            return;
        }
        mBackgroundBitmap = bitmap;

        mStickerLayout.setBackgroundBitmap(bitmap, recycle);
        applyDefaultBackground();
    }

    public void clear() {
        mStickerLayout.clearLayers();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Set by the first applyDefaultBackground and never cleared in this class, so clear() followed
     * by setBitmap doesn't add the default background again.
     */
    public boolean applied = false;

    public final void applyDefaultBackground() {
        if (applied) {
            return;
        }
        applied = true;
        // add default background
        WatermarkBean background = new WatermarkBean(WatermarkDataType.OFFICIAL, R.drawable.av4, R.drawable.av4, TapItem.NONE);
        Resources resources = CameraApp.getGlobalContext().getResources();
        // Decoded through the application's global context rather than this view's; the bean holds
        // the same drawable in both resource slots, and only its icon id is decoded.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, background.getIconResId());
        mStickerLayout.getStickerView().addBackgroundLayer(bitmap, true, false, background, false);
    }




    public EditRendererBean getEditRendererBean() {
        if (mStickerLayout == null) {
            // Never returns null: a fresh bean stands in when the layout is missing or has none of
            // its own.
            return new EditRendererBean();
        }
        EditRendererBean bean = mStickerLayout.getBackgroundEditRendererBean();
        if (bean == null) {
            bean = new EditRendererBean();
        }
        return bean;
    }

    public void setEditRendererBean(EditRendererBean bean) {
        if (mStickerLayout == null) {
            return;
        }
        mStickerLayout.setBackgroundEditRendererBean(bean);
    }

    /** The settings as applied now, for the camera edit page's history. */
    public app.camera.main.feature.render.EditSnapshot onApply(String tag) {
        return new app.camera.main.feature.render.EditSnapshot(tag, getEditRendererBean().copy());
    }

    public void refresh() {
        if (mStickerLayout != null) {
            mStickerLayout.refreshSticker();
        }
    }

    public void setPreviewMode(boolean previewMode) {
        mStickerLayout.setPreviewMode(previewMode);
    }

    public void setZoomable(boolean zoomable) {
        mStickerLayout.setZoomable(zoomable);
    }

    public StickerLayout getStickerLayout() {
        return mStickerLayout;
    }

    public app.sticker.layer.StickerView getStickerView() {
        return mStickerLayout.getStickerView();
    }

    public EditorLayerElement setErrorMessage(String message) {
        EditorLayerElement errorInfo = mStickerLayout.getStickerView().getBackgroundLayerElement().getErrorInfo();
        // The error info is changed in place on the background layer element, and that same object
        // is returned to the caller.
        errorInfo.message = message;
        return errorInfo;
    }

    public List<BaseLayer> getStickerList() {
        return getStickerLayout().getStickerView().getLayersList();
    }



    public void setBorder(boolean canEdit) {
        if (mStickerLayout != null) {
            mStickerLayout.setBorder(canEdit);
            // One flag drives both the border and the icons, so they are shown or hidden together.
            mStickerLayout.setIcons(canEdit);
        }
    }

    public LayerGroup getCurrentSelectSticker() {
        if (mStickerLayout != null) {
            return mStickerLayout.getHandingGroupLayer();
        }
        // Null when there is no sticker layout, so callers must check the result.
        return null;
    }


}
