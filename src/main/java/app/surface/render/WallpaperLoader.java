package app.surface.render;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.cache.util.AppFacade;

/**
 * @Describe 获取壁纸相关
 */
public final class WallpaperLoader {

    /**
     * Shared instance; loadWallpaper routes its crop and save through it.
     */
    public static final WallpaperLoader INSTANCE = new WallpaperLoader();

    /**
     * Resolved once on first access and reused. May hold null when no cache location is available.
     */
    public static final Lazy<File> cacheDirLazy = LazyKt.lazy(CacheDirSupplier.INSTANCE);

    // Static access to the cached wallpaper file, used by SaveWallpaperContinuation.
    public static final File getCacheDirOf(WallpaperLoader apiCallback) {
        return apiCallback.getCacheDir();
    }

    public final File getCacheDir() {
        return (File) cacheDirLazy.getValue();
    }

    /**
     * Returns the cached wallpaper file only if it is already on disk, otherwise null. Despite the
     * name, the value is a file path, not a directory.
     */
    public final File getExistingCacheDir() {
        File cacheDir = getCacheDir();
        if (cacheDir != null && cacheDir.exists()) {
            return cacheDir;
        }
        return null;
    }

    /**
     * Picks the largest power-of-two sample size that keeps both decoded sides at or above the
     * requested size. For example, a 4000x3000 source with a 1000x750 request gives 4, which
     * decodes to 1000x750. The options must already hold outWidth and outHeight from a bounds-only
     * decode.
     */
    public final BitmapFactory.Options calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            height /= 2;
            width /= 2;
            while (height / inSampleSize >= reqHeight && width / inSampleSize >= reqWidth) {
                int nextSampleSize = inSampleSize * 2;
                if (reqHeight > height * 2 / nextSampleSize || reqWidth > width * 2 / nextSampleSize) {
                    break;
                }
                inSampleSize = nextSampleSize;
            }
        }
        // Turns off bounds-only mode so the next decode with these options produces pixels.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return options;
    }

    @SuppressLint("MissingPermission")
    public final Bitmap loadWallpaper(int reqWidth, int reqHeight) {
        // A previously saved crop wins and is returned as stored. The requested size is not
        // applied to it.
        File cacheDir = getExistingCacheDir();
        if (cacheDir != null) {
            try {
                return BitmapFactory.decodeFile(cacheDir.getPath());
            } catch (Exception e) {
                // fall back to the system wallpaper
            }
        }

        Bitmap bitmap;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(AppFacade.getContext());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ParcelFileDescriptor wallpaperFile;
        // Wallpaper 1 is the system wallpaper. Its file is read twice: once for bounds, then for
        // the scaled decode.
        if (Build.VERSION.SDK_INT >= 24 && (wallpaperFile = wallpaperManager.getWallpaperFile(1)) != null) {
            BitmapFactory.decodeFileDescriptor(wallpaperFile.getFileDescriptor(), null, options);
            FileDescriptor fileDescriptor = wallpaperFile.getFileDescriptor();
            calculateInSampleSize(options, reqWidth, reqHeight);
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        } else {
            bitmap = null;
        }
        // Used when the file route is unavailable or its decode fails. Only a BitmapDrawable
        // yields a bitmap here.
        if (bitmap == null) {
            Drawable drawable = wallpaperManager.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap centerCrop = INSTANCE.centerCrop(bitmap, reqWidth, reqHeight);
        // The save runs asynchronously, so the crop is returned before it reaches disk.
        INSTANCE.saveWallpaperToLocal(centerCrop);
        return centerCrop;
    }

    /**
     * Returns null on any throwable, including errors, instead of propagating it.
     */
    public final Bitmap loadWallpaperSafely(int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            bitmap = loadWallpaper(reqWidth, reqHeight);
            return bitmap;
        } catch (Throwable th) {
            return bitmap;
        }
    }

    /**
     * Scales to dstWidth after cropping the centre to the target aspect ratio. For example, a
     * 1000x500 image with a 400x400 target takes a 500x500 crop at x=250, scaled by 0.8 to
     * 400x400.
     */
    public final Bitmap centerCrop(Bitmap img, int dstWidth, int dstHeight) {
        if (img.getWidth() == dstWidth && img.getHeight() == dstHeight) {
            return img;
        }
        int x, y;
        int cropW, cropH;
        float dstRatio = dstWidth / (float) dstHeight;
        float imgRatio = img.getWidth() / (float) img.getHeight();
        // The image is wider than the target, so the full height is kept and the sides are
        // trimmed. Otherwise the full width is kept and the top and bottom are trimmed.
        if (dstRatio < imgRatio) {
            cropH = img.getHeight();
            cropW = (int) (cropH * dstRatio);
            x = (int) ((img.getWidth() - cropH * dstRatio) / 2);
            y = 0;
        } else {
            cropW = img.getWidth();
            cropH = (int) (cropW / dstRatio);
            x = 0;
            y = (int) ((img.getHeight() - cropW / dstRatio) / 2);
        }
        Matrix matrix = new Matrix();
        float scale = dstWidth / (float) cropW;
        matrix.preScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(img, x, y, cropW, cropH, matrix, false);
        return createBitmap;
    }

    public final void saveWallpaperToLocal(Bitmap bmp) {
        // There is nowhere to save, so no coroutine is launched.
        if (getCacheDir() == null) {
            return;
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveWallpaperContinuation(bmp, null));
    }
}
