package app.ads.camera.module.cutout.page.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.cutout.source.AdRequest;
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
import app.studio.core.ui.cutout.app.CutoutPage;
import app.studio.core.ui.cutout.edit.guide.AdLoader;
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
    public CutoutPage.Listener pageListener;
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
    public CutoutPage shownPage;
    public TemplateItem appliedTemplate;
    public final List<Object> panels = new ArrayList<>();
    public final List<String> savedPaths = new ArrayList<>();
    public final List<AdRequest> cachedRequests = new ArrayList<>();
    public Object selection;
    public boolean locked;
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
    public String resultPath;
    public final Holder holder = new Holder();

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

    /** The template the page downloaded last. */
    public static class Holder {
        public TemplateItem template;

        public TemplateItem get() {
            return template;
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

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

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

    public void showLoading(boolean show) {
        loadingShown = show;
    }

    public void showError() {
        errorShown = true;
        loadingShown = false;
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

    /** The request's picture becomes the layer's; the change is counted. */
    public void applyStickers(PendingStateHolder state, AdRequest request, CutoutEditPage.ActionHelper helper, boolean notify) {
        state.request = request;
        notifyContentChanged();
        if (helper != null) {
            helper.onResult(request != null);
        }
    }

    public void applyLayers(PendingStateHolder state, AdRequest request, List<LayerGroup> layers, CutoutEditPage.ActionHelper helper, boolean notify) {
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
    public void applyLayers(TemplateItem template, AdRequest request, Object options) {
        appliedTemplate = template;
        if (request != null) {
            cacheRequest(request);
        }
        notifyContentChanged();
    }

    public void bindRequest(AdRequest request, LayerGroup layer) {
        if (layer != null && layer.getData() != null) {
            layer.getData().request = request;
        }
    }

    public void bindRequest(AdRequest request, BaseLayer layer) {
        if (layer != null && layer.getRecord() != null) {
            layer.getRecord().request = request;
        }
    }

    public void cacheRequest(AdRequest request) {
        if (request != null && !cachedRequests.contains(request)) {
            cachedRequests.add(request);
        }
    }

    public void refreshView() {
        changeCount++;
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

    public void updateToolbar() {
    }

    public void refreshActionState() {
    }

    public void recordPath(String path) {
        savedPaths.add(path);
    }

    public void onImageSaved(String path) {
        resultPath = path;
        recordPath(path);
    }

    public void logEvent(String name, String function, String type, String value) {
        app.ads.camera.module.bridge.EventTracker.trackEvent(name, function, type, value, null);
    }

    public void showPage(CutoutPage page) {
        shownPage = page;
    }

    public void attachBridge(CutoutPage page) {
        showPage(page);
    }

    public void attachSource(Object panel) {
        panels.add(panel);
    }

    /** Shows the reward for the screen; the screen waits unlocked-to-be until the reward is over. */
    public void showRewardAd(RewardUnlock.Screen screen) {
        pendingUnlock = screen;
    }

    public void attachScreen(View view, ScreenContract screen) {
        screen.initViews();
    }

    public void prepare(TemplateItem template) {
        appliedTemplate = template;
    }

    public void createMask(Bitmap mask, AdRequest request) {
        if (request != null && request.bitmap == null) {
            request.bitmap = mask;
        }
    }

    public void prepareScreen() {
    }

    public void clearSelectionState() {
        selection = null;
    }

    public void clearTemplate() {
        appliedTemplate = null;
    }

    public void clearPreview() {
        resultPath = null;
    }

    /** Loads the downloaded template into the page in the mode; the helper hears it was loaded. */
    public void loadPage(TemplateItem template, int mode, CutoutEditPage.ActionHelper helper) {
        appliedTemplate = template;
        if (helper != null) {
            helper.onResult(template != null);
        }
    }

    public void restoreLayer(CropItem crop, BaseLayer layer) {
        if (crop != null && crop.bitmap != null) {
            layer.setBitmap(crop.bitmap);
        }
    }

    public void prepareBitmaps() {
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

    public void handleResult(Task<String> task, boolean save) {
        if (task.isFaulted() || task.getResult() == null) {
            showError();
            return;
        }
        onImageSaved(task.getResult());
    }

    public void insertCropItem(AdLoader layout, CropItem item, Matrix matrix, Object extra, boolean select) {
        applyRequest(item, matrix, select);
    }

    public void applyRequest(CropItem item, Matrix matrix, boolean select) {
        notifyContentChanged();
    }

    public void finishUpdate() {
        loadingShown = false;
    }
}
