/*
 * Writes bitmaps to JPEG or PNG files and hands back their paths, optionally registering them with
 * the gallery. Most entry points take a temporary or permanent path from FileUtils and funnel into
 * saveBitmapWithQuality, which compresses through BitmapCompressor at quality 100. When asked, it
 * also calls GalleryInserter and broadcasts a media-scan intent. The PNG and beauty routes write
 * through BeautyFilter instead. Failures caught here are reported to ErrorReporter with the
 * current camera id and not rethrown, so a returned path may name no file.
 */
package app.image.effect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import app.camera.module.beauty.filter.BeautyFilter;
import app.camera.module.core.analytics.ErrorReporter;
import app.camera.module.core.compress.BitmapCompressor;
import app.cache.storage.CameraPreferences;
import app.camera.module.core.storage.FileUtils;
import app.cache.storage.GalleryInserter;

public class ImageSaver {
    /**
     * Context, bitmap and mirror flag are read only by saveToFile.
     */
    public Context context = null;
    public Bitmap bitmap = null;
    public boolean isMirrored = false;

    public ImageSaver(final Context context, final String outputFile, final Bitmap bitmap,
               final boolean isMirrored) {
        this.context = context;
        this.bitmap = bitmap;
        this.isMirrored = isMirrored;
    }

    public static void saveImageFile(final Context context, final String inputFile,
                                     final String outputFile, final boolean isMirrored) {
        try {
            Bitmap inputBitmap = BitmapFactory.decodeFile(inputFile);
            // Writes the decoded picture to outputFile at quality 100 and registers it with the
            // gallery at its decoded size, unmirrored.
            saveBitmap(context, inputBitmap, outputFile, false, true);
            if (isMirrored) {
                // Mirrored input is registered a second time. Width and height are swapped when
                // EXIF marks a quarter turn, so a 4000x3000 decode tagged ROTATE_90 is registered
                // as 3000x4000.
                int newWidth = inputBitmap.getWidth();
                int newHeight = inputBitmap.getHeight();
                try {
                    // If reading EXIF throws, the decoded, unswapped size is kept.
                    ExifInterface exif = new ExifInterface(inputFile);
                    int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    boolean swapWidthHeight = (
                            rotation == ExifInterface.ORIENTATION_ROTATE_90 ||
                                    rotation == ExifInterface.ORIENTATION_ROTATE_270);
                    if (swapWidthHeight) {
                        final int oldWidth = newWidth;
                        newWidth = newHeight;
                        newHeight = oldWidth;
                    }
                } catch (Exception e) {
                    // ignore
                }

                File outputImageFile = new File(outputFile);
                GalleryInserter.insertImage(outputImageFile, context,
                        newWidth, newHeight, 0, false);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(outputImageFile)));

            }
        } catch (Exception e) {
            // Any failure here is only reported. One example is a null decode, whose width is read
            // when isMirrored is set.
            ErrorReporter.trackError("save_file_error", null,
                    String.valueOf(CameraPreferences.getInstance().getCameraId()));
        }

    }
    /** The camera renderer's name: keeps the taken picture as it is, in a temporary JPEG, and gives its path. */
    public static String save(final Context context, final Bitmap bitmap, final boolean mirrored) {
        return saveToTempJpg(context, bitmap);
    }

    /** A temporary copy of the picture (PNG or JPEG), as the game presenters keep it. */
    public static String saveToCache(final Context context, final Bitmap bitmap, final boolean isPng) {
        return saveBitmapWithFormat(context, bitmap, isPng);
    }

    /**
     * The edit page's save: the picture as drawn (its watermark layer is drawn into it while the
     * page keeps one) goes to a temporary JPEG, whose path comes back.
     */
    public static String saveBitmap(final Context context, final Bitmap bitmap, final boolean withWatermark) {
        return saveToTempJpg(context, bitmap);
    }

    public static String saveToTempJpg(final Context context, final Bitmap bitmap) {
        // A temporary .jpg written at quality 100 without gallery registration; the path comes
        // back even if writing failed.
        String outputFile = FileUtils.getTempFilePath(context.getApplicationContext(), ".jpg");
        saveBitmap(context, bitmap, outputFile, false, false);
        return outputFile;
    }

    public static void saveBitmap(final Context context,
                                   final Bitmap bitmap, final String outputFile,
                                   final boolean isMirrored, final boolean insertToGallery) {
        saveBitmapWithQuality(context, bitmap, outputFile, isMirrored, insertToGallery, 100);
    }

    public static void saveBitmapWithQuality(final Context context, final Bitmap bitmap,
                                   final String outputFile, final boolean isMirrored,
                                   final boolean insertToGallery, final int quality) {
        try {
            File file = new File(outputFile);
            FileOutputStream out = FileUtils.openOutputStream(context, outputFile);
            BitmapCompressor.compressBitmap(bitmap, out, 0, bitmap.getWidth(), bitmap.getHeight(), quality);
            // Flush and close come before gallery insertion, so the media scanner is pointed at a
            // complete file.
            out.flush();
            out.close();
            if (insertToGallery) {
                // Registered with the bitmap's own size, rotation 0 and the given mirror flag; the
                // broadcast then asks the media scanner to index the file.
                GalleryInserter.insertImage(file, context, bitmap.getWidth(), bitmap.getHeight(),
                        0, isMirrored);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));

            }

        } catch (Exception e) {
            // The error is logged with the current camera id and swallowed, so callers still
            // return their path.
            ErrorReporter.trackError("save_file_error", null,
                    String.valueOf(CameraPreferences.getInstance().getCameraId()));
        }
    }
    public static String saveBeautifiedBitmap(final Context context, final Bitmap bitmap) {
        // Uses a permanent path rather than a temporary one, since both branches put the result in
        // the gallery.
        String outputFile = FileUtils.getFilePath(context.getApplicationContext(), ".jpg");

        if (CameraPreferences.getInstance().isBeautyEnabled()) {
            // Filters a mutable ARGB_8888 copy so the caller's bitmap stays unfiltered; the
            // gallery is given the original's size, which the copy shares.
            Bitmap copyBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            BeautyFilter.applyEffect(copyBmp, copyBmp.getWidth(), copyBmp.getHeight(),
                    0, context.getApplicationContext());
            BeautyFilter.saveJpeg(context, copyBmp, outputFile, 100);
            File file = new File(outputFile);
            GalleryInserter.insertImage(file, context, bitmap.getWidth(), bitmap.getHeight(),
                    0, false);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(outputFile))));
        } else {
            saveBitmap(context, bitmap, outputFile, false, true);
        }
        return outputFile;
    }

    public static String saveBitmapWithFormat(final Context context, final Bitmap bitmap, boolean isPng){
        String outputFile = FileUtils.getTempFilePath(context.getApplicationContext(),
                isPng ? ".png" : ".jpg");

        if(isPng){
            // PNG is written by BeautyFilter, while JPEG takes the quality-100 route without
            // gallery registration.
            BeautyFilter.savePng(bitmap, outputFile);
        } else{
            saveBitmap(context, bitmap, outputFile, false, false);
        }

        return outputFile;
    }

    public static String saveEffectBitmap(final Context context, final Bitmap bitmap) {
        // Applies the same copy-then-filter step as the beauty save, but unconditionally, to a
        // temporary path kept out of the gallery.
        Bitmap copyBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        BeautyFilter.applyEffect(copyBmp, copyBmp.getWidth(), copyBmp.getHeight(),
                0, context.getApplicationContext());
        String outputFile = FileUtils.getTempFilePath(context.getApplicationContext(), ".jpg");
        saveBitmap(context, copyBmp, outputFile, false, false);
        return outputFile;
    }
    public String saveToFile(){
        // Saves the instance's bitmap to a permanent .jpg with the stored mirror flag, and
        // registers it with the gallery.
        String outputFile =
                FileUtils.getFilePath(context.getApplicationContext(),".jpg");
        try {
            saveBitmap(context, bitmap, outputFile, isMirrored, true);
        } catch (OutOfMemoryError e){
            saveBitmap(context, bitmap, outputFile, isMirrored, true);
        } catch (Exception e){
            saveBitmap(context, bitmap, outputFile, isMirrored, true);
        }
        return outputFile;
    }

    /** Saves the picture (as done by saveToFile) and gives its path. */
    public String run() {
        return saveToFile();
    }

    /**
     * Saves {@code bitmap} into the folder {@code dir} under a new name, as PNG or JPEG, outside
     * the gallery; gives the file's path.
     */
    public static String saveBitmap(final String dir, final Bitmap bitmap, final boolean isPng) {
        File folder = new File(dir);
        // The result of mkdirs is not checked; a folder that could not be made shows up as a
        // failed open, which is reported.
        folder.mkdirs();
        // Names join the millisecond clock and the last five digits of nanoTime: millis 5000 with
        // nanoTime 123456789 give 5000_56789.jpg.
        String outputFile = new File(folder, System.currentTimeMillis() + "_" + System.nanoTime() % 100000
                + (isPng ? ".png" : ".jpg")).getAbsolutePath();
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            // Try-with-resources closes the stream even when compress throws. Quality 100 only
            // matters for JPEG, since PNG is lossless.
            bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            ErrorReporter.trackError("save_file_error", null,
                    String.valueOf(CameraPreferences.getInstance().getCameraId()));
        }
        // Returned even when writing failed.
        return outputFile;
    }
}
