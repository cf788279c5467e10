package app.studio.photo.edit.editor.cutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.drawing.erase.BaseLayer;
import app.lib.base.core.common.queue.Bucket;
import app.pager.TabbedPanelFragment;
import app.studio.photo.edit.drawing.erase.Picture;
import app.studio.photo.edit.editor.layer.LayerMask;
import app.studio.photo.edit.editor.layer.StickerLayer;
import app.studio.photo.edit.element.EventTracker;
import app.studio.photo.edit.material.model.data.item.AppContext2;
import app.studio.photo.edit.task.DownloadTask;

/**
 * The studio's photo editor as its background cutout (BackgroundCutoutListener,
 * DelayedCallbackTask) uses it: the canvas and its background, the sticker layers, the session's
 * store of items, the targets a picked item replaces, and the work queue.
 */
public class StickerEditor {
    /** The canvas: the background picture and element, its mask, and the edit mode. */
    public static class Canvas {
        public Bitmap backgroundBitmap;
        public EventTracker backgroundElement = new EventTracker();
        public final StickerView stickerView = new StickerView();
        public int editMode;
        public int refreshCount;

        public void setBitmap(Bitmap bitmap) {
            backgroundBitmap = bitmap;
        }

        public Bitmap getBackgroundBitmap() {
            return backgroundBitmap;
        }

        public EventTracker getBackgroundLayerElement() {
            return backgroundElement;
        }

        public void setBackgroundLayerElement(EventTracker element) {
            backgroundElement = element;
        }

        /** The default background again: no picture, a fresh element. */
        public void resetBackground() {
            backgroundBitmap = null;
            backgroundElement = new EventTracker();
        }

        public void clearBackground() {
            backgroundBitmap = null;
        }

        public void setMask(Picture mask) {
            stickerView.setBackgroundLayerMask(mask);
        }

        public void refresh() {
            refreshCount++;
        }

        public void setEditMode(int mode) {
            editMode = mode;
        }

        public EventTracker createElement(String kind) {
            return new EventTracker();
        }

        public StickerView getStickerView() {
            return stickerView;
        }
    }

    /** The sticker layers over the background, and the background layer's mask. */
    public static class StickerView {
        public static class BackgroundLayer {
            public LayerMask mask;
        }

        public final BackgroundLayer bgLayer = new BackgroundLayer();
        public final List<StickerLayer> items = new ArrayList<>();
        public BaseLayer backgroundLayerMask;

        public void setBackgroundLayerMask(BaseLayer mask) {
            backgroundLayerMask = mask;
        }

        public BaseLayer getBackgroundLayerMask() {
            return backgroundLayerMask;
        }

        public void addItem(StickerLayer layer) {
            items.add(layer);
        }
    }

    public static class Panel {
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void reset() {
            enabled = true;
        }
    }

    /** The session: the background tabs panel, the mask's key and the store of items applied. */
    public static class Session {
        public static class Store {
            public final List<AppContext2> items = new ArrayList<>();

            public void push(AppContext2 item) {
                items.add(item);
            }
        }

        public TabbedPanelFragment cutoutPicture;
        public String mask;
        public final Store store = new Store();

        public TabbedPanelFragment getCutoutPicture() {
            return cutoutPicture;
        }

        public String getMask() {
            return mask;
        }

        public Store getStore() {
            return store;
        }
    }

    public static class Renderer {
        public int frames;

        public void draw() {
            frames++;
        }
    }

    /** A layer a picked item goes into (type 4: a sticker target). */
    public static class Target {
        public int type;
        public String path;
        public String kind;
    }

    /** The layers added from items, at most 15. */
    public static class LayerManager {
        public final List<AppContext2> layers = new ArrayList<>();

        public int getCount() {
            return layers.size();
        }

        public void addLayer(AppContext2 item, Canvas canvas, int mode, Runnable done) {
            layers.add(item);
            done.run();
        }
    }

    public interface UpdateCallback {
        void onResult(boolean success);
    }

    public final Context context;
    public final Canvas canvas = new Canvas();
    public final Panel panel = new Panel();
    public final Session session = new Session();
    public final Renderer renderer = new Renderer();
    public final LayerManager layerManager = new LayerManager();
    public final List<String> stickerPaths = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Target currentTarget;
    public Target parentTarget;
    public DownloadTask pendingTask;
    public Object activeTask;
    public String currentPath;
    public String layoutPath;
    public String itemKind;
    public String subtitle;
    public String openedPath;
    public int openedMode;
    public AppContext2 shownItem;
    public float progress;
    public int progressStep;
    public boolean busy;
    public boolean keepBitmap;
    public int changes;

    public StickerEditor(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public StickerView getStickerView() {
        return canvas.stickerView;
    }

    public Panel getPanel() {
        return panel;
    }

    public Session getSession() {
        return session;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public LayerManager getLayerManager() {
        return layerManager;
    }

    public Target getCurrentTarget() {
        return currentTarget;
    }

    public Target getParentTarget() {
        return parentTarget;
    }

    public void setProgress(float progress, int step) {
        this.progress = progress;
        this.progressStep = step;
    }

    public void clearPending() {
        pendingTask = null;
    }

    public void setActiveTask(Object task) {
        activeTask = task;
    }

    public void setPendingTask(DownloadTask task) {
        pendingTask = task;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setCurrentPath(String path) {
        currentPath = path;
    }

    /** Whether the background picture is kept to be put back (a picture is shown). */
    public boolean bitmapCache() {
        return keepBitmap || canvas.backgroundBitmap != null;
    }

    /** The path of the background the layout shows. */
    public String layoutInfo() {
        return currentPath != null ? currentPath : layoutPath;
    }

    public void addStickerPath(String path) {
        stickerPaths.add(path);
    }

    /** The picked picture goes into the target (or is kept as the current one when there is none). */
    public void commitTarget(Target target, String path, String kind) {
        if (target != null) {
            target.path = path;
            target.kind = kind;
        }
        changes++;
    }

    /** The editor of the picture opens (mode 1 a layer, 6 a sticker). */
    public void openEditor(String path, int mode) {
        openedPath = path;
        openedMode = mode;
    }

    public void showItem(AppContext2 item) {
        shownItem = item;
    }

    public void refreshLayers() {
        renderer.draw();
    }

    public void setItemKind(String kind) {
        itemKind = kind;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void postTask(Bucket.BucketNode task) {
        handler.post(task::run);
    }

    /** The item is applied as the background's update; its model must be ready. */
    public void requestUpdate(AppContext2 item, UpdateCallback callback) {
        callback.onResult(item != null && item.ready);
    }

    public void notifyChange() {
        changes++;
        renderer.draw();
    }
}
