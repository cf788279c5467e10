/*
 * Turns base64 data strings into Bitmaps through one shared, process-wide LruCache, and writes
 * bitmaps to a file path that it then registers with the gallery and the media scanner.
 * decodeBitmap sizes and creates the static cache on its first call. It then returns cached hits
 * keyed by the full input string, or decodes and stores misses. BitmapLruCache counts entries in
 * kilobytes, which matches the capacity computed here. saveBitmap does not use the cache.
 */
package app.core.common.feature.deeplink.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.LruCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

import app.cache.storage.GalleryInserter;
import app.core.common.lib.media.BitmapFileWriter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressWarnings("all")
public final class Base64BitmapHelper {

    /**
     * Cache capacity in kilobytes; zero means it has not been computed yet, so the first
     * decodeBitmap call sets it.
     */
    public static int cacheSize;

    /**
     * Shared by all calls and created lazily by decodeBitmap.
     */
    public static LruCache<String, Bitmap> cache;

    public static final Base64BitmapHelper INSTANCE = new Base64BitmapHelper();

    // Decodes the base64 part after the first comma; results are cached by the whole input string.
    public final Bitmap decodeBitmap(String base64Data) {

        Intrinsics.checkNotNullParameter(base64Data, "base64Data");
        int currentSize = cacheSize;
        if (currentSize == 0) {
            Runtime runtime = Runtime.getRuntime();
            // One eighth of the maximum heap in KB: a 256 MB heap gives 268435456 / 1024 / 8 =
            // 32768.
            cacheSize = (int) (runtime.maxMemory() / 1024L / 8);
        }
        if (cache == null) {
            cache = new BitmapLruCache(cacheSize);
        }
        InputStream byteArrayInputStream = null;
        Bitmap bitmapData = null;
        try {
            LruCache<String, Bitmap> bitmapCache = cache;
            if (bitmapCache == null || (bitmapData = bitmapCache.get(base64Data)) == null) {
                bitmapData = null;
            }
            if (bitmapData != null) {
                return bitmapData;
            }
            // With no comma, index 1 does not exist; the exception is caught and null is returned.
            byte[] bytes = Base64.decode((String) StringsKt.split(base64Data, new String[]{","}, false, 0).get(1), 0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Halves each dimension, so 1000x800 decodes to 500x400, a quarter of the pixel
            // memory.
            options.inSampleSize = 2;
            options.inTempStorage = new byte[5242880];
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            SoftReference<Bitmap> softReference = new SoftReference<>(BitmapFactory.decodeStream(byteArrayInputStream, null, options));
            bitmapData = softReference.get();
            softReference.clear();
            bitmapCache = cache;
            if (bitmapCache != null) {
                // A null decode result makes put throw, and the catch turns that into a null
                // return.
                bitmapCache.put(base64Data, bitmapData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
                System.gc();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmapData;
    }

    public final String saveBitmap(Context context, Bitmap bitmap, String path) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // A null or empty path skips all writing and returns an empty string.
        if (path != null && path.length() != 0) {

                // The file is written first because the gallery insert and the scan broadcast both
                // refer to it.
                BitmapFileWriter.cameraId(context, bitmap, path, 100);
                File file = new File(path);
                GalleryInserter.save(file, context, bitmap.getWidth(), bitmap.getHeight(), 0);
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } else {
            path = "";
        }
        return path;
    }
}
