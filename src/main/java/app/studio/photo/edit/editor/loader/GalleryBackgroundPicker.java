package app.studio.photo.edit.editor.loader;

import android.content.Context;
import android.content.Intent;

import app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial;

/**
 * A background picked from the gallery for the studio: the callback hears the result code, the
 * tab and the item.
 */
public final class GalleryBackgroundPicker {
    public interface Callback {
        void onResult(int code, int tab, BackgroundCutoutMaterial item);
    }

    public static Callback callback;
    public static BackgroundCutoutMaterial picked;

    private GalleryBackgroundPicker() {
    }

    public static void setCallback(Callback value) {
        callback = value;
    }

    public static void clear() {
        picked = null;
    }

    /** Opens the gallery to pick a background. */
    public static void add(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
