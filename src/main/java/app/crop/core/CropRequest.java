package app.crop.core;

import app.crop.flip.ImageSource;

/**
 * One picture going through the crop steps: the ratio the steps check for a square crop, and the
 * picture the last step leaves as the result.
 */
public class CropRequest {
    public float ratio;
    public ImageSource result;

    public float getRatio() {
        return ratio;
    }

    public ImageSource getResult() {
        return result;
    }

    public void setResult(ImageSource result) {
        this.result = result;
    }
}
