package app.cutout.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.List;
import app.ads.util.AdInfo;
import app.ads.camera.image.edit.BitmapUtils;
import ad.flow.nativead.RewardInterstitialLoader;
import app.ads.camera.module.common.CacheEntry;
import app.cache.storage.FileUtils;
import app.ads.camera.module.common.Unit;
import app.ads.camera.module.cutout.action.EditAction;
import app.ads.camera.module.cutout.edit.AdRequestHelper;
import app.ads.camera.module.cutout.edit.ImageSaver;
import app.editor.layers.loader.LayerManager;
import app.ads.camera.module.cutout.edit.ResultIntentBuilder;
import app.ads.camera.module.cutout.mvp.CutoutPresenter;
import app.ads.camera.module.cutout.page.base.BasePage;
import app.ads.camera.module.cutout.page.config.ConfigScreen;
import app.cutout.edit.PendingStateHolder;
import app.ads.camera.module.cutout.source.AdRequest;
import app.ads.camera.module.element.CutoutSticker;
import app.image.drawable.ImageEditorCallback;
import app.ads.camera.module.stat.EventTracker;
import app.ads.camera.module.sticker.layer.Layer2;
import app.drawing.erase.LayerGroup;
import app.ads.camera.module.sticker.layer.Picture;
import app.ads.camera.util.ToastUtil;
import app.cutout.edit.ResultCallback;
import app.render.layer.LayerRenderer;
import app.ui.base2.ScreenContract;
import app.widget.HintOverlay;
import app.widget.StickerBackgroundView2;
import app.widget.TransitionView;

public class CutoutEditPage extends BasePage<CutoutPresenter> implements Unit.AppContext2 {

    public FrameLayout bottomContainer;
    public FrameLayout contentContainer;
    public HintOverlay hintOverlay;
    public LayerGroup editingLayer;
    public ImageEditorCallback adCallback;
    public StickerBackgroundView2 stickerEditView;
    public AdRequestHelper adRequestHelper;
    public int pageIndex;
    public LayerManager bitmapCache;
    public ResultIntentBuilder resultIntentBuilder;
    public boolean adLoading = false;

    public String templateKey = "TEMPLATE_CUT_Reward";
    public ScreenContract currentScreen;
    public int mode = 1;
    public ConfigScreen configScreen;
    public RewardInterstitialLoader bridge;
    public Activity activity;

    public void init() {
        updateSelection(null);
    }

    /**
     * Returns false only when tempData is null; applyType 1 applies stickers, any other value
     * applies layers.
     */
    public final boolean showRewardAd(PendingStateHolder tempData, AdRequest adRequest, List<LayerGroup> layerList, ActionHelper adComponentsCallback, boolean notifyChanged) {
        if (tempData == null) {
            ToastUtil.show(activity, R.string.msg_apply_failed);
            return false;
        }
        // The apply work is posted to the sticker view's queue, so the true return only means the
        // work was queued, not that it succeeded.
        stickerEditView.post(() -> {
            // Page 0 keeps its lock state; every other page is unlocked before the data is
            // applied.
            if (pageIndex != 0) {
                setLocked(false);
            }
            if (tempData.applyType == 1) {
                applyStickers(tempData, adRequest, adComponentsCallback, notifyChanged);
            } else {
                applyLayers(tempData, adRequest, layerList, adComponentsCallback, notifyChanged);
            }
            // The refresh runs after the apply step inside the same posted task, so it sees the
            // applied state.
            if (notifyChanged) {
                refreshView();
            }
        });
        return true;
    }

    public void captureCutout(StickerBackgroundView2 stickerLayout, View targetView) {
        Layer2 currentLayer = stickerLayout.getHandingLayer();
        if (currentLayer == null) {
            ToastUtil.show(rootView.getContext(), R.string.msg_cutout_failed);
            return;
        }
        if (currentLayer.getContent() == null) {
            ToastUtil.show(rootView.getContext(), R.string.msg_cutout_failed);
            return;
        }

        // Both screen rects and the layer matrix are read before rendering starts, so the
        // animation uses the positions held when the capture began.
        Rect viewRect = TransitionView.getViewRect(targetView);
        Matrix matrix = currentLayer.getTransformMatrix();

        Rect rectF = TransitionView.getViewRect(stickerLayout);
        setLayer(currentLayer, bitmap1 -> {
            if (bitmap1 == null) {
                ToastUtil.show(rootView.getContext(), R.string.msg_cutout_failed);
                return;
            }
            // The animation is posted to the root view so it runs on the UI thread even when the
            // render callback arrives elsewhere.
            rootView.post(() -> getEditorHelper()
                    .playCaptureAnimation(targetView, bitmap1, currentLayer, matrix, rectF, viewRect, 900));

            ImageSaver.save(rootView.getContext(), bitmap1, new AdCallback(this));
        });
    }

    /**
     * Synchronized so two rewards cannot interleave their updates to the same page state. A null
     * layerGroup creates and adds a new layer from the request instead of updating one.
     */
    public final synchronized void applyReward(LayerGroup layerGroup, AdRequest request, boolean notifyChanged) {
        if (layerGroup == null) {
            LayerGroup newGroup = bitmapCache.createLayer(request);
            bitmapCache.addLayer(newGroup, mode);
            return;
        }

        // A request without an image path clears editingLayer and leaves the layer untouched.
        if (request == null || request.imagePath == null) {
            ToastUtil.show(activity, R.string.msg_image_invalid);
            editingLayer = null;
            return;
        }
        // The background element keeps the latest request, which syncBackgroundLayer later reads
        // through the layer elements.
        stickerEditView.getBackgroundLayerElement().request = request;

        Bitmap bitmap = request.getBitmap();
        bitmapCache.setLayerBitmap(layerGroup, bitmap);
        if (notifyChanged) {
            bindRequest(request, layerGroup);
        }
        Picture picture = layerGroup.getPicture();
        if (picture != null) {
            // The original and the displayed bitmap are both replaced and the transform reset, so
            // no earlier edit stays on the new image.
            picture.getOriginal().setBitmap(bitmap);
            picture.setBitmap(bitmap);
            picture.resetTransform();
            picture.invalidate();
        }
        CutoutSticker tempData = layerGroup.getElement();
        tempData.request = request;

        stickerEditView.invalidateLayers();
        tempData.imagePath = request.imagePath;
        // Mode 7 reapplies the element's style after the bitmap swap.
        if (mode == 7) {
            bitmapCache.applyStyle(layerGroup, tempData.getStyle());
        }
        EditAction adComponentsResult = EditAction.create(adRequestHelper, layerGroup, picture, bitmapCache);
        adRequestHelper.onResult(adComponentsResult);
        notifyStickerChanged();
        // editingLayer is cleared only after the result is reported, so listeners still see the
        // layer being edited.
        editingLayer = null;
        onLayerUpdated(layerGroup);
    }

    public final void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Saved as JPEG at quality 100; the media scan broadcast makes the new file visible to
        // gallery apps.
        String path = FileUtils.newFilePath(activity, ".jpg");
        BitmapUtils.compressToFile(activity, bitmap, path, 100);
        recordPath(path);
        File resultFile = new File(path);
        CacheEntry.record(resultFile, activity, bitmap.getWidth(), bitmap.getHeight(), 0);
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(resultFile)));
    }

    public final void setLayer(Layer2 layer, LayerRenderer callback) {
        stickerEditView.getStickerLayout().renderLayer(layer, callback);
    }

    /**
     * Acts only when the background element is in mode 1, and binds just the first layer whose
     * element is also in mode 1.
     */
    public final void syncBackgroundLayer() {
        if (stickerEditView.getBackgroundLayerElement().mode == 1) {
            List<Layer2> layers = stickerEditView.getLayersList();
            for (Layer2 layer : layers) {
                if (layer.getElement().mode == 1) {
                    bindRequest(layer.getElement().request, layer);
                    break;
                }
            }
        }
    }

    public interface ActionHelper {
        void onResult(boolean result);
    }

    public final void showScreen(ScreenContract screen) {
        contentContainer.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.GONE);
        View screenView = screen.createView(LayoutInflater.from(activity));
        // A view reused by the screen may still hang in an earlier parent; it must be detached
        // before addView, which would otherwise throw.
        ViewParent screenParent = screenView.getParent();
        if (screenParent instanceof ViewGroup) {
            ((ViewGroup) screenParent).removeAllViews();
        }
        contentContainer.removeAllViews();
        contentContainer.addView(screenView);

        attachScreen(screenView, screen);
        // onCreated is called on the previous screen, not the new one, before currentScreen is
        // replaced.
        if (currentScreen != null) {
            currentScreen.onCreated();
        }
        currentScreen = screen;

        // Only ConfigScreen instances are resumed here and kept in configScreen.
        if (screen instanceof ConfigScreen) {
            screen.onResume();
            configScreen = (ConfigScreen) screen;
        }
    }

    public final void loadAd(final ResultCallback videoCallback, final ResultCallback adDoneCallback) {
        // The loading flag is set before the ad request so a second request can see it; every
        // callback path except onShown resets it.
        adLoading = true;
        hintOverlay.setText(R.string.msg_ad_loading);
        // One loader is created lazily and reused for later ads.
        if (bridge == null) {
            bridge = new RewardInterstitialLoader();
        }
        bridge.activity(rootView.getContext(), new RewardInterstitialLoader.AdCallback() {
            @Override
            public void onShown() {
                handleAdDone(CutoutEditPage.this, videoCallback);
            }

            @Override
            public void onClosed() {
                getAdHandler(CutoutEditPage.this).onResult();
                setLoading(CutoutEditPage.this, false);
                // The impression event is logged only when both the ad id and the slot are
                // non-empty.
                if (!TextUtils.isEmpty(getAdId(CutoutEditPage.this)) && !TextUtils.isEmpty(getAdSlot(CutoutEditPage.this))) {
                    EventTracker.logEvent("click_ad_pre", null, null, getAdSlot(CutoutEditPage.this), getAdId(CutoutEditPage.this), null, "impresstion");
                }
            }

            @Override
            public void onError(AdInfo adInfo) {
                getAdHandler(CutoutEditPage.this).onResult();
                setLoading(CutoutEditPage.this, false);
                // On error the done handler still runs, so the flow continues without the ad.
                handleAdDone(CutoutEditPage.this, videoCallback);
                ToastUtil.show((Activity) getContainer(CutoutEditPage.this).getContext(), R.string.msg_ad_failed);
                if (!TextUtils.isEmpty(getAdId(CutoutEditPage.this)) && !TextUtils.isEmpty(getAdSlot(CutoutEditPage.this))) {
                    EventTracker.logEvent("click_ad_pre", null, null, getAdSlot(CutoutEditPage.this), getAdId(CutoutEditPage.this), null, "fail");
                    setAdTitle(CutoutEditPage.this, null);
                    clearAdCallback(CutoutEditPage.this, null);
                }
            }
        });
        bridge.logEvent("cutout_sub_page", templateKey);
    }
}
