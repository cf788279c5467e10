package app.editor.core.ui.gesture;

import android.graphics.Bitmap;

/** A new picture for one layer of the canvas. */
public class LayerPicture {
    public Bitmap bitmap;
}
