package app.render.engine.core.base.bean;

import android.graphics.Bitmap;

/** The picture a cutout layer takes. */
public class CutoutLayerPicture {
    public Bitmap bitmap;
}
