package app.photo.core.studio.edit.cutout;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.blend.settings.LayerBlendSettings;
import app.common.core.core.core.tracking.EventTracker;
import app.analytics.core.entry.usage.core.UsageTracker;
import app.photo.core.studio.edit.history.EffectHistoryStep;
import app.photo.core.studio.effects.data.items.entry.AppContext2;
import app.photo.core.studio.sticker.view.CutoutSticker;
import app.photo.core.studio.sticker.view.Layer2;
import app.resource.style.AdStyle;

/**
 * The studio cutout editor as its edit sessions see it: the layer being edited (its target id), the
 * layer view, the blend edits kept per target, the panel and the steps it runs as tasks.
 */
public class StickerEditor {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EditHelper editHelper = new EditHelper();
    public final LayerView layerView = new LayerView();
    public final StickerStore stickerStore = new StickerStore();
    /** The effects of the effect list, by path. */
    public final Map<String, AppContext2> effectContexts = new HashMap<>();
    public final PreviewView previewView = new PreviewView();
    public final TaskRunner taskRunner = new TaskRunner();
    public final Tracker eventTracker = new Tracker();
    public AppContext2 boundContext;
    public int previewRefreshes;
    public Layer2 editingLayer;
    public String targetId;
    public String enhanceId;
    public String subtitle;
    public boolean panelShown;
    public int invalidations;

    public Handler getHandler() {
        return handler;
    }

    public EditHelper getEditHelper() {
        return editHelper;
    }

    public LayerView getLayerView() {
        return layerView;
    }

    public StickerStore getStickerStore() {
        return stickerStore;
    }

    public Layer2 getEditingLayer() {
        return editingLayer;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setEnhanceId(String enhanceId) {
        this.enhanceId = enhanceId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void dismissPanel() {
        panelShown = false;
    }

    /** The picture is drawn again. */
    public void invalidateView() {
        invalidations++;
    }

    public Map<String, AppContext2> getEffectContexts() {
        return effectContexts;
    }

    public PreviewView getPreviewView() {
        return previewView;
    }

    public TaskRunner getTaskRunner() {
        return taskRunner;
    }

    public Tracker getEventTracker() {
        return eventTracker;
    }

    /** The effect the panel works with now. */
    public void bindContext(AppContext2 ctx) {
        boundContext = ctx;
    }

    public void refreshPreview() {
        previewRefreshes++;
    }

    public void startTask(EventTracker.Callback task) {
        if (task != null) {
            task.run();
        }
    }

    /** The picture shown under the layers. */
    public static class PreviewView {
        public String imagePath;

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }

    /** The undo steps of the edits, and the editor state they were taken in. */
    public static class TaskRunner {
        public final Queue queue = new Queue();
        public Object state;

        public Queue getQueue() {
            return queue;
        }

        public Object getState() {
            return state;
        }
    }

    public static class Queue {
        public final List<EffectHistoryStep> steps = new ArrayList<>();

        public void submit(EffectHistoryStep step) {
            steps.add(step);
        }
    }

    /** Counts the applied edits, by target. */
    public static class Tracker {
        public void track(String targetId) {
            UsageTracker.track(targetId);
        }
    }

    /** The layer view: the layer in hand, the effect sticker and the edit mode (0 none). */
    public static class LayerView {
        public Layer2 handingLayer;
        public CutoutSticker effectsSticker;
        public int editMode;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Map<String, LayerBlendSettings> blends = new HashMap<>();
        public int refreshes;

        public void clearSelection() {
            handingLayer = null;
        }

        public boolean hasHandingLayer() {
            return handingLayer != null;
        }

        public CutoutSticker getCurrentEffectsSticker() {
            return effectsSticker;
        }

        /** The effect sticker is replaced by {@code sticker}. */
        public void addSticker(CutoutSticker sticker) {
            effectsSticker = sticker;
        }

        public void updateSticker(CutoutSticker sticker) {
            effectsSticker = sticker;
            refresh();
        }

        /** The effect sticker is taken off. */
        public void reset() {
            effectsSticker = null;
        }

        public void applyBlend(LayerBlendSettings blend, String targetId) {
            blends.put(targetId, blend);
        }

        public void post(Runnable runnable) {
            handler.post(runnable);
        }

        public void refresh() {
            refreshes++;
        }

        public void setEditMode(int editMode) {
            this.editMode = editMode;
        }

        public Layer2 getHandingLayer() {
            return handingLayer;
        }
    }

    /** The layers by target id, the one selected, the styles they were made from and the effect stickers added. */
    public static class StickerStore {
        public final Map<String, Layer2> layers = new HashMap<>();
        public final Map<Layer2, AdStyle> styles = new HashMap<>();
        public final List<CutoutSticker> pushed = new ArrayList<>();
        public String selected;

        public AdStyle findStyle(Layer2 layer) {
            return styles.get(layer);
        }

        public void push(CutoutSticker sticker) {
            pushed.add(sticker);
        }

        public void select(String targetId) {
            selected = targetId;
        }
    }

    /** The blend edits in progress, by target id, put on their layer when applied. */
    public static class EditHelper {
        public final Map<String, LayerBlendSettings> pending = new HashMap<>();
        public LayerView layerView;
        public StickerStore store;

        public void attach(LayerView layerView, StickerStore store) {
            this.layerView = layerView;
            this.store = store;
        }

        public void update(LayerBlendSettings blend, String targetId) {
            pending.put(targetId, blend);
        }

        public void delete(String targetId, boolean keepLayer) {
            pending.remove(targetId);
        }

        public void apply(Layer2 layer, String targetId, LayerBlendSettings blend) {
            pending.remove(targetId);
            if (layer != null) {
                layer.getInfo().blend = blend;
            }
        }
    }
}
