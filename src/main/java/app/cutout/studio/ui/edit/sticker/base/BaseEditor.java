package app.cutout.studio.ui.edit.sticker.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.cutout.studio.ui.edit.cutout.StudioCutRequest;
import app.cutout.studio.ui.edit.sticker.template.AdLoader;
import app.editor.layers.loader.BitmapCache;
import app.ui.base2.ScreenContract;
import app.ui.data.ScreenNode;

/**
 * The studio sticker editor's base: its callback, bitmap cache, pending node and brush, the panel's
 * visibility, zoom and drawing modes, the actions sent, the screen notified, the request
 * dispatched and the source picture loaded.
 */
public class BaseEditor<L> {
    public L callback;
    public BitmapCache bitmapCache = BitmapCache.getInstance();
    public ScreenContract pendingNode;
    public BrushTool brushTool;

    public boolean panelVisible;
    public boolean zoomMode;
    public boolean drawing;
    public int stateVersion;
    public int lastAction;
    public AdLoader actionData;
    public ScreenContract notifiedScreen;
    public ScreenNode node;
    public int actionIndex = -1;
    public AdLoader pendingData;
    public StudioCutRequest pendingRequest;
    public String sourcePath;
    public Bitmap sourceBitmap;
    public Handler mainHandler;

    public void resetPanel() {
        panelVisible = false;
        node = null;
    }

    public void setPanelVisible(boolean visible) {
        panelVisible = visible;
    }

    /** Sends an action (1007, 1017 ...) for the data to the callback's side. */
    public void sendAction(AdLoader data, int action) {
        actionData = data;
        lastAction = action;
    }

    public void refreshState() {
        stateVersion++;
    }

    /** The node of the panel shown, made once. */
    public ScreenNode buildNode() {
        if (node == null) {
            node = new ScreenNode(0);
        }
        return node;
    }

    public void setZoomMode(boolean zoom) {
        zoomMode = zoom;
    }

    public void setDrawing(boolean drawing) {
        this.drawing = drawing;
    }

    public void showAction(View view, int index) {
        actionIndex = index;
    }

    public void notifyScreen(ScreenContract screen) {
        notifiedScreen = screen;
    }

    public void dispatchAd(AdLoader data, StudioCutRequest request, Object extra, Object callback, boolean replace) {
        pendingData = data;
        pendingRequest = request;
    }

    public void loadBitmapSource(Object request, String path) {
        sourcePath = path;
        sourceBitmap = path == null ? null : BitmapFactory.decodeFile(path);
    }

    public Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Loads the source picture again where it did not load. */
    public void retry() {
        if (sourceBitmap == null && sourcePath != null) {
            loadBitmapSource(null, sourcePath);
        }
    }
}
