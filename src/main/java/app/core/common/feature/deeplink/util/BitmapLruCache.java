/*
 * An LruCache of Bitmaps whose capacity is counted in kilobytes of pixel memory, the unit
 * Base64BitmapHelper uses to size it.
 */
package app.core.common.feature.deeplink.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, Bitmap bitmap) {
        Intrinsics.checkNotNull(bitmap);
        return bitmap.getByteCount() / 1024;
    }
}
