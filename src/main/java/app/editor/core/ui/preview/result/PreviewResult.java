package app.editor.core.ui.preview.result;

import android.graphics.Bitmap;

/** The picture a preview ends with. */
public class PreviewResult {
    public Bitmap bitmap;
}
