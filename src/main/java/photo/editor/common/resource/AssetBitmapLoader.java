package photo.editor.common.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the filters' bundled bitmaps (lookup tables, overlays) from the app's assets by name.
 */
public final class AssetBitmapLoader {
    private AssetBitmapLoader() {
    }

    /** The decoded asset, or null when there is no such asset or it is no picture. */
    public static Bitmap load(Context context, String name, BitmapFactory.Options options) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
