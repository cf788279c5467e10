/*
 * Loads update images off the main thread through three tiers: an in-memory LRU of bitmaps keyed
 * by url, a file under the app's external "nox" directory named by encoding the url, and a network
 * download into that file. Every load and loadTo overload goes through loadAsync, which runs
 * loadImpl on the Bolts background executor. loadImpl either posts a cached bitmap straight to the
 * view, or builds an ImageLoadTask and feeds it the existing file or the finished download.
 * ImageLoadTask decodes the file, downsampled when a size is given, then reports to the callback
 * and posts the bitmap to the view on the main thread.
 */
package app.apk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.collection.LruCache;

import app.cache.DownloadCallback;
import lib.cache.util.common.FileNameEncoder;
import app.cache.util.common.FileUtils;
import lib.cache.util.common.HeaderIcons;

import bolts.Task;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

@SuppressLint("LongLogTag")
public class CachedUpdateImageLoader extends core.update.UpdateImageLoader {

    /**
     * Static, so it is shared by every loader. It is filled only through the wrapped callback in
     * loadImpl, so loads made without a callback never add to it.
     */
    public static MemoryCache cache = new MemoryCache();

    /**
     * Returns null when external storage is unavailable, and loadImpl then gives up silently. The
     * same url always maps to the same file name, which is how a finished download is found again
     * on a later load.
     */
    public static File getCacheFile(Context cxt, String url) {
        File fileDir = cxt.getExternalFilesDir("nox");
        if (fileDir == null)
            return null;

        if (!fileDir.exists()) {
            fileDir.mkdir();
        }

        String fileName = FileNameEncoder.encode(url);

        return new File(fileDir, fileName);
    }

    public static MemoryCache getMemoryCache() {
        return cache;
    }

    public static void dispatch(CachedUpdateImageLoader imageLoader, Context cxt, String url, LoadCallback lc, ImageView view, int width, int height) {
        imageLoader.loadImpl(cxt, url, lc, view, width, height);
    }

    @Override
    public void clear(Context context) {
        // Deletes two external directories, the second being the one getCacheFile writes to. An
        // IOException on either is ignored, so the other directory is still attempted.
        File dds = context.getExternalFilesDir(HeaderIcons.decode(new byte[]{22, -26, -26, 22}));
        if (dds != null && dds.exists()) {
            try {
                FileUtils.deleteFile(dds);
            } catch (IOException e) {
            }
        }

        dds = context.getExternalFilesDir("nox");
        if (dds != null && dds.exists()) {
            try {
                FileUtils.deleteFile(dds);
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void load(Context cxt, String url) {
        loadAsync(cxt, url, null, null, -1, -1);
    }

    @Override
    public void load(Context cxt, String url, LoadCallback lc) {
        loadAsync(cxt, url, lc, null, -1, -1);
    }

    @Override
    public void load(Context cxt, String url, int width, int height) {
        loadAsync(cxt, url, null, null, width, height);
    }

    @Override
    public void load(Context cxt, String url, LoadCallback loadCallback, int width, int height) {
        loadAsync(cxt, url, loadCallback, null, width, height);
    }

    @Override
    public void loadTo(Context cxt, String url, ImageView target) {
        // With no target both sizes stay -1, which makes decode read the image at full size. A
        // view that has not been laid out yet reports 0; that still takes the sampled path, but
        // reqSize 0 gives a sample size of 1.
        int width = -1;
        int height = -1;
        if (target != null) {
            width = target.getWidth();
            height = target.getHeight();
        }
        loadAsync(cxt, url, null, target, width, height);
    }

    @Override
    public void loadTo(Context cxt, String url, ImageView target, int width, int height) {
        loadAsync(cxt, url, null, target, width, height);
    }

    public final void loadAsync(final Context cxt, final String url, final LoadCallback lc,
                           final ImageView view, final int width, final int height) {
        // The returned Task is not kept, so the caller learns of the result only through the
        // callback or the view.
        Task.call(new Callable<Object>() {

            @Override
            public Object call() throws Exception {

                dispatch(CachedUpdateImageLoader.this, cxt, url, lc, view, width, height);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    public final void loadImpl(Context cxt, final String url, LoadCallback lc, final ImageView view, int width, int height) {
        // A memory hit is used only when there is a view to show it in. With no view, the load
        // goes on to the file, and the callback then runs on this background thread.
        final Bitmap cacheBmp = cache.get(url);
        if (cacheBmp != null && view != null) {
            new Handler(cxt.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    view.setImageBitmap(cacheBmp);
                }
            });
            return;
        }
        if (lc != null) {
            final LoadCallback listener = lc;
            // Wrap the callback so a successful load also fills the memory cache
            lc = new LoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    getMemoryCache().put(url, bitmap);
                    listener.onSuccess(bitmap);
                }

                @Override
                public void onFail(String msg) {
                    listener.onFail(msg);
                }
            };
        }
        File imageCacheFile = getCacheFile(cxt, url);
        if (imageCacheFile == null)
            return;
        // The task gets the possibly wrapped callback, so a successful decode fills the memory
        // cache on both the file path and the download path.
        DownloadCallback.DownloadListener downloadListener2 = new ImageLoadTask(lc, view, width, height);

        // A zero-length file is treated as missing and downloaded again into the same path. An
        // existing non-empty file is decoded right here on the background thread.
        if (imageCacheFile.exists() && imageCacheFile.length() > 0) {
            downloadListener2.onSuccess(url, imageCacheFile);
        } else {
            DownloadCallback.download(cxt, url, imageCacheFile, downloadListener2);
        }
    }

    public static class MemoryCache extends LruCache<String, Bitmap> {

        public MemoryCache() {
            // LruCache's default sizeOf counts one per entry, so this caps the cache at 20 bitmaps
            // whatever their byte size.
            super(20);
        }

        @Override
        public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
        }
    }

    public static class ImageLoadTask implements DownloadCallback.DownloadListener {
        /**
         * The callback and view are held weakly, so a pending download does not keep a view alive.
         */
        public final WeakReference<LoadCallback> callBackRef;
        public final WeakReference<ImageView> viewRef;
        /**
         * Strong reference to the callback. The wrapper built in loadImpl is referenced nowhere
         * else, so without this field callBackRef could be cleared before the download finishes.
         */
        private final LoadCallback heldCallback;
        public Handler handler;
        public int width, height;

        public ImageLoadTask(LoadCallback lc, ImageView target) {
            callBackRef = new WeakReference<LoadCallback>(lc);
            heldCallback = lc;
            viewRef = new WeakReference<ImageView>(target);
            handler = new Handler(Looper.getMainLooper());
        }

        public ImageLoadTask(LoadCallback lc, ImageView target, int width, int height) {
            this(lc, target);
            this.width = width;
            this.height = height;
        }

        public static BitmapFactory.Options calculateInSampleSize(BitmapFactory.Options options, int reqSize) {
            // Raw height and width of image
            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1; // Default is no down-sampling

            int halfHeight = height;
            int halfWidth = width;

            // Continue doubling sample size until one of the dimensions
            // falls below the requested size
            while (reqSize > 0 && (halfWidth /= 2) >= reqSize && (halfHeight /= 2) >= reqSize) {
                inSampleSize *= 2;
            }

            // A fresh Options object is returned, so inJustDecodeBounds from the bounds pass does
            // not carry into the real decode.
            BitmapFactory.Options optionsNew = new BitmapFactory.Options();
            optionsNew.inSampleSize = inSampleSize;

            return optionsNew;
        }

        public final Bitmap decode(File cacheFile, int reqSize) {
            Bitmap bmp = null;
            int width = this.width;
            int height = this.height;
            // -2 and -1 are wrap_content / match_parent sizes, not real pixel sizes
            if (width == -2
                    || width == -1
                    || height == -2
                    || height == -1) {
                width = -1;
                height = -1;
            }

            // This uses two passes. The bounds-only decode fills outWidth and outHeight without
            // allocating pixels, and the second decode then applies the computed sample size.
            if (width > -1 && height > -1) {
                BitmapFactory.Options optionsNew = new BitmapFactory.Options();
                optionsNew.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(cacheFile.getAbsolutePath(), optionsNew);

                optionsNew = calculateInSampleSize(optionsNew, reqSize);

                bmp = BitmapFactory.decodeFile(cacheFile.getAbsolutePath(), optionsNew);

            } else {
                bmp = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
            }
            return bmp;
        }

        @Override
        public boolean verify(String url, File cacheFile) {
            return true;
        }

        @Override
        public int expectedLength() {
            return 0;
        }

        @Override
        public void onSuccess(String url, final File cacheFile) {
            LoadCallback loadCallback = callBackRef.get();
            final ImageView view = viewRef.get();
            // The larger requested dimension is the target, and the sampling loop stops before
            // either decoded side would drop below it.
            final Bitmap bmp = decode(cacheFile, width > height ? width : height);

            if (bmp == null) {
                if (loadCallback != null) {
                    loadCallback.onFail("decode " + cacheFile.getAbsolutePath());
                }
            } else {
                if (loadCallback != null) {
                    // The callback runs on the calling thread, not the main thread; only the view
                    // update is posted through the handler.
                    loadCallback.onSuccess(bmp);
                }
                if (view != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bmp);
                        }
                    });
                }
            }
        }
    }
}
