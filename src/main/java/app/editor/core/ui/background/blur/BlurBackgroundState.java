package app.editor.core.ui.background.blur;

import android.graphics.Bitmap;

import bolts.Task;

import com.bramerel.edit.free.CameraApp;

import app.widget.ImageEditView;

import app.lib.core.core.core.model.BackgroundBlurFilter;
import app.lib.core.core.core.model.BlurRadiusItem;
import app.lib.core.core.core.model.BackgroundBlurLoader;
import app.lib.core.core.core.render.OffscreenPicture;
import app.lib.core.core.core.render.ImageRenderer;
import app.editor.core.ui.action.handler.LayerRequestHistory;
import app.editor.core.ui.action.model.LayerActions;
import app.editor.core.ui.background.settings.BackgroundLayerRequest;
import app.editor.core.ui.layer.TextLayer;

/**
 * Holds the original background and its blurred copy between edits; backgroundBitmap is never
 * recycled here, only dereferenced.
 */
public class BlurBackgroundState {

    public Bitmap backgroundBitmap;
    public Bitmap blurredBitmap;

    public void restoreBackground(ImageEditView imageEditView) {
        // With no captured background the view keeps whatever it currently shows.
        if (backgroundBitmap != null) {
            imageEditView.setBitmap(backgroundBitmap);
        }
        releaseBitmaps();
    }

    public final void releaseBitmaps() {
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            // Recycling here assumes the view no longer displays this bitmap; call
            // restoreBackground or showBitmap first.
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
        backgroundBitmap = null;
    }

    public void showBitmap(ImageEditView imageEditView, boolean showBackground) {
        if (showBackground) {
            imageEditView.setBitmap(backgroundBitmap);
        } else {
            if (blurredBitmap != null) {
                imageEditView.setBitmap(blurredBitmap);
            }
        }
    }

    public interface DownloadTask {
        void onResult(Bitmap blurredImage);
    }

    public void blurBackground(ImageEditView imageEditView,
                               BlurRadiusItem blurSticker,
                               float progress) {
        // The original background is captured only once, so repeated slider changes always blur
        // the source rather than a previous blur.
        if (backgroundBitmap == null) {
            backgroundBitmap = imageEditView.getBackgroundBitmap();
        }
        // Selecting the none sticker shows the untouched background and drops the blurred copy
        // without recycling it.
        if (blurSticker == BackgroundBlurLoader.loader.getNone()) {
            blurredBitmap = null;
            imageEditView.setBitmap(backgroundBitmap);
            return;
        }
        blurAsync(blurSticker, progress, backgroundBitmap, blurredBitmap -> {
            this.blurredBitmap = blurredBitmap;
            imageEditView.setBitmap(blurredBitmap);
        });
    }

    // Renders the filtered bitmap off-screen in the background and delivers it on the UI thread
    public final void blurAsync(BlurRadiusItem blurSticker,
                                float progress,
                                Bitmap backgroundBitmap,
                                DownloadTask downloadTask) {
        // Size is read on the calling thread so the off-screen buffer matches the source bitmap
        // exactly.
        int height = backgroundBitmap.getHeight();
        int width = backgroundBitmap.getWidth();
        Task.callInBackground(() -> {
            try {
                BackgroundBlurFilter drawable = BackgroundBlurLoader.loader.load(CameraApp.getGlobalContext(), blurSticker);
                // A null result from the loader, or any exception in the render below, makes the
                // task return null, so the callback still runs but with a null bitmap.
                if (drawable != null) {
                    drawable.setRadius(progress);
                    ImageRenderer builder = new ImageRenderer(drawable);
                    builder.setScaleType(ImageRenderer.ScaleType.CENTER_CROP);
                    OffscreenPicture build = new OffscreenPicture(width, height);
                    build.apply(builder);
                    builder.setImage(backgroundBitmap, false);
                    Bitmap blurredImage = build.getBitmap();
                    drawable.release();
                    builder.clear();
                    build.recycle();
                    return blurredImage;
                }
            } catch (Exception ignore) {
                // ignore
            }
            return null;
        }).continueWith(task -> {
            // Only a completed task reaches the callback; since exceptions are caught above,
            // faults are rare and null results still get through.
            if (!task.isCancelled()
                    && !task.isFaulted()) {
                downloadTask.onResult(task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void applyRequest(LayerRequestHistory helper,
                          ImageEditView imageEditView,
                          BackgroundLayerRequest backgroundRequest) {
        if (blurredBitmap != null) {
            imageEditView.clearLayers();
            TextLayer controller = imageEditView.addText("");
            controller.enabled = backgroundRequest.value;
            helper.run(LayerActions.createRequest(helper, controller));
        }
        // Cleared before releaseBitmaps so the applied bitmap, now owned by the view, is not
        // recycled.
        blurredBitmap = null;
        releaseBitmaps();
    }
}
