package app.crop.core;

import android.graphics.Bitmap;
import android.net.Uri;

import app.ads.camera.module.preview.cropping.CropType;
import app.crop.flip.CropParams;
import app.crop.flip.ImageSource;

/**
 * One picture going through the crop steps: the ratio the steps check for a square crop, its crop
 * settings, the target it is loaded into, and the picture the last step leaves as the result.
 */
public class CropRequest {
    public float ratio;
    public ImageSource result;
    public CropParams config;
    public Uri target;
    /** The task the request belongs to, handed on from step to step. */
    public Object task;
    public Bitmap bitmap;

    public float getRatio() {
        return ratio;
    }

    public ImageSource getResult() {
        return result;
    }

    /** The bitmap a step made (null clears it); the result picture keeps it too. */
    public void setResult(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (result != null) {
            result.setBitmap(bitmap);
        }
    }

    public CropParams getConfig() {
        return config;
    }

    public Uri getTarget() {
        return target;
    }

    public Object getTask() {
        return task;
    }

    public void setTask(Object task) {
        this.task = task;
    }

    /** A 1:1 crop. */
    public boolean isSquare() {
        return config != null && config.getCropType() == CropType.CROP_TYPE_1_1;
    }
}
