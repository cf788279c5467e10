package app.studio.core.feature.editor.cutout;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.drawing.erase.BaseLayer;
import app.sdk.core.core.core.tracking.EventTracker;
import app.ui.data.AppContext2;

/**
 * The studio's cutout template editor as its panel listener (StickerEditorListener) and reward
 * callback (StickerRewardCallback) use it: the step and loading state, the cutout canvas and its
 * layers, the template and item picked, and the reward waited on.
 */
public class StickerEditor {
    /** The cutout data the editor was opened with: the item it shows. */
    public static class CutoutData {
        public AppContext2 cutoutItem;
    }

    /** The layer list's view, at the depth of the layer state. */
    public static class LayerView {
        public int depth;

        public void setDepth(int depth) {
            this.depth = depth;
        }
    }

    public static class LayerState {
        public int depth;

        public int currentDepth() {
            return depth;
        }
    }

    /** The cutout canvas: its layers shown in the layer view and the layer (item) selected. */
    public static class CutoutCanvas {
        public List<BaseLayer> layers = new ArrayList<>();
        public LayerView layerView;
        public AppContext2 selected;

        public void setLayers(List<BaseLayer> layers, LayerView layerView) {
            this.layers = layers;
            this.layerView = layerView;
        }

        public AppContext2 getSelectedLayer() {
            return selected;
        }

        public void setSelectedLayer(AppContext2 item) {
            selected = item;
        }
    }

    public static class CutoutDocument {
        public final List<BaseLayer> layers = new ArrayList<>();

        public List<BaseLayer> getLayersList() {
            return layers;
        }
    }

    public static class TemplateData {
        public String templateId;
    }

    public static class StickerPanel {
        public String pendingItemId;
    }

    public static class CutoutPage {
        public String pageName = "cutout_sub_page";
    }

    /** The ad setting of the panel, told of each item chosen. */
    public static class AdConfig {
        public AppContext2 chosen;

        public void onItemChosen(AppContext2 item) {
            chosen = item;
        }
    }

    /** Hears the item applied, and refreshes the panel. */
    public interface CutoutCallback {
        void onItemApplied(AppContext2 item);

        void refresh();
    }

    public interface ConfirmCallback {
        void onResult(boolean success);
    }

    public EventTracker.BucketNode pendingCallback;
    public boolean loading;
    public int step;
    public CutoutData cutoutData;
    public LayerView layerView = new LayerView();
    public LayerState layerState = new LayerState();
    public CutoutCanvas cutoutCanvas = new CutoutCanvas();
    public CutoutDocument cutoutDocument = new CutoutDocument();
    public TemplateData templateData;
    public StickerPanel stickerPanel;
    public CutoutPage cutoutPage;
    public StickerEditorListener cutoutSession;
    public AdConfig adConfig;
    public CutoutCallback cutoutCallback;
    public boolean cutoutMode;
    public boolean premiumLocked;
    public boolean addingPerson;
    public boolean titleVisible;
    public String cutoutTemplateId;
    public String subtitle;
    public String rewardKey;
    public AppContext2 applied;
    public final List<String> events = new ArrayList<>();
    public final Handler delayHandler = new Handler(Looper.getMainLooper());

    static void setPendingCallback(StickerEditor e, EventTracker.BucketNode callback) {
        e.pendingCallback = callback;
    }

    static void setLoading(StickerEditor e, boolean loading) {
        e.loading = loading;
    }

    static void setStep(StickerEditor e, int step) {
        e.step = step;
    }

    static CutoutData getCutoutData(StickerEditor e) {
        return e.cutoutData;
    }

    static LayerView getLayerView(StickerEditor e) {
        return e.layerView;
    }

    static LayerState getLayerState(StickerEditor e) {
        return e.layerState;
    }

    static CutoutCanvas getCutoutCanvas(StickerEditor e) {
        return e.cutoutCanvas;
    }

    static CutoutDocument getCutoutDocument(StickerEditor e) {
        return e.cutoutDocument;
    }

    static TemplateData findCurrentTemplate(StickerEditor e) {
        return e.templateData;
    }

    static TemplateData getTemplateData(StickerEditor e) {
        return e.templateData;
    }

    static StickerPanel findStickerPanel(StickerEditor e) {
        return e.stickerPanel;
    }

    static StickerPanel getStickerPanel(StickerEditor e) {
        return e.stickerPanel;
    }

    static CutoutPage findCutoutPage(StickerEditor e) {
        return e.cutoutPage;
    }

    static CutoutPage getCutoutPage(StickerEditor e) {
        return e.cutoutPage;
    }

    static StickerEditorListener findCutoutSession(StickerEditor e) {
        return e.cutoutSession;
    }

    static StickerEditorListener getCutoutSession(StickerEditor e) {
        return e.cutoutSession;
    }

    static boolean isCutoutMode(StickerEditor e) {
        return e.cutoutMode;
    }

    /** The cutout is given up: the panel leaves cutout mode and nothing waits on a reward. */
    static void cancelCutout(StickerEditor e) {
        e.cutoutMode = false;
        e.pendingCallback = null;
        e.loading = false;
    }

    static void setAddingPerson(StickerEditor e, boolean adding) {
        e.addingPerson = adding;
    }

    /** Adding a person opens the cut step: cutout mode. */
    static void openAddPerson(StickerEditor e) {
        e.cutoutMode = true;
    }

    static void trackEvent(StickerEditor e, String event) {
        e.events.add(event);
        app.studio.core.feature.bridge.StringDecoder.reportPage("cutout_sub_page", null, null, event, null, null, null, null, 0L, 0L);
    }

    static AdConfig getAdConfig(StickerEditor e) {
        return e.adConfig;
    }

    /** The item is applied unless it is locked for this user; the callback hears which. */
    static void confirmItem(StickerEditor e, AppContext2 item, ConfirmCallback callback) {
        boolean success = item != null && (!item.isLocked() || !app.ads.camera.api.DeviceChecker.isSupported());
        if (success) {
            e.applied = item;
        }
        callback.onResult(success);
    }

    static void setTitleVisible(StickerEditor e, boolean visible) {
        e.titleVisible = visible;
    }

    static CutoutCallback getCutoutCallback(StickerEditor e) {
        return e.cutoutCallback;
    }

    static boolean isPremiumLocked(StickerEditor e) {
        return e.premiumLocked;
    }

    /** The picked item's change is done: loading ends. */
    static void applyChanges(StickerEditor e) {
        e.loading = false;
    }

    static void setCutoutTemplateId(StickerEditor e, String id) {
        e.cutoutTemplateId = id;
    }

    static void setSubtitle(StickerEditor e, String subtitle) {
        e.subtitle = subtitle;
    }

    static void requestReward(StickerEditor e, String key) {
        e.rewardKey = key;
    }

    /** The reward ad plays when one is ready; once had, the callback runs and the item is no longer offered. */
    static void loadReward(StickerEditor e, EventTracker.BucketNode callback) {
        e.pendingCallback = callback;
        if (app.core.editor.ui.cutout.edit.reward.RewardHelper.isRewardReady()) {
            app.core.editor.ui.cutout.edit.reward.RewardHelper.showReward();
            if (e.cutoutTemplateId != null) {
                EventTracker.instance.rewarded.add(e.cutoutTemplateId);
            }
            callback.onComplete();
        }
    }

    static Handler getDelayHandler(StickerEditor e) {
        return e.delayHandler;
    }
}
