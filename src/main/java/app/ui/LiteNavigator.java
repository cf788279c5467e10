package app.ui;

import android.content.Context;
import android.content.Intent;

import app.widget.CameraActivity2;
import app.widget.GalleryActivity;

/**
 * Where the lite shell's home tiles lead: the camera for taking a photo, and the lite gallery,
 * where a photo is picked for the editor, for the editing tiles.
 */
public final class LiteNavigator {
    public static final String FROM = "lite";

    private final Context from;

    public LiteNavigator(Context from) {
        this.from = from;
    }

    /** Takes a new photo with the camera. */
    public void openPhoto(Context context) {
        CameraActivity2.Companion.launch(context, FROM, -1);
    }

    /** Picks a photo in the lite gallery to edit. */
    public void start(Context context) {
        openGallery(context);
    }

    /** Picks a photo in the lite gallery to edit. */
    public void openShare(Context context) {
        openGallery(context);
    }

    /** Picks a photo in the lite gallery to edit. */
    public void openDetail(Context context) {
        openGallery(context);
    }

    private void openGallery(Context context) {
        Intent intent = new Intent(context, GalleryActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public Context getFrom() {
        return from;
    }
}
