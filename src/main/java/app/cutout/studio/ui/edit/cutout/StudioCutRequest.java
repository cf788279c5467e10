package app.cutout.studio.ui.edit.cutout;

import android.graphics.Bitmap;

/** A cut request of the studio editor: the picture and the id it is cached under. */
public class StudioCutRequest {
    public String path;
    public String name;
    public Bitmap bitmap;
}
