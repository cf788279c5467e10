package app.gallery.module.base.callback;

import android.app.Activity;

import java.io.Serializable;

/**
 * What the picture preview does with its picture: this default only looks at it, so closing the
 * preview just returns to the page that opened it.
 */
public class PreviewCallback implements Serializable {
    /** The preview of {@code path} was closed; the default has nothing to hand back. */
    public void onPreviewClosed(Activity preview, String path) {
        preview.finish();
    }
}
