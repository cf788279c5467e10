/*
 * Holds the settings for one crop job: mode, target size, source and output URIs, the saver that
 * writes the result, the flip flag, quality, crop shape, rotation and loader. All fields are
 * public and mutable. The two constructors differ only in whether they set type, which otherwise
 * stays -1.
 */
package app.crop.flip;

import android.net.Uri;

import app.ads.camera.module.preview.cropping.CropType;
import app.crop.flip.ImageSaver;

public class CropParams {
    public int mode;
    public int width;
    public int height;
    public Uri source = null;
    public Uri output = null;
    public ImageSaver processor;
    public boolean flip;
    /**
     * -1 means unset; getType then derives a value from the flip flag.
     */
    public int type = -1;
    public int quality = -1;
    public CropType cropType;
    /** The degrees the camera turned the picture; the crop step's loader reads it. */
    public int rotation;
    /**
     * Neither constructor sets this, so it stays null until a caller assigns it.
     */
    public CropImageLoader loader;
    public CropParams(int mode, int width, int height, Uri source, Uri output, ImageSaver processor,
                      boolean flip,int quality,CropType cropType) {
        this.mode = mode;
        this.width = width;
        this.height = height;
        this.source = source;
        this.output = output;
        this.processor = processor;
        this.flip = flip;
        this.quality = quality;
        this.cropType = cropType;
    }

    public CropParams(int type, int mode, int width, int height, Uri source, Uri output, ImageSaver processor,
                      boolean flip,int quality,CropType cropType) {
        // Delegates so that the shared fields are assigned in one place, then adds the type.
        this(mode, width, height, source, output, processor, flip,quality,cropType);
        this.type = type;
    }

    public int getType() {
        // Any positive type is returned as is; zero or -1 falls back to 2 when flipping and 1
        // otherwise, e.g. type -1 with flip true gives 2.
        return type > 0 ? type : isFlip() ? 2 : 1;
    }
    public CropType getCropType() {
        return cropType;
    }
    public Uri getSource() {
        return source;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFlip() {
        return flip;
    }

    public Uri getOutput() {
        return output;
    }


    public int getMode() {
        return mode;
    }

    public int getQuality() {
        return quality;
    }

    public int getHeight() {
        return height;
    }

    public ImageSaver getProcessor() {
        return processor;
    }

    public int getRotation() {
        return rotation;
    }

    public CropImageLoader getLoader() {
        return loader;
    }
}
