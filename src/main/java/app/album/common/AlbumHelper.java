/*
 * Loads, shrinks and names album pictures. scaleBitmap caps a bitmap at 2000 pixels per side and
 * writes a JPEG copy to a temporary file. loadBitmap, loadBitmapFromUri and loadBitmapFromPath
 * read an image's bounds first, then have Glide decode it at a size worked out from a width, and
 * return a mutable copy. getAlbumTitle and resolveAlbumTitle turn well-known folder names such as
 * camera into localized titles, matching on the trimmed, lower-cased name. The static list and map
 * are built once, when the class is first loaded, from AppFacade's context.
 */
package app.album.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.media.DensityUtil;
import app.ads.camera.module.storage.FileUtils;
import app.gallery.guide.item.AppHolder;
import app.cache.util.AppFacade;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlbumHelper {
    public static final AlbumHelper INSTANCE = new AlbumHelper();

    /**
     * Lower-case folder names, the same six keys albumTitles holds; getAlbumNames hands out this
     * list itself, not a copy.
     */
    public static final List<String> defaultAlbums = CollectionsKt.listOf(
            new String[]{"camera", "screenshots", "weixin", "wechat", "download", "pictures"});

    // Localized titles of the well-known album folders, keyed by lower-case folder name
    public static final Map<String, String> albumTitles = MapsKt.mapOf(
            TuplesKt.to("camera", AppFacade.getContext().getString(AppHolder.album_camera)),
            TuplesKt.to("screenshots", AppFacade.getContext().getString(AppHolder.album_screenshot)),
            TuplesKt.to("weixin", AppFacade.getContext().getString(AppHolder.album_wechat)),
            TuplesKt.to("wechat", AppFacade.getContext().getString(AppHolder.album_wechat)),
            TuplesKt.to("download", AppFacade.getContext().getString(AppHolder.album_download)),
            TuplesKt.to("pictures", AppFacade.getContext().getString(AppHolder.album_pictures)));

    /**
     * Returns the input when neither side exceeds 2000 pixels. Otherwise it scales the longer side
     * to 2000 and the other side in proportion, recycles the input and returns the new bitmap, or
     * null if any step throws. After a successful scale the caller must stop using the bitmap it
     * passed in.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        try {
            if (bitmap.getWidth() <= 2000 && bitmap.getHeight() <= 2000) {
                return bitmap;
            }
            // The width-to-height ratio decides which side is pinned at 2000: 4000x2000 gives 2.0
            // and so 2000x1000, and 2000x4000 gives 0.5 and so 1000x2000; the int casts truncate.
            float widthHeightRatio = (bitmap.getWidth() * 1.0f) / bitmap.getHeight();
            Bitmap resizedBitmap = null;
            if (widthHeightRatio == 1.0f) {
                resizedBitmap = Bitmap.createScaledBitmap(bitmap, 2000, 2000, true);
            } else if (widthHeightRatio > 1.0f) {
                resizedBitmap = Bitmap.createScaledBitmap(bitmap, 2000, (int) (2000 / widthHeightRatio), true);
            } else {
                resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int) (2000 * widthHeightRatio), 2000, true);
            }
            // Write the scaled image as JPEG to a temporary file
            String tempPath = FileUtils.createTempFilePath(AppFacade.getContext(), ".jpg");
            // Encoded at quality 75 into memory first, then written to the file in one call.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            FileOutputStream fileStream = new FileOutputStream(new File(tempPath));
            fileStream.write(stream.toByteArray());
            fileStream.flush();
            fileStream.close();
            stream.close();
            // The input is recycled only after the copy and the file write have succeeded, so an
            // earlier exception returns null and leaves the input usable.
            bitmap.recycle();
            return resizedBitmap;
        } catch (Exception exception) {
            return null;
        }
    }

    /** The helper, as the game presenters name it. */
    public static final AlbumHelper Companion = INSTANCE;

    /** A picture from a file path or a uri, targetWidth wide. */
    public final Bitmap loadBitmap(Context context, String path, int targetWidth, int targetHeight) {
        // Absolute paths become file scheme uri strings that the content resolver can open; any
        // other value is passed on as given.
        if (path != null && path.startsWith("/")) {
            path = Uri.fromFile(new java.io.File(path)).toString();
        }
        return loadBitmapFromUri(context, path, targetWidth, targetHeight);
    }

    /**
     * The output height keeps the image's real aspect ratio at targetWidth: a 4000x3000 image with
     * targetWidth 1000 is requested as 1000x750. Glide's future get() blocks the calling thread
     * until decoding ends. Any exception, including division by a zero width, prints a stack trace
     * and returns null.
     */
    public final Bitmap loadBitmapFromUri(Context context, String uri, int targetWidth,
            int targetHeight) {
        Intrinsics.checkNotNullParameter(context, "context");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, and this is
        // the only use of the stream.
        options.inJustDecodeBounds = true;
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(Uri.parse(uri));
            BitmapFactory.decodeStream(inputStream, null, options);
            int height = (options.outHeight * targetWidth) / options.outWidth;
            Bitmap outBitmap = (Bitmap) Glide.with(context).asBitmap().load(uri).submit(targetWidth, height).get();
            // The mutable ARGB_8888 copy lets callers draw on the result instead of on the bitmap
            // Glide returned.
            return outBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    public final List<String> getAlbumNames() {
        return defaultAlbums;
    }

    /**
     * Only under a Chinese default locale are known names swapped for their localized string, read
     * from resources on each call. Other titles, and every title under other locales, come back
     * unchanged and untrimmed.
     */
    public final String getAlbumTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (!isChineseLocale()) {
            return title;
        }
        String str = StringsKt.trim(title).toString();
        // Lower-casing with Locale.ROOT makes the match independent of the device language, so
        // CAMERA and Camera both hit the camera case.
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        switch (lowerCase) {
            case "camera":
                String string = AppFacade.getContext().getString(AppHolder.album_camera);
                Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.album_camera)");
                return string;
            case "weixin":
                String string2 = AppFacade.getContext().getString(AppHolder.album_wechat);
                Intrinsics.checkNotNullExpressionValue(string2, "getContext().getString(R.string.album_wechat)");
                return string2;
            case "wechat":
                String string3 = AppFacade.getContext().getString(AppHolder.album_wechat);
                Intrinsics.checkNotNullExpressionValue(string3, "getContext().getString(R.string.album_wechat)");
                return string3;
            case "download":
                String string4 = AppFacade.getContext().getString(AppHolder.album_download);
                Intrinsics.checkNotNullExpressionValue(string4, "getContext().getString(R.string.album_download)");
                return string4;
            case "pictures":
                String string5 = AppFacade.getContext().getString(AppHolder.album_pictures);
                Intrinsics.checkNotNullExpressionValue(string5, "getContext().getString(R.string.album_pictures)");
                return string5;
            case "screenshots":
                String string6 = AppFacade.getContext().getString(AppHolder.album_screenshot);
                Intrinsics.checkNotNullExpressionValue(string6, "getContext().getString(R.string.album_screenshot)");
                return string6;
            default:
                return title;
        }
    }

    /**
     * True when the default language code starts with zh, compared case-sensitively, whatever the
     * region.
     */
    public final boolean isChineseLocale() {
        String language = DensityUtil.getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefaultLocale().language");
        return StringsKt.startsWith(language, "zh", false);
    }

    /**
     * Unlike getAlbumTitle, this works under any locale, uses the map built at class load and
     * returns null for unknown names. Text from the first (SD) onward is dropped before trimming
     * and lower-casing, and (SD) is then appended with no space: Camera (SD) looks up camera and
     * yields the camera title followed by (SD).
     */
    public final String resolveAlbumTitle(String title) {
        String lowerCase;
        Intrinsics.checkNotNullParameter(title, "title");
        if (StringsKt.contains(title, "(SD)", false)) {
            String substring = title.substring(0, StringsKt.indexOf(title, "(SD)", 0, false));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            String str = StringsKt.trim(substring).toString();
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        } else {
            String str2 = StringsKt.trim(title).toString();
            Locale locale2 = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
            lowerCase = str2.toLowerCase(locale2);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        }
        if (!albumTitles.containsKey(lowerCase)) {
            return null;
        }
        if (StringsKt.contains(title, "(SD)", false)) {
            return Intrinsics.stringPlus(albumTitles.get(lowerCase), "(SD)");
        }
        return albumTitles.get(lowerCase);
    }

    /**
     * Asks Glide for the width-derived size only when that size shrinks both sides; otherwise
     * Glide decodes at the original size. With reqWidth 1000, a 4000x3000 file is requested as
     * 1000x750, while an 800x600 file would give 1000x750, which is larger, so it loads at
     * 800x600.
     */
    public final Bitmap loadBitmapFromPath(Context context, String path, int reqWidth,
            int reqHeight) {
        Intrinsics.checkNotNullParameter(context, "context");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        try {
            int outHeight = (options.outHeight * reqWidth) / options.outWidth;
            // Integer.MIN_VALUE makes Glide load the original size instead of scaling up
            int actualWidth = Integer.MIN_VALUE;
            int actualHeight = Integer.MIN_VALUE;
            if (reqWidth < options.outWidth && outHeight < options.outHeight) {
                actualWidth = reqWidth;
                actualHeight = outHeight;
            }
            Bitmap tempBitmap = (Bitmap) Glide.with(context).asBitmap().load(path).submit(actualWidth, actualHeight)
                    .get();
            Bitmap bitmap = tempBitmap.copy(Bitmap.Config.ARGB_8888, true);
            return bitmap;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        } catch (Error error) {
            error.printStackTrace();
            return null;
        }
    }
}
