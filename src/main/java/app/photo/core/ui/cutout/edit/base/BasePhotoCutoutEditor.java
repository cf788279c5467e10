package app.photo.core.ui.cutout.edit.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.ads.camera.module.bridge.Analytics;
import app.drawing.erase.BaseLayer;

/**
 * Base of the photo pages' cutout editor over its host activity: the page's session and edit
 * panel, the task waiting for a reward, the render of the edit view to a file and the page's
 * lifecycle.
 */
public abstract class BasePhotoCutoutEditor<H> {
    /** The page's edit session: its type (0: a plain cutout, else a template). */
    public static class Session {
        public int type;

        public int getType() {
            return type;
        }
    }

    /** The tool panel open over the editor. */
    public interface EditPanel {
        void close();
    }

    /** Hands on the path of the rendered picture (null when it could not be written). */
    public interface RenderCallback {
        void onRendered(String path);
    }

    public H host;
    public Session session = new Session();
    public EditPanel editPanel;
    public Runnable pendingTask;
    /** The view rendered as the result, and the folder the renders go to. */
    public View renderView;
    public File renderDir;
    public View loadingView;
    public View guideView;
    public boolean guideShown;
    public String resultPath;
    public int appliedLayerId;
    public String appliedPath;

    public boolean onBackPressed() {
        return true;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onCreated() {
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** Draws the edit view into a bitmap of at most maxSize a side and writes it as a PNG. */
    public void renderBitmap(boolean aiLabel, RenderCallback callback, int maxSize) {
        String path = null;
        View view = renderView;
        if (view != null && renderDir != null && view.getWidth() > 0 && view.getHeight() > 0) {
            float scale = Math.min(1f, maxSize / (float) Math.max(view.getWidth(), view.getHeight()));
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(view.getWidth() * scale)),
                    Math.max(1, Math.round(view.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(scale, scale);
            view.draw(canvas);
            File file = new File(renderDir, (aiLabel ? "ai_" : "") + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                path = file.getAbsolutePath();
            } catch (Exception ignored) {
                path = null;
            }
        }
        callback.onRendered(path);
    }

    /** Keeps the rendered picture as the given layer's and hides the loading. */
    public void applyBitmap(int layerId, String path) {
        appliedLayerId = layerId;
        appliedPath = path;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Runs the action once the reward it waits for is done. */
    public void runAfterReward(Runnable action) {
        pendingTask = null;
        if (action != null) {
            action.run();
        }
    }

    public void saveResult() {
        renderBitmap(false, path -> resultPath = path, 2048);
    }

    public void releaseResources() {
        pendingTask = null;
        editPanel = null;
    }

    /** True when the page holds more than its background layer, or a chosen background. */
    public boolean hasLayerChanges(List<BaseLayer> layers, int type, int currentId) {
        return (layers != null && layers.size() > 1) || (type != 0 && currentId != 0);
    }

    public void showGuideIfNeeded() {
        if (!guideShown && guideView != null) {
            guideShown = true;
            guideView.setVisibility(View.VISIBLE);
        }
    }

    public void logExit(String reason) {
        Analytics.logEvent("cutout_exit", "cutout_edit_page", reason);
    }
}
