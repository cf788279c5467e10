package app.core.editor.ui.cutout.edit.holder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** The picture the page shows while nothing is cut from it: loaded from a file, reset on a new load. */
public class ImageHolder {
    public String path;
    public Bitmap bitmap;

    public void reset() {
        path = null;
        bitmap = null;
    }

    public void load(String path) {
        this.path = path;
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
    }
}
