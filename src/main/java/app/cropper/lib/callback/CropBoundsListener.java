package app.cropper.lib.callback;

/** Told the width-to-height ratio the crop bounds should take. */
public interface CropBoundsListener {
    void onCropBoundsChanged(float cropRatio);
}
