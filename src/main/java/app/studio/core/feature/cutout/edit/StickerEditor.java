package app.studio.core.feature.cutout.edit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.common.sdk.lib.core.download.DownloadTask;
import app.common.sdk.lib.core.sticker.CutoutSticker;
import app.common.sdk.lib.core.tracking.EventTracker;
import app.model.edit.FilterBean;
import app.studio.core.feature.drawing.erase.Layer2;
import app.ui.data.ScreenNode;

/**
 * The studio's cutout editor as its filter tab (FilterEditSession, ApplyTask) uses it: the node
 * edited, its layers and their filters, the busy and tab state, and the work queued after a style.
 */
public class StickerEditor {
    /** The layers' view: the layer handled, the background mask and element, and their filters. */
    public static class LayerView {
        public static class BackgroundElement {
            public FilterBean filterBean;
        }

        public static class StickerView {
            public Layer2 backgroundLayerMask;

            public Layer2 getBackgroundLayerMask() {
                return backgroundLayerMask;
            }
        }

        public Layer2 handingLayer;
        public final StickerView stickerView = new StickerView();
        public final BackgroundElement backgroundElement = new BackgroundElement();
        public int editMode;
        public ScreenNode attachedNode;
        public CutoutSticker previewSticker;
        public float previewAlpha;
        public DownloadTask previewDownload;

        public Layer2 getHandingLayer() {
            return handingLayer;
        }

        public StickerView getStickerView() {
            return stickerView;
        }

        public BackgroundElement getBackgroundLayerElement() {
            return backgroundElement;
        }

        public void setEditMode(int mode) {
            editMode = mode;
        }

        /** The panel shows the node again (in mode 3, the tab's list). */
        public void attachNode(Panel panel, ScreenNode node, int mode) {
            attachedNode = node;
            panel.setNode(node);
        }

        /** The sticker previewed on the layer at the alpha. */
        public void applySticker(Layer2 layer, CutoutSticker sticker, float alpha, ScreenNode node) {
            previewSticker = sticker;
            previewAlpha = alpha;
            previewDownload = null;
        }

        /** The downloaded filter previewed on the layer. */
        public void applyDownload(Layer2 layer, DownloadTask task, ScreenNode node) {
            previewDownload = task;
            previewSticker = null;
        }
    }

    public static class Panel {
        public ScreenNode node;

        public void setNode(ScreenNode node) {
            this.node = node;
        }
    }

    /** Binds the tab to the node and commits the filter chosen to it. */
    public static class Presenter {
        public ScreenNode node;
        public LayerView layerView;
        public int refreshCount;

        public void bindNode(ScreenNode node, LayerView layerView, Object filterInfo, Panel panel) {
            this.node = node;
            this.layerView = layerView;
        }

        public void refresh() {
            refreshCount++;
        }

        /** The filter is kept on the node's layer (the background's for 21100 and 21101), then done runs. */
        public void commit(LayerView canvas, String sourceId, FilterBean filter, int mode, Runnable done) {
            if (node != null && (node.type == 21100 || node.type == 21101)) {
                canvas.backgroundElement.filterBean = filter;
            } else if (canvas.handingLayer != null) {
                canvas.handingLayer.getLayerData().filterBean = filter;
            }
            done.run();
        }
    }

    public static class Tracker {
        public FilterBean pendingNode;
    }

    public static class DataSource {
        public String id;

        public String getId() {
            return id;
        }
    }

    public static class CommitPolicy {
        public int mode;
    }

    public final Context context;
    public ScreenNode currentNode;
    public final LayerView layerView = new LayerView();
    public final Panel panel = new Panel();
    public final Presenter presenter = new Presenter();
    public final Tracker tracker = new Tracker();
    public final DataSource dataSource = new DataSource();
    public final CommitPolicy commitPolicy = new CommitPolicy();
    public Object filterInfo;
    public boolean busy;
    public boolean tabEnabled = true;
    public boolean finished;
    public String selectedStyle;
    public String subtitle;
    public final List<EventTracker.BucketNode> buckets = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public StickerEditor(Context context) {
        this.context = context;
    }

    static ScreenNode getCurrentNode(StickerEditor e) {
        return e.currentNode;
    }

    static LayerView getLayerView(StickerEditor e) {
        return e.layerView;
    }

    static LayerView getCanvas(StickerEditor e) {
        return e.layerView;
    }

    static Panel getPanel(StickerEditor e) {
        return e.panel;
    }

    static Presenter getPresenter(StickerEditor e) {
        return e.presenter;
    }

    static Tracker getTracker(StickerEditor e) {
        return e.tracker;
    }

    static DataSource getDataSource(StickerEditor e) {
        return e.dataSource;
    }

    static CommitPolicy getCommitPolicy(StickerEditor e) {
        return e.commitPolicy;
    }

    static Object getFilterInfo(StickerEditor e) {
        return e.filterInfo;
    }

    static Context getContext(StickerEditor e) {
        return e.context;
    }

    static Handler getHandler(StickerEditor e) {
        return e.handler;
    }

    /** The layer's tag in events: its kept filter's kind, or "layer". */
    static String getLayerTag(StickerEditor e, Layer2 layer) {
        FilterBean filter = layer == null ? null : layer.getLayerData().filterBean;
        return filter == null ? "layer" : String.valueOf(filter.kind);
    }

    static String getLayerName(StickerEditor e, Layer2 layer) {
        return getLayerTag(e, layer);
    }

    static void trackClose(StickerEditor e, String page, String tag, String tab, String id, String action) {
        track(page, tag, tab, id, action);
    }

    static void trackApply(StickerEditor e, String page, String tag, String tab, String id, String action) {
        track(page, tag, tab, id, action);
    }

    private static void track(String page, String tag, String tab, String id, String action) {
        app.ads.camera.module.bridge.EventTrackerKt.logEventFull(page, null, tag, tab, id, action, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    static void setBusy(StickerEditor e, boolean busy) {
        e.busy = busy;
    }

    static void setTabEnabled(StickerEditor e, boolean enabled) {
        e.tabEnabled = enabled;
    }

    static void finishEdit(StickerEditor e) {
        e.finished = true;
    }

    static void resetState(StickerEditor e) {
        e.selectedStyle = null;
        e.subtitle = null;
    }

    static void setSelectedStyle(StickerEditor e, String styleId) {
        e.selectedStyle = styleId;
    }

    static void setSubtitle(StickerEditor e, String subtitle) {
        e.subtitle = subtitle;
    }

    /** The work runs once the chosen style is applied (here: at once, queued on the handler). */
    static void addBucket(StickerEditor e, EventTracker.BucketNode node) {
        e.buckets.add(node);
        e.handler.post(node::execute);
    }
}
