package app.core.studio.ui.cutout.history;

import android.graphics.Bitmap;

import app.core.studio.ui.background.BackgroundElement;

/** The background at one point of the history: type 0 none, its picture, element and mask. */
public class BackgroundSnapshot {
    public int type;
    public Bitmap bitmap;
    public BackgroundElement element;
    public LayerData mask;

    public static BackgroundSnapshot empty() {
        return new BackgroundSnapshot();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isEdited() {
        return element != null && element.edited;
    }

    public BackgroundSnapshot copy() {
        BackgroundSnapshot copy = new BackgroundSnapshot();
        copy.type = type;
        copy.bitmap = bitmap;
        copy.element = element;
        copy.mask = mask;
        return copy;
    }
}
