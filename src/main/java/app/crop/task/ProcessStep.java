package app.crop.task;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.camera.preview.common.edit.filter.config.ProcessConfig;
import app.crop.flip.TaskParams;

/**
 * The later generation of the crop chain's step (app.crop.flip.ProcessStep is the first): a step
 * works on the task's params, and hands the bitmap it made to the params on setResult.
 */
public abstract class ProcessStep {
    /** The target size, shared by all steps. */
    public static int width = 0;
    public static int height = 0;
    /** The params the step works for; its result goes there. */
    public TaskParams activity;

    public TaskParams getActivity() {
        return activity;
    }

    public void setResult() {
    }

    /** Flipping is asked for by the params' crop settings. */
    public boolean isFlipEnabled() {
        return activity != null && activity.getCropParams() != null && activity.getCropParams().isFlip();
    }

    /** Mirrors the bitmap left to right when the config asks for a flip; else hands it back. */
    public Bitmap applyFlip(ProcessConfig config, Bitmap bitmap) {
        if (bitmap == null || !config.isFlip()) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    public abstract TaskParams execute(TaskParams params);
}
