package app.ads.camera.module.cutout.page.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ad.flow.nativead.RewardAdManager;
import ad.interstitial.Request2;
import app.ads.camera.module.cutout.source.LayerImageSource;
import app.ads.util.AdInfo;
import app.home.template.presenter.factory.TemplateDownloader;
import app.main.studio.ui.layer.LayerData;
import app.model.edit.StickerItem;
import app.widget.StickerBackgroundView2;
import app.drawing.erase.BaseLayer;
import app.ads.camera.module.cutout.edit.ImageSaver;
import app.cutout.edit.CutoutEditPage;
import app.cutout.edit.PendingStateHolder;
import app.cutout.graffiti.page.CropItem;
import app.drawing.erase.LayerGroup;
import app.framework.core.core.core.popup.GuidePopup;
import app.lib.camera.camera.camera.unlock.RewardUnlock;
import app.main.studio.ui.remote.response.TemplateResponse;
import app.model.edit.BackgroundLayer;
import app.stats.core.event.entity.StatsEntry;
import app.sticker.background.config.TemplateItem;
import app.studio.core.ui.cutout.app.CutoutStep;
import app.studio.core.ui.cutout.edit.guide.SavedBackgroundState;
import app.ui.base2.ScreenContract;
import app.ui.data.ScreenNode;
import app.widget.HintOverlay;
import app.widget.TransitionView;
import app.widget.size.cache.model.ImageInfo;
import bolts.Task;

/**
 * The base of the cutout edit pages: the page's state (the template and where it came from, the
 * cut step shown, the panels attached, the saved results) and the steps the pages share. P is
 * the page's presenter.
 */
public abstract class BasePage<P> {
    public P presenter;
    /** The template being edited (null for a plain cut). */
    public TemplateResponse.Data.Item data;
    public StatsEntry sourceStatsEntry;
    public CutoutStep.Listener pageListener;
    public BackgroundLayer backgroundLayer;
    public GuidePopup.Handle guideHandle;
    public ImageInfo sourceData;
    public String sourceKey;
    public HintOverlay exportTask;
    public RewardUnlock.Screen pendingUnlock;
    public TemplateItem.Layout currentLayout;
    public ScreenNode screen;
    public View topBar;
    public ViewGroup container;
    public TransitionView editorHelper;
    public CutoutStep shownPage;
    public TemplateItem appliedTemplate;
    public final List<Object> panels = new ArrayList<>();
    public final List<String> savedPaths = new ArrayList<>();
    public final List<LayerImageSource> cachedRequests = new ArrayList<>();
    public Object selection;
    public boolean editing;
    public boolean busy;
    public boolean active;
    public boolean guideShowing;
    public boolean loadingShown;
    public boolean errorShown;
    public int changeCount;
    public String adId;
    public String adSlot;
    public String adTitle;
    public Object adCallbackHolder;
    public boolean adLoadingShown;
    public final Holder holder = new Holder();
    /** The page's canvas: its background picture and layers. */
    public StickerBackgroundView2 canvas;
    /** The layers the applied template put on the canvas. */
    public final List<LayerGroup> templateLayers = new ArrayList<>();
    /** The reward video a locked screen waits for. */
    public RewardAdManager rewardManager;

    /** The page's layout. */
    public abstract int getLayoutId();

    /** Inflates the page's layout for the host activity and binds the views the page reads. */
    public View createView(Activity activity, ViewGroup parent) {
        View root = android.view.LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
        container = (ViewGroup) root;
        bindViews(activity, root);
        return root;
    }

    /** Binds the page's own views of its inflated layout. */
    public void bindViews(Activity activity, View root) {
    }

    /** The template the page downloaded last: its template downloader's, when it has one. */
    public static class Holder {
        public TemplateItem template;
        public TemplateDownloader downloader;

        public TemplateItem get() {
            return downloader != null ? downloader.getTemplate() : template;
        }
    }

    /** Told when the ad step the page waits for is over. */
    public interface AdHandler {
        void onResult();
    }

    public AdHandler adHandler = () -> adLoadingShown = false;

    public static Activity activityOf(BasePage<?> page) {
        View view = page.container;
        return view != null && view.getContext() instanceof Activity ? (Activity) view.getContext() : null;
    }

    public static Holder getHolder(BasePage<?> page) {
        return page.holder;
    }

    public static AdHandler getAdHandler(BasePage<?> page) {
        return page.adHandler;
    }

    public static void setLoading(BasePage<?> page, boolean loading) {
        page.adLoadingShown = loading;
    }

    public static String getAdId(BasePage<?> page) {
        return page.adId;
    }

    public static String getAdSlot(BasePage<?> page) {
        return page.adSlot;
    }

    public static ViewGroup getContainer(BasePage<?> page) {
        return page.container;
    }

    public static void setAdTitle(BasePage<?> page, String title) {
        page.adTitle = title;
    }

    public static void clearAdCallback(BasePage<?> page, Object callback) {
        page.adCallbackHolder = callback;
    }

    /** The ad step is over: the flow goes on with the callback (told whether an ad was shown). */
    public static void handleAdDone(BasePage<?> page, CutoutEditPage.ResultCallback callback) {
        page.adLoadingShown = false;
        if (callback != null) {
            callback.onResult(true);
        }
    }

    public void updateSelection(Object selection) {
        this.selection = selection;
    }

    public int currentSelection() {
        return selection instanceof Integer ? (Integer) selection : -1;
    }

    /** Locks or unlocks the page's paid content (the page keeps the state). */
    public abstract void setLocked(boolean locked);

    /** The picture the page made last (the page keeps it); null clears it. */
    public abstract void setResultPath(String path);

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setGuideShowing(boolean showing) {
        guideShowing = showing;
    }

    /** The page's overlay (exportTask) shows the loading text while the page waits, and hides after. */
    public void showLoading(boolean show) {
        loadingShown = show;
        if (exportTask != null) {
            if (show) {
                exportTask.setText(R.string.cutout_page_loading);
            } else {
                exportTask.hide();
            }
        }
    }

    /** The work failed: the overlay hides and a toast says the picture could not be made. */
    public void showError() {
        errorShown = true;
        showLoading(false);
        View view = container;
        if (view != null) {
            Toast.makeText(view.getContext(), R.string.cutout_page_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public View getTopBar() {
        return topBar;
    }

    public ScreenNode getScreenNode() {
        return screen;
    }

    public TransitionView getEditorHelper() {
        return editorHelper;
    }

    /**
     * The request's picture becomes the selected cut's (its picture and its request); the helper
     * hears whether there was a picture and a cut to take it.
     */
    public void applyStickers(PendingStateHolder state, LayerImageSource request, CutoutEditPage.ActionHelper helper, boolean notify) {
        state.request = request;
        Bitmap bitmap = request == null ? null : request.getBitmap();
        LayerGroup cut = canvas == null ? null : canvas.getHandingGroupLayer();
        boolean applied = bitmap != null && cut != null;
        if (applied) {
            cut.setBitmap(bitmap);
            bindRequest(request, (BaseLayer) cut);
            canvas.invalidateLayers();
            notifyContentChanged();
        }
        if (helper != null) {
            helper.onResult(applied);
        }
    }

    public void applyLayers(PendingStateHolder state, LayerImageSource request, List<LayerGroup> layers, CutoutEditPage.ActionHelper helper, boolean notify) {
        state.request = request;
        for (LayerGroup layer : layers == null ? new ArrayList<LayerGroup>() : layers) {
            bindRequest(request, layer);
        }
        notifyContentChanged();
        if (helper != null) {
            helper.onResult(request != null);
        }
    }

    /** A template's layers applied over the request's picture. */
    public void applyLayers(TemplateItem template, LayerImageSource request, Object options) {
        appliedTemplate = template;
        if (request != null) {
            cacheRequest(request);
        }
        notifyContentChanged();
    }

    public void bindRequest(LayerImageSource request, LayerGroup layer) {
        if (layer != null && layer.getData() != null) {
            layer.getData().request = request;
        }
    }

    public void bindRequest(LayerImageSource request, BaseLayer layer) {
        if (layer != null && layer.getRecord() != null) {
            layer.getRecord().request = request;
        }
    }

    public void cacheRequest(LayerImageSource request) {
        if (request != null && !cachedRequests.contains(request)) {
            cachedRequests.add(request);
        }
    }

    /** A change of the page's content: its buttons are brought up to date. */
    public void refreshView() {
        changeCount++;
        updateToolbar();
        refreshActionState();
    }

    public void notifyStickerChanged() {
        changeCount++;
    }

    public void notifyContentChanged() {
        changeCount++;
    }

    public void onLayerUpdated(LayerGroup layer) {
        changeCount++;
    }

    /** The bar's undo and redo are enabled as the canvas's history allows, and dimmed when not. */
    public void updateToolbar() {
        if (canvas != null) {
            enable(R.id.b4e, canvas.canUndo());
            enable(R.id.aii, canvas.canRedo());
        }
    }

    /** Done is enabled while the canvas has a picture to save. */
    public void refreshActionState() {
        enable(R.id.amp, canvas != null && canvas.getBackgroundBitmap() != null);
    }

    public void enable(int id, boolean enabled) {
        View button = container == null ? null : container.findViewById(id);
        if (button != null) {
            button.setEnabled(enabled);
            button.setAlpha(enabled ? 1.0f : 0.3f);
        }
    }

    public void recordPath(String path) {
        savedPaths.add(path);
    }

    public void onImageSaved(String path) {
        setResultPath(path);
        recordPath(path);
    }

    public void logEvent(String name, String function, String type, String value) {
        app.ads.camera.module.bridge.EventTracker.trackEvent(name, function, type, value, null);
    }

    public void showPage(CutoutStep page) {
        shownPage = page;
    }

    public void attachBridge(CutoutStep page) {
        showPage(page);
    }

    /** A panel made for the page's mode is kept; a panel that is a screen is shown. */
    public void attachSource(Object panel) {
        panels.add(panel);
        if (panel instanceof ScreenContract) {
            showScreen((ScreenContract) panel);
        }
    }

    /** The screen's view goes into the page's view. */
    public void showScreen(ScreenContract screen) {
        View view = screen.createView(android.view.LayoutInflater.from(container.getContext()));
        container.addView(view);
        attachScreen(view, screen);
    }

    /**
     * Shows the reward video for the screen (under the page's ad slot, else the screen's key): once
     * it was watched to its reward, the screen's key is unlocked and the page with it; an ad that
     * can't be had is told by a toast and leaves the screen locked.
     */
    public void showRewardAd(RewardUnlock.Screen screen) {
        pendingUnlock = screen;
        if (rewardManager == null) {
            rewardManager = new RewardAdManager();
        }
        rewardManager.setListener(new RewardAdManager.RewardAdListener() {
            @Override
            public void onAdClosed() {
                adLoadingShown = false;
            }

            @Override
            public void onAdError(AdInfo adInfo) {
                onAdFailed(adInfo);
            }

            @Override
            public void onAdFailed(AdInfo adInfo) {
                adLoadingShown = false;
                View view = container;
                if (view != null) {
                    Toast.makeText(view.getContext(), R.string.msg_ad_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
                adLoadingShown = false;
            }

            @Override
            public void onAdShown(Request2 request2) {
            }

            @Override
            public void onRewardReady() {
                app.ui.screen.ScreenMarker.Screen.UNLOCKED.add(screen.key);
                pendingUnlock = null;
                setLocked(false);
            }
        });
        adLoadingShown = true;
        String placement = adSlot != null ? adSlot : screen.key;
        rewardManager.loadAd(adId, placement);
    }

    /** The screen shown in the page's view is the focused one. */
    public void attachScreen(View view, ScreenContract screen) {
        screen.setFocused(true);
    }

    public void prepare(TemplateItem template) {
        appliedTemplate = template;
    }

    public void createMask(Bitmap mask, LayerImageSource request) {
        if (request != null && request.bitmap == null) {
            request.bitmap = mask;
        }
    }

    /** After a template is applied its panels (the screens the page's mode made) show again. */
    public void prepareScreen() {
        for (Object panel : new ArrayList<>(panels)) {
            if (panel instanceof ScreenContract) {
                showScreen((ScreenContract) panel);
            }
        }
    }

    public void clearSelectionState() {
        selection = null;
    }

    public void clearTemplate() {
        appliedTemplate = null;
    }

    public void clearPreview() {
        setResultPath(null);
    }

    /**
     * Loads the downloaded template onto the page's canvas: its background picture becomes the
     * canvas's, and its layers (those of an earlier template taken off) lie over it where the
     * template places them; the selected cut stays selected. The helper hears whether it was loaded.
     */
    public void loadPage(TemplateItem template, int mode, CutoutEditPage.ActionHelper helper) {
        appliedTemplate = template;
        Bitmap background = template == null || template.layer == null || canvas == null ? null
                : BitmapFactory.decodeFile(template.layer.path);
        if (background == null) {
            showError();
            if (helper != null) {
                helper.onResult(false);
            }
            return;
        }
        BaseLayer selected = canvas.getHandingLayer();
        for (LayerGroup layer : templateLayers) {
            canvas.removeLayer(layer);
        }
        templateLayers.clear();
        canvas.setBitmap(background);
        canvas.getBackgroundLayerElement().source = template.layer.path;
        Matrix imageMatrix = canvas.getImageMatrix();
        for (StickerItem item : template.items == null ? new ArrayList<StickerItem>() : template.items) {
            Bitmap bitmap = item.info == null ? null : BitmapFactory.decodeFile(item.info.path);
            if (bitmap == null) {
                continue;
            }
            LayerData data = new LayerData();
            data.name = item.name;
            LayerGroup layer = new LayerGroup(data, bitmap);
            // The item's size in the template, then its matrix in the template's pixels, then onto the view.
            Matrix place = new Matrix();
            if (item.width > 0 && item.height > 0) {
                place.setScale(item.width / (float) bitmap.getWidth(), item.height / (float) bitmap.getHeight());
            }
            if (item.matrix != null) {
                place.postConcat(item.matrix);
            }
            place.postConcat(imageMatrix);
            layer.setMatrix(place);
            canvas.restoreSticker(layer);
            templateLayers.add(layer);
        }
        if (selected != null) {
            canvas.getStickerLayout().setHandlingLayer(selected);
        }
        refreshView();
        if (helper != null) {
            helper.onResult(true);
        }
    }

    public void restoreLayer(CropItem crop, BaseLayer layer) {
        if (crop != null && crop.bitmap != null) {
            layer.setBitmap(crop.bitmap);
        }
    }

    /**
     * Before the page's capture every layer has its picture: one let go (a cut handed to the cut
     * step is recycled) is read again from its request.
     */
    public void prepareBitmaps() {
        if (canvas == null) {
            return;
        }
        for (BaseLayer layer : canvas.getLayersList()) {
            Bitmap bitmap = layer.getBitmap();
            LayerImageSource request = layer.getRecord() instanceof LayerData ? ((LayerData) layer.getRecord()).request : null;
            if ((bitmap == null || bitmap.isRecycled()) && request != null) {
                Bitmap loaded = request.loadBitmap();
                if (loaded != null) {
                    layer.setBitmap(loaded);
                }
            }
        }
    }

    /** Draws the content over the background and saves it as a PNG; returns its path. */
    public String mergeBitmaps(Bitmap background, Bitmap content) {
        Bitmap base = background != null ? background : content;
        if (base == null) {
            return null;
        }
        Bitmap merged = base.copy(Bitmap.Config.ARGB_8888, true);
        if (background != null && content != null) {
            new android.graphics.Canvas(merged).drawBitmap(content, 0, 0, null);
        }
        View view = container;
        if (view == null) {
            return null;
        }
        String path = new File(view.getContext().getCacheDir(), "cutout_" + System.currentTimeMillis() + ".png").getAbsolutePath();
        return ImageSaver.savePng(merged, path) ? path : null;
    }

    public void applyResult(Bitmap content, boolean save) {
        notifyContentChanged();
    }

    /** The page's save is over: its overlay hides and the picture is kept, or the failure is told. */
    public void handleResult(Task<String> task, boolean save) {
        if (task.isFaulted() || task.getResult() == null) {
            showError();
            return;
        }
        showLoading(false);
        onImageSaved(task.getResult());
    }

    public void insertCropItem(SavedBackgroundState layout, CropItem item, Matrix matrix, Object extra, boolean select) {
        applyRequest(item, matrix, select);
    }

    public void applyRequest(CropItem item, Matrix matrix, boolean select) {
        notifyContentChanged();
    }

    public void finishUpdate() {
        loadingShown = false;
    }
}
