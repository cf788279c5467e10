package app.studio.photo.edit.editor.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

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

    /**
     * Opens the gallery to pick a background. From an activity the pick comes back: the picture
     * chosen (null when none) is kept in picked and the callback hears the gallery's result code,
     * no tab (-1) and it.
     */
    public static void add(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (context instanceof ComponentActivity) {
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("gallery_background",
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        Uri uri = result.getData() == null ? null : result.getData().getData();
                        picked = uri == null ? null : new BackgroundCutoutMaterial(uri.toString(), null);
                        if (callback != null) {
                            callback.onResult(result.getResultCode(), -1, picked);
                        }
                    });
            launcher[0].launch(intent);
            return;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
