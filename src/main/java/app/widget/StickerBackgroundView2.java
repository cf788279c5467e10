/*
 * Hosts the editor's photo canvas: a FrameLayout that inflates a StickerLayout, a BlurRegionLayout
 * overlay and guide, reward and VIP views, then passes almost every editing call on to that
 * StickerLayout or its StickerView. The background picture goes in through applyBitmap, which
 * records backgroundBitmap and editableBackground before handing the bitmap to the layout.
 * setEditMode is the single switch that sets drawing, locking, borders, icons, delete buttons,
 * zoom and blur-overlay visibility for a numbered mode. Filter previews go either to the
 * background or to a layer, depending on the node type, and then redraw the layers. initView runs
 * from the constructor and assigns stickerLayout, which most methods dereference without a null
 * check.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.bean.data.RenderCallback;
import app.ad.core.RewardAdCounter;
import app.editor.core.ui.callback.LayerChangeCallback;
import app.cutout.edit.AdAnimationListener;
import app.blend.settings.LayerBlendSettings;
import app.editor.core.ui.cutout.reward.RewardInfo;
import app.camera.preview.EditorLayerElement;
import app.model.edit.BackgroundLayer;
import app.model.edit.FilterBean;
import app.sticker.layer.RegionListener;
import app.sticker.layer.StickerView;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.editor.core.ui.sticker.layer.StickerStack;
import app.ads.camera.module.bridge.EventTrackerKt;
import photo.watermark.UserSession;
import app.ads.camera.api.VipManager;
import app.sticker.layer.EditRendererBean;
import app.render.engine.core.base.bean.CutoutLayerPicture;
import app.base.lib.core.data.effect.EffectItem;

public class StickerBackgroundView2 extends FrameLayout {

    /**
     * The canvas every layer, cutout, filter and undo call is passed to; assigned in initView, so
     * it is set before any caller can reach the view.
     */
    public StickerLayout stickerLayout;

    /**
     * Last bitmap given to applyBitmap or setTransparentBackground; cleared by clearBackground.
     * Mode 3 of setEditMode reads its size, so it must be non-null before that mode is chosen.
     */
    public Bitmap backgroundBitmap;
    /**
     * Changes only when setBlurryVisible finds a blur guide view; without one it keeps its old
     * value.
     */
    public boolean blurryVisible;
    /**
     * Starts true; applyBitmap sets it to the inverse of its noEdit flag, and
     * setTransparentBackground sets it false.
     */
    public boolean editableBackground = true;
    public BlurRegionLayout blurMaskView;
    public View blurGuideView;
    public View vipView;
    public ImageView guideImage;
    public TextView hintText;
    public LottieAnimationView guideAnimation;

    public View rewardView;
    /**
     * Holds the last value passed to setEditMode, including values the switch has no case for.
     */
    public int editMode;

    /**
     * Both framework constructors funnel into initView, so the child views exist once construction
     * returns.
     */
    public StickerBackgroundView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public static LottieAnimationView getGuideAnimation(StickerBackgroundView2 view) {
        return view.guideAnimation;
    }

    public static ImageView getGuideImage(StickerBackgroundView2 view) {
        return view.guideImage;
    }

    /**
     * Sets the text on the object that copy() returns rather than on the live background element.
     * A null StickerView or element would throw here.
     */
    public EditorLayerElement createBackgroundLayerElement(String text){
        EditorLayerElement tracker = stickerLayout.getStickerView().getBackgroundLayerElement().copy();
        tracker.text = text;
        return tracker;
    }

    public EditorLayerElement getBackgroundLayerElement(){
        return stickerLayout.getStickerView().getBackgroundLayerElement();
    }

    public void setBackgroundLayerElement(EditorLayerElement backgroundLayerElement){
        stickerLayout.getStickerView().setBackgroundLayerElement(backgroundLayerElement);
    }

    /**
     * A null layer leaves the element untouched. Three fields of the layer are written into the
     * live background element, and each target field is named differently from its source, so the
     * pairs are spelled out one by one.
     */
    public void applyBackgroundInfo(BackgroundLayer backgroundLayer){
        if(backgroundLayer==null)return;
        EditorLayerElement backgroundLayerElement = getStickerView().getBackgroundLayerElement();
        backgroundLayerElement.guideImage = backgroundLayer.hintText;
        backgroundLayerElement.blurGuideView = backgroundLayer.guideAnimation;
        backgroundLayerElement.blurryVisible = backgroundLayer.blurryVisible;
    }

    /**
     * With no layout yet, an empty new bean is returned instead of null, so callers can always
     * read from the result.
     */
    public EditRendererBean getEditRendererBean() {
        EditRendererBean bean;
        if (stickerLayout == null) {
            bean = new EditRendererBean();
        } else {
            bean = stickerLayout.getEditRendererBean();
        }
        return bean;
    }

    public void setEditRendererBean(EditRendererBean editRendererBean) {
        if (stickerLayout == null) {
            return;
        }
        stickerLayout.setEditRendererBean(editRendererBean);
    }

    /**
     * Returns null when there is no layout or no background bean; otherwise it returns the result
     * of copy() on the layout's bean, not the bean itself.
     */
    public EditRendererBean getBackgroundEditRendererBean() {
        if (stickerLayout == null) {
            return null;
        }
        EditRendererBean bean = stickerLayout.getBackgroundEditRendererBean();
        if(bean==null) return null;
        return bean.copy();
    }

    public void setBackgroundFilterData(FilterBean filterBean) {
        stickerLayout.setBackgroundFilterData(filterBean);
    }

    public void setZoomable(boolean zoomable) {
        stickerLayout.setZoomable(zoomable);
    }

    public void refreshView() {
        stickerLayout.getStickerView().refreshStickerView();
    }

    /**
     * True only when a layout exists and its StickerView reports select mode 2; with no layout it
     * is false instead of throwing.
     */
    public boolean isSelectMode() {
        return stickerLayout != null && stickerLayout.getStickerView().getSelectMode() == 2;
    }
    
    /**
     * Counts the layers whose type is 1 and returns the count as text. For example, layers of
     * types 1, 0 and 1 give "2", and an empty list gives "0". Null is returned only when there is
     * no layout.
     */
    public String getCutoutCountText(){
        if(stickerLayout==null)return null;
        List<BaseLayer> layersList = stickerLayout.getStickerView().getLayersList();
        int count = 0;
        for (BaseLayer layer : layersList) {
            if(layer.type==1){
                count++;
            }
        }
        return String.valueOf(count);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public Matrix getImageMatrix() {
        return getStickerLayout().getStickerView().getImageMatrix();
    }

    public BlurRegionLayout getBlurMaskView() {
        return blurMaskView;
    }

    public boolean getBlurryVisible() {
        return blurryVisible;
    }

    /**
     * Every step, including storing the flag, happens only when the blur guide view was found in
     * the inflated layout. guideAnimation is used without a null check.
     */
    public void setBlurryVisible(boolean blurryVisible) {
        if (blurGuideView != null) {
            blurGuideView.setVisibility(blurryVisible ? VISIBLE : GONE);
            // Showing plays the guide animation and sends a tracking event each time; hiding only
            // cancels the animation.
            if (blurryVisible) {
                guideAnimation.playAnimation();
                EventTrackerKt.trackEvent("template_unlock_guide",null,"video",
                        null,null,"native",0L,"cutout_sub_page");
                // The guide image appears only for a logged-in user. It stays fully visible for
                // 1000 ms, then fades from alpha 1 to 0 over 3000 ms, so it is gone about 4 s
                // after the call.
                if (guideImage != null && VipManager.INSTANCE.isLoggedIn()) {
                    UserSession.INSTANCE.startGuide();
                    guideImage.setVisibility(VISIBLE);
                    guideImage.postDelayed(() -> {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                        alphaAnimation.setDuration(3000);
                        // AdAnimationListener is given this view, so whatever it does when the
                        // fade ends works on this canvas.
                        alphaAnimation.setAnimationListener(new AdAnimationListener(this));
                        guideImage.startAnimation(alphaAnimation);
                    }, 1000);
                }

                // The hint shows the reward counter's text as read at this moment; it is not
                // refreshed later.
                if (hintText != null) {
                    hintText.setVisibility(VISIBLE);
                    hintText.setText(RewardAdCounter.INSTANCE.getTenTimesRewardText());
                }
            } else {
                guideAnimation.cancelAnimation();
            }
            // The field is written last, after the views change, so it records the state that was
            // just applied.
            this.blurryVisible = blurryVisible;
        }
    }

    public void bringLayerToFront(BaseLayer layer) {
        stickerLayout.bringToFront(layer);
    }

    public StickerLayout getStickerLayout() {
        return stickerLayout;
    }

    public StickerView getStickerView() {
        return stickerLayout == null ? null : stickerLayout.getStickerView();
    }

    public void setOnStickerOperationListener(@Nullable RegionListener onStickerOperationListener) {
        stickerLayout.setLayerOperationListener(onStickerOperationListener);
    }

    public void clearLayers() {
        stickerLayout.clearLayerList();
    }

    public void removeLayer(BaseLayer layer) {
        stickerLayout.removeStickerLayer(layer);
    }

    public boolean hasDrawing() {
        return stickerLayout.hasDrawing();
    }

    public void resetBackground() {
        stickerLayout.resetBackground();
    }

    public void setMainCutoutSticker(LayerGroup cutoutSticker) {
        stickerLayout.setMainCutoutSticker(cutoutSticker);
    }

    public LayerGroup getMainCutoutSticker() {
        return stickerLayout.getStickerView().getMainCutoutSticker();
    }

    public void setSelectedCutout(LayerGroup cutoutSticker) {
        stickerLayout.setSelectedCutout(cutoutSticker);
    }

    public void addCutoutSticker(LayerGroup childCutoutSticker) {
        stickerLayout.addCutoutSticker(childCutoutSticker);
    }

    public void setCutoutSticker(LayerGroup cutoutsGroup) {
        stickerLayout.setCutoutSticker(cutoutsGroup);
    }


    public void setCutoutVisible(LayerGroup list, boolean visible) {
        stickerLayout.setCutoutVisible(list, visible);
    }


    public void setIcons(boolean drawIcon) {
        if (stickerLayout != null) {
            stickerLayout.setIcons(drawIcon);
        }
    }

    public void moveSticker(LayerGroup layers,int step){
        stickerLayout.moveSticker(layers,step);
    }

    /**
     * The layout's border is forwarded only when a layout exists, but this view's own background
     * changes either way: transparent while the border shows, otherwise the color resource.
     */
    public void setBorder(boolean visible) {
        if (stickerLayout != null) {
            stickerLayout.setBorder(visible);
        }

        if (visible) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackgroundColor(getResources().getColor(R.color.hb));
        }
    }

    public void setBlurMode(int type, boolean isFirstBlur) {
        blurMaskView.setMode(type, isFirstBlur);
    }

    public void clearStickerEditMode() {
        stickerLayout.clearEditMode();
    }

    public void clearStickerEdit() {
        stickerLayout.clearStickerEdit();
    }

    public void clearEdit() {
        stickerLayout.clearEdit();
    }

    public void resetStickerLayout() {
        stickerLayout.resetStickerLayout();
    }

    public void refreshStickerLayout() {
        stickerLayout.refreshLayout();
    }

    public void drawLayerBitmap(StickerStack stickerStack,int band) {
        stickerLayout.drawLayerBitmap(stickerStack,band);
    }


    public int indexOfLayer(BaseLayer layer){
        return stickerLayout.indexOf(layer);
    }

    public void addLayer(BaseLayer layer) {
        addLayerSafely(layer);
    }

    public EditorLayerElement createElement(String text) {
        return createBackgroundLayerElement(text);
    }

    /** Shows the layers editor's entry again after its step. */
    public void updateLayer(app.editor.core.layers.edit.loader.LayersPageModel tile, app.ui.data.ActionItem item, int mode) {
        refreshView();
    }

    public EditorLayerElement createDisplayInfo(String text) {
        return createBackgroundLayerElement(text);
    }

    /** Shows the state the layer loaders restored for the entry. */
    public void applyState(app.editor.layers.loader.LayerManager layerManager, app.ui.data.ScreenNode screenNode, int mode) {
        refreshView();
    }

    /** Applies the blend settings the layer loaders set to the drawing. */
    public void applySettings(LayerBlendSettings settings, app.ui.data.ScreenNode screenNode) {
        applyFilter(settings, null);
    }

    // What the studio's cutout panels ask of the canvas, which the page's editor
    // (app.cutout.edit.StickerEditor) hands them: the background cutout (app/studio/photo/edit/editor/cutout),
    // the template cutout (app/studio/core/feature/editor/cutout), the effect and enhance edits
    // (app/photo/core/studio/edit/cutout) and the filter tab (app/studio/core/feature/cutout/edit).
    /** The background layer's element as the background cutout keeps it: the mask it hands to a sticker made of the background. */
    public final EditorLayerElement bgLayer = new EditorLayerElement();
    /** The id of the item waiting for its reward, as the template cutout reports it. */
    public String pendingItemId;
    /** The depth of the layer state the layers are shown at. */
    public int layerDepth;

    /** A saved element (a copy of this canvas's) becomes the background's again. */
    public void setBackgroundLayerElement(app.studio.photo.edit.element.CanvasElementState element) {
        // Only an EditorLayerElement is applied; any other element type is ignored without error.
        if (element instanceof EditorLayerElement) {
            setBackgroundLayerElement((EditorLayerElement) element);
        }
    }

    /** The mask becomes the background's. */
    public void setMask(app.drawing.core.editor.layer.erase.MaskedPictureLayer mask) {
        getStickerView().setBackgroundLayerMask(mask);
    }

    /** The background picture is let go; its element stays. */
    public void clearBackground() {
        backgroundBitmap = null;
        getStickerView().clearBackgroundImage();
    }

    /** A sticker made of the background goes onto the canvas. */
    public void addItem(app.studio.photo.edit.editor.layer.StickerLayer layer) {
        addSticker(layer);
    }

    /** The layers are drawn again. */
    public void draw() {
        refreshLayers();
    }

    public void setDepth(int depth) {
        layerDepth = depth;
    }

    public boolean hasHandingLayer() {
        return getHandingLayer() != null;
    }

    /** The effect sticker, placed anew, is drawn again. */
    public void updateSticker(app.photo.editor.core.sticker.layer.EffectEditLayerGroup sticker) {
        refreshLayers();
    }

    /** The effect sticker is taken off. */
    public void reset() {
        // Does nothing when there is no current effects sticker.
        LayerGroup sticker = getCurrentEffectsSticker();
        if (sticker != null) {
            removeSticker(sticker);
        }
    }

    /** The blend is shown on the canvas. */
    public void applyBlend(LayerBlendSettings blend, String targetId) {
        applyFilter(blend, null);
    }

    /** The picture at path is shown under the layers (none read: nothing changes). */
    public void setImagePath(String path) {
        // A null path skips decoding, and a file that fails to decode gives null; either way the
        // background stays unchanged.
        Bitmap bitmap = path == null ? null : android.graphics.BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            setBitmap(bitmap);
        }
    }

    /** The node whose layer the page's panel edits over the canvas. */
    public app.ui.data.ScreenNode node;

    public void setNode(app.ui.data.ScreenNode node) {
        this.node = node;
    }

    /** The panel shows the node (mode 3: the tab's list) over the canvas drawn again. */
    public void attachNode(StickerBackgroundView2 panel, app.ui.data.ScreenNode node, int mode) {
        // The node is set on the panel passed in, which may be a different view, while this view
        // is the one redrawn.
        panel.setNode(node);
        refreshView();
    }

    /** The filter sticker previewed at the alpha on the node's layer. */
    public void applySticker(app.studio.core.feature.drawing.erase.StudioFilterLayer layer, app.common.sdk.lib.core.sticker.FilterSticker sticker, float alpha, app.ui.data.ScreenNode node) {
        // A null sticker leaves the filter null, so the preview clears the filter on its target.
        FilterBean filter = null;
        if (sticker != null) {
            filter = new FilterBean();
            // Filters from a sticker use type 0 and keep the given alpha.
            filter.type = 0;
            filter.id = sticker.id;
            filter.alpha = alpha;
        }
        previewFilter(layer, filter, node);
    }

    /** The downloaded filter previewed on the node's layer. */
    public void applyDownload(app.studio.core.feature.drawing.erase.StudioFilterLayer layer, app.common.sdk.lib.core.download.DownloadedFilter task, app.ui.data.ScreenNode node) {
        FilterBean filter = null;
        if (task != null) {
            filter = new FilterBean();
            // Downloaded filters use type 1, take the download URL as their id and leave alpha
            // unset.
            filter.type = 1;
            filter.id = task.url;
        }
        previewFilter(layer, filter, node);
    }

    /** The filter goes on the background for the all and background nodes (21100, 21101), else on the layer. */
    public void previewFilter(app.studio.core.feature.drawing.erase.StudioFilterLayer layer, FilterBean filter, app.ui.data.ScreenNode node) {
        // Sends the filter to the background for those two node types; a null filter is passed
        // along unchanged.
        if (node != null && (node.type == 21100 || node.type == 21101)) {
            setBackgroundFilterData(filter);
        } else if (layer != null) {
            // With neither a background node nor a layer, nothing is stored, but the layers are
            // still redrawn.
            layer.getLayerData().filterBean = filter;
        }
        refreshLayers();
    }

    public void addLayerSafely(BaseLayer layer){
        stickerLayout.addLayer(layer);
    }

    public void setLayerEdit(BaseLayer layer){
        stickerLayout.setLayerEdit(layer);
    }

    public void enableDoubleClickTip(){
        stickerLayout.showDoubleClickTip(true);
        stickerLayout.setEnableDoubleClickTip(true);
    }

    /**
     * Passes 1 as the first argument to the layout's handling-layer update, as
     * setLockedHandlingLayer does when unlocking.
     */
    public void updateHandlingLayer(LayerChangeCallback callback) {
        stickerLayout.updateHandlingLayer(1, callback);
    }

    /**
     * Locking only sets the flag. Unlocking also refreshes the handling layer right away and
     * reports through the callback.
     */
    public void setLockedHandlingLayer(boolean locked, LayerChangeCallback callback) {
        stickerLayout.setLockedHandlingLayer(locked);
        if (!locked) {
            stickerLayout.updateHandlingLayer(1, callback);
        }
    }

    public LayerGroup getCurrentEffectsSticker() {
        return stickerLayout.getCurrentEffectsSticker();
    }

    public BaseLayer getCurrentLayer() {
        return stickerLayout.getStickerView().getCurrentLayer();
    }

    /**
     * 重置模式
     */
    public boolean resetEditMode() {
        // The drawing state is read before the reset, because setEditMode(0) calls setDrawMode(0)
        // on the layout and may change what isDrawing reports.
        boolean isDrawing = stickerLayout.isDrawing();
        setEditMode(0);
        stickerLayout.setEraserType(0);
        return isDrawing;
    }

    /**
     * 重置编辑状态
     */
    public void resetEditState() {
        // Mode 0 runs first, so the layout's own resetEditState and the eraser reset act on the
        // unlocked, zoomable state that mode 0 sets.
        setEditMode(0);
        stickerLayout.resetEditState();
        stickerLayout.setEraserType(0);
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void clearStickerView() {
        stickerLayout.getStickerView().clearStickers();
    }

    public void setEnableDoubleClickTip(boolean value){
        stickerLayout.setEnableDoubleClickTip(value);
    }

    /**
     * Each case sets only some of the layout's flags, and any flag a case skips keeps its previous
     * value. Zoom is not set by modes 3, 4, 5, 7 and 9. Layers-edit locking is set only by modes
     * 0, 6, 8 and 9. Template mode is set only by 9. A value with no case changes nothing but
     * editMode.
     */
    public void setEditMode(int mode) {
        editMode = mode;
        switch (mode) {
            // Stickers stay movable and deletable while the handling layer is locked, and the blur
            // overlay is hidden and cleared.
            case 1:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(true);
                stickerLayout.setBackgroundDeleteEnable(true);
                blurMaskView.setVisibility(GONE);
                stickerLayout.setZoomable(true);
                blurMaskView.clearBlur();
                break;
            // Shows the blur overlay without clearing it, so a blur already drawn survives. Zoom
            // and delete settings carry over from the previous mode.
            case 3:
                //模糊
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(false);
                blurMaskView.setVisibility(View.VISIBLE);
                // The overlay gets the background's height-to-width ratio. For example, a
                // 800-wide, 1200-high bitmap gives 1200 / 800 = 1.5. The cast to float keeps the
                // fraction, since integer division would give 1.
                float ratio = (float)backgroundBitmap.getHeight() / backgroundBitmap.getWidth();
                // The ratio is posted to the overlay's message queue instead of being set at once,
                // so it reaches the overlay after the visibility change above has been handled.
                blurMaskView.post(()-> blurMaskView.setRatio(ratio));
                break;
            // Like mode 1 but with icons off and zoom off; the delete flags are left as they were.
            case 2:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(false);
                blurMaskView.setVisibility(GONE);
                stickerLayout.setZoomable(false);
                blurMaskView.clearBlur();
                break;
            // The most locked mode: layers edit and handling layer are locked, there is no border,
            // no icons, no delete buttons and no zoom. Only mode 0, 6 or 9 unlocks layers edit
            // again.
            case 8:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedLayersEdit(true);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(false);
                stickerLayout.setIcons(false);
                stickerLayout.setDeleteIconEnable(false);
                stickerLayout.setBackgroundDeleteEnable(false);
                blurMaskView.setVisibility(GONE);
                stickerLayout.setZoomable(false);
                blurMaskView.clearBlur();
                break;
            // Mode 6 and mode 0 set the same flags.
            case 6:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(false);
                stickerLayout.setLockedLayersEdit(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(true);
                stickerLayout.setBackgroundDeleteEnable(true);
                stickerLayout.setZoomable(true);
                blurMaskView.setVisibility(GONE);
                blurMaskView.clearBlur();
                break;
            // Unlocks the handling layer but turns off both delete buttons; zoom and layers-edit
            // locking keep their previous values.
            case 7:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(false);
                stickerLayout.setBackgroundDeleteEnable(false);
                blurMaskView.setVisibility(GONE);
                blurMaskView.clearBlur();
                break;
            // The default mode that resetEditMode and resetEditState return to. Everything is
            // unlocked, decorated, deletable and zoomable.
            case 0:
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(false);
                stickerLayout.setLockedLayersEdit(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(true);
                stickerLayout.setBackgroundDeleteEnable(true);
                blurMaskView.setVisibility(GONE);
                stickerLayout.setZoomable(true);
                blurMaskView.clearBlur();
                break;
            // Modes 4 and 5 are the only ones that pass a non-zero draw mode (1 and 2) to the
            // layout.
            case 4:
                stickerLayout.setDrawMode(1);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setDeleteIconEnable(true);
                stickerLayout.setBackgroundDeleteEnable(true);
                blurMaskView.setVisibility(GONE);
                blurMaskView.clearBlur();
                break;
            case 5:
                stickerLayout.setDrawMode(2);
                stickerLayout.setLockedHandlingLayer(true);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                blurMaskView.setVisibility(GONE);
                blurMaskView.clearBlur();
                break;

            // Also switches the layout to template mode 2. No other case changes template mode, so
            // it stays set after leaving mode 9.
            case 9:
                stickerLayout.setTemplateMode(2);
                stickerLayout.setDrawMode(0);
                stickerLayout.setLockedHandlingLayer(false);
                stickerLayout.setBorder(true);
                stickerLayout.setIcons(true);
                stickerLayout.setLockedLayersEdit(false);
                stickerLayout.setDeleteIconEnable(false);
                stickerLayout.setBackgroundDeleteEnable(false);
                blurMaskView.setVisibility(GONE);
                blurMaskView.clearBlur();
                break;
        }
    }

    public void setEraserType(int type) {
        stickerLayout.setEraserType(type);
    }

    public void setPenType(int type) {
        stickerLayout.setPenType(type);
    }

    public void setPenSize(int penSize) {
        stickerLayout.setPenSize(penSize);
    }

    public void setBlurType(int blurType) {
        blurMaskView.setBlurType(blurType);
    }

    private Bitmap getTransparentBackground() {
        // The cast assumes the resource decodes as a BitmapDrawable; any other drawable type would
        // throw ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.au5);
        return drawable.getBitmap();
    }

    /**
     * The transparent drawable replaces any background bitmap. The background is then marked
     * non-editable, and the background element is reset after the bitmap is applied.
     */
    public void setTransparentBackground() {
        // Calls the layout directly with noEdit set to true, setting the same two fields that
        // applyBitmap would set.
        backgroundBitmap = getTransparentBackground();
        editableBackground = false;
        stickerLayout.applyBitmap(backgroundBitmap, null, true);
        getBackgroundLayerElement().reset();
    }

    public void setCutoutLayer(BaseLayer layer, CutoutLayerPicture rb, RenderCallback listener) {
        stickerLayout.setCutoutLayer(layer, rb, listener);
    }

    // What the layer editor's action helper (app/editor/layers/main/actions/loader/LayerEditStepApplier) asks of the view.
    /** The cutout becomes the page's main cutout. */
    public void setCutoutLayer(LayerGroup cutout) {
        setMainCutoutSticker(cutout);
    }

    /** The main cutout taken off the canvas. */
    public void cancelCutout() {
        // With no main cutout, only the redraw happens.
        LayerGroup cutout = getMainCutoutSticker();
        if (cutout != null) {
            removeLayer(cutout);
        }
        invalidateLayers();
    }

    /** A layer just placed on the canvas becomes the one edited. */
    public void onLayerAdded(BaseLayer layer) {
        setLayerEdit(layer);
    }

    public void refreshLayers() {
        invalidateLayers();
    }

    // What the shadow edit (app/editor/layers/core/shadow/loader/ShadowEditHelper) asks of the view.
    /** The edits kept for each element key (the background's among them). */
    public final java.util.Map<String, app.editor.core.ui.state.LayerEditState> trackers = new java.util.HashMap<>();

    /**
     * Creates and stores an empty state the first time a key is asked for, so later calls with the
     * same key get the same instance. HashMap also accepts a null key.
     */
    public app.editor.core.ui.state.LayerEditState findTracker(String key) {
        app.editor.core.ui.state.LayerEditState tracker = trackers.get(key);
        if (tracker == null) {
            tracker = new app.editor.core.ui.state.LayerEditState();
            trackers.put(key, tracker);
        }
        return tracker;
    }

    /** Shows the page's cutouts in the edit mode given (4 for the element's cutout). */
    public void showCutout(app.editor.layers.core.shadow.loader.ShadowEditSnapshot rewardInfo, app.ui.data.AppContext2 element, int mode) {
        setEditMode(mode);
        invalidateLayers();
    }


    public void setBitmap(final Bitmap bitmap) {
        setBitmapWithFilter(bitmap, false);
    }

    public boolean hasStickerLayer() {
        return stickerLayout.isLayerAvailable();
    }

    public List<BaseLayer> getLayersList() {
        return stickerLayout.getStickerView().getLayersList();
    }
    public List<LayerGroup> getCutoutLayerList() {
        return stickerLayout.getStickerView().getCutoutLayerList();
    }

    public boolean isMaskEnabled() {
        return stickerLayout.isMaskEnabled();
    }

    public boolean hasLayerChanges() {
        return stickerLayout.hasLayerChanges();
    }

    public void applyEditToLayer(BaseLayer layer, EffectItem element, float value, RenderCallback callback) {
        stickerLayout.applyEditToLayer(layer, element, value, callback);
    }

    public void applyBitmapWithFilter(Bitmap bitmap, EditRendererBean bean) {
        applyBitmap(bitmap, bean, false);
    }

    /**
     * A null bitmap returns early, leaving the fields and the layout as they were. Otherwise the
     * fields are updated before the layout gets the bitmap, so the two stay in step.
     */
    public void applyBitmap(Bitmap bitmap, EditRendererBean bean, boolean noEdit) {
        if (bitmap == null) return;
        editableBackground = !noEdit;
        backgroundBitmap = bitmap;
        stickerLayout.applyBitmap(bitmap, bean, noEdit);
    }

    public void setBitmapWithFilter(Bitmap bitmap, boolean noEdit) {
        applyBitmap(bitmap, null, noEdit);
    }

    public void clearSelection() {
        stickerLayout.getStickerView().clearSelection();
    }

    public void applyFilter(LayerBlendSettings blendSettings, RenderCallback callback){
        stickerLayout.applyFilter(blendSettings, callback);
    }

    public void setOnMoveListener(BlurRegionLayout.OnMoveListener onMoveListener) {
        blurMaskView.setOnMoveListener(onMoveListener);
    }

    /**
     * The listener is attached only when both the VIP view and the listener are non-null; a null
     * listener leaves any earlier one in place.
     */
    public void setOnVipClickListener(OnClickListener clickListener) {
        if (vipView != null && clickListener != null) {
            vipView.setOnClickListener(clickListener);
        }
    }

    public boolean isEmpty() {
        return stickerLayout.isEmptyLayer();
    }

    public void applyRewardInfo(RewardInfo rewardInfo,RenderCallback background,int band){
        stickerLayout.applyRewardInfo(rewardInfo,background,band);
    }

    /**
     * Same rule as the VIP listener: nothing changes unless the reward view was found and a
     * listener is given.
     */
    public void setRewardClickListener(OnClickListener clickListener) {
        if (rewardView != null && clickListener != null) {
            rewardView.setOnClickListener(clickListener);
        }
    }

    public boolean isEditableBackground() {
        return editableBackground;
    }

    public BaseLayer getHandingLayer(){
        return stickerLayout != null? stickerLayout.getHandingLayer():null;
    }

    public LayerGroup getHandingGroupLayer(){
        return stickerLayout != null? stickerLayout.getHandingGroupLayer():null;
    }

    /**
     * Runs from the constructor, so every reference is in place before any other method can be
     * called. The found views may be null when the layout does not contain them, which is why
     * several are checked before use.
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.oz, this);
        StickerLayout sl = findViewById(R.id.aqn);
        BlurRegionLayout blc = findViewById(R.id.em);
        blurGuideView = findViewById(R.id.iq);
        rewardView = findViewById(R.id.a8g);
        guideAnimation = findViewById(R.id.a8z);
        // Image assets for the Lottie animation are loaded from the "anim" assets folder, and the
        // animation itself comes from a raw resource.
        guideAnimation.setImageAssetsFolder("anim");
        guideAnimation.setAnimation(R.raw.g);
        // Tapping the guide animation stops it and removes it from layout; setBlurryVisible shows
        // it again on its next call with true.
        guideAnimation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                guideAnimation.cancelAnimation();
                guideAnimation.setVisibility(GONE);
            }
        });
        guideImage = findViewById(R.id.a35);
        vipView = findViewById(R.id.a8c);
        stickerLayout = sl;
        blurMaskView = blc;

        // The VIP view is made visible whenever it exists, regardless of account state.
        if (vipView != null) {
            vipView.setVisibility(VISIBLE);
        }
        hintText = findViewById(R.id.b34);
    }

    // What the cutout page (app.cutout.edit.CutoutEditPage) asks of its background view.
    public app.sticker.background.config.TemplateItem.Layout layerTemplate;

    public void invalidateLayers() {
        stickerLayout.getStickerView().invalidateLayers();
    }

    public boolean canUndo() {
        return stickerLayout.getStickerView().canUndo();
    }

    public boolean canRedo() {
        return stickerLayout.getStickerView().canRedo();
    }

    /** A cutout taken back onto the canvas at the place its matrix keeps. */
    public void restoreSticker(LayerGroup sticker) {
        // Unlike addSticker with a select flag, no fitting is done here, so the sticker keeps
        // whatever matrix it already has.
        stickerLayout.getStickerView().addLayer(sticker);
        invalidateLayers();
    }

    /** A new cutout, fitted into the middle of the canvas. */
    public void addSticker(LayerGroup sticker, boolean select) {
        StickerView view = stickerLayout.getStickerView();
        // The fit is applied before the sticker is added, so it is already placed when the view
        // redraws. It is selected only when asked.
        view.setLayerFit(sticker, 0, 0f);
        view.addLayer(sticker);
        if (select) {
            view.setHandingLayer(sticker);
        }
        view.invalidateLayers();
    }

    /** The template's layout the layers are placed by. */
    public void setLayerTemplate(app.sticker.background.config.TemplateItem.Layout layout) {
        layerTemplate = layout;
    }

    public void release() {
        // The background image is cleared on the layout before the sticker view is released.
        stickerLayout.clearBackgroundImage();
        stickerLayout.getStickerView().release();
    }

    public void refresh() {
        stickerLayout.getStickerView().refresh();
    }

    /** Runs the task once the view is laid out: at once when it is, else after the next layout pass. */
    public void runWhenReady(Runnable task) {
        // Runs at once only when the view has been laid out and has a width greater than zero.
        if (isLaidOut() && getWidth() > 0) {
            task.run();
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Layout passes that leave the width at zero are ignored, and the listener
                    // keeps waiting. The listener removes itself before running the task, so the
                    // task runs only once.
                    if (getWidth() > 0) {
                        removeOnLayoutChangeListener(this);
                        task.run();
                    }
                }
            });
        }
    }


    /** The template state whose background this view shows. */
    public app.photo.editor.core.model.TemplateState sourceTask;
    /** The layer index of the template background set by {@link #setBackgroundLayer}. */
    public int backgroundLayerIndex;

    public void setSourceTask(app.photo.editor.core.model.TemplateState sourceTask) {
        this.sourceTask = sourceTask;
    }

    /** Applies a template tile's bitmap as the (editable) background and keeps its layer index. */
    public void setBackgroundLayer(Bitmap bitmap, int layerIndex) {
        backgroundLayerIndex = layerIndex;
        applyBitmap(bitmap, null, false);
    }

    /** The edit state reset as a panel starts over the view (see {@link #resetEditState}). */
    public void resetState() {
        resetEditState();
    }

    /**
     * Clears the layer selection (so no handles are drawn) and runs the action once the view has
     * redrawn.
     */
    public void setLayerSelected(Runnable action) {
        clearSelection();
        invalidate();
        // post queues the action on the UI thread, so it runs after this call returns rather than
        // inside it.
        post(action);
    }

    /** Adds the layer; unless the selection is kept, the new layer becomes the handled one. */
    public void addLayer(BaseLayer layer, boolean keepSelection) {
        addLayer(layer);
        if (!keepSelection) {
            // The new layer becomes the handling layer only when the caller does not ask to keep
            // the current selection.
            stickerLayout.setHandlingLayer(layer);
        }
    }

    /** Adds a studio layer (or its picture, when it is a canvas layer) to the canvas. */
    public void addView(app.cutout.core.feature.graphics.layer.StudioCanvasLayer layer) {
        // A studio layer that is not a BaseLayer is not added; the canvas is only redrawn.
        if (layer instanceof BaseLayer) {
            addLayer((BaseLayer) layer);
        } else {
            invalidateLayers();
        }
    }

    public void addSticker(LayerGroup sticker) {
        addLayer(sticker);
    }

    public void removeSticker(LayerGroup sticker) {
        removeLayer(sticker);
    }

    public boolean undo() {
        return getStickerView().undo();
    }

    public boolean redo() {
        return getStickerView().redo();
    }
}
