/*
 * Base of a linked chain of processing steps. execute runs this step, hands its returned request
 * to the next step, runs the rest of the chain, then calls setResult, so results are set from the
 * last step back to the first. Output size lives in static fields shared by all steps.
 */
package app.crop.flip;

import android.graphics.Bitmap;

import app.crop.core.CropRequest;
import app.gpu.lib.image.core.filter.base.AlertDialogCreator;
import app.gpu.lib.image.core.render.CropFilterRenderer;
import app.gpu.lib.image.core.render.CropFilterCanvas;

public abstract class ProcessStep {
    public static int width = 0;
    public static int height = 0;
    public ProcessStep next;
    public CropRequest task;

    public void setResult() {
        // Only the last step clears the request's result.
        if (next == null) {
            if (task != null) {
                task.setResult(null);
            }
        }
    }

    public boolean isSquare() {
        // Ratios from -0.5 to 0.5 inclusive count as square, e.g. 0 is square and 0.75 is not; the
        // task must be set first.
        return (task.getRatio() >= -0.5f && task.getRatio() <= 0.5f);
    }

    public ProcessStep setTask(CropRequest task) {
        this.task = task;
        return this;
    }

    public CropRequest getTask() {
        return task;
    }

    /**
     * Draws the bitmap through the filter onto a canvas of the same size and returns the new
     * bitmap; when memory runs out it returns the input unchanged.
     */
    public Bitmap cropBitmap(AlertDialogCreator toast, Bitmap bmp) {
        try {
            CropFilterRenderer renderer = new CropFilterRenderer(toast);
            CropFilterCanvas tiles = new CropFilterCanvas(bmp.getWidth(), bmp.getHeight());
            tiles.attach(renderer);
            renderer.draw(bmp, false);
            Bitmap ret = tiles.getBitmap();
            toast.dismiss();

            renderer.release();
            tiles.recycle();

            return ret;
        } catch (OutOfMemoryError e) {
            return bmp;
        }
    }

    public abstract CropRequest process(CropRequest task);

    public boolean shouldRun() {
        return true;
    }

    public void execute() {
        if (shouldRun()) {
            if (next != null) {
                // Whatever process returns, including null, becomes the next step's task.
                next.setTask(process(task));
            } else {
                process(task);
            }
        }
        if (next != null) {
            next.execute();
        }
        setResult();
    }
}
