package app.core.studio.ui.cutout.app;

import android.graphics.Bitmap;

/** The studio cutout edit's session: the background picture it was opened with. */
public class EditSession {
    public Bitmap background;
}
