package app.ads.camera.module.cutout.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.drawing.erase.LayerGroup;
import app.main.studio.ui.layer.LayerData;

/**
 * The picture a layer of the cutout edit page is made from: its file (imagePath, or path for a
 * layer's own picture), the bitmap once read, and the text a text layer carries.
 */
public class LayerImageSource {
    public String imagePath;
    public String path;
    public String text;
    public Bitmap bitmap;

    public LayerImageSource() {
    }

    /** The request of a layer already on the page: its picture and text carried over. */
    public LayerImageSource(LayerGroup layer) {
        bitmap = layer.getBitmap();
        LayerData data = layer.getData();
        if (data != null && data.request != null) {
            imagePath = data.request.imagePath;
            path = data.request.path;
            text = data.request.text;
        }
        if (path == null) {
            path = imagePath;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Reads the file when no bitmap is held; null when there is none to read. */
    public Bitmap loadBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        String file = !TextUtils.isEmpty(imagePath) ? imagePath : path;
        return TextUtils.isEmpty(file) ? null : BitmapFactory.decodeFile(file);
    }
}
