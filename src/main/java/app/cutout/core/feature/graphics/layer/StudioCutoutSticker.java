package app.cutout.core.feature.graphics.layer;

import android.graphics.Bitmap;

import app.cutout.core.feature.model.ShapeInfo;
import app.drawing.erase.LayerGroup;

/** A studio cutout sticker: a layer group of the canvas whose element is its shape info. */
public class StudioCutoutSticker extends LayerGroup {
    public final ShapeInfo shapeInfo;

    public StudioCutoutSticker(ShapeInfo shapeInfo, Bitmap bitmap) {
        super(shapeInfo, bitmap);
        this.shapeInfo = shapeInfo;
    }

    @Override
    public ShapeInfo getState() {
        return shapeInfo;
    }

    /** The sticker's inner picture, when it is the studio's own. */
    @Override
    public StudioPictureLayer getPicture() {
        app.ads.camera.module.sticker.layer.PictureLayer picture = super.getPicture();
        return picture instanceof StudioPictureLayer ? (StudioPictureLayer) picture : null;
    }
}
