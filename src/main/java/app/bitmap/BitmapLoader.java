package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import photo.editor.common.resource.AssetBitmapLoader;

/**
 * Loads a filter's bundled bitmap by name (the same load as the bitmap filters' resource loader).
 */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static Bitmap load(Context context, String name, BitmapFactory.Options options) {
        return loadBitmap(context, name, options);
    }

    public static Bitmap loadBitmap(Context context, String name, BitmapFactory.Options options) {
        return AssetBitmapLoader.load(context, name, options);
    }
}
