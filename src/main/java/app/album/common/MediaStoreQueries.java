package app.album.common;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.base.common.data.model.GalleryPhoto;
import app.gallery.guide.item.model.AdView;

/** Reads the device's pictures from the media store. Times are the store's "date_added", in seconds. */
public final class MediaStoreQueries {
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.ORIENTATION,
    };

    private MediaStoreQueries() {
    }

    /** The pictures added at or after {@code sinceSeconds}, newest first. */
    public static List<AdView> loadImagesSince(Context context, long sinceSeconds) {
        return new ArrayList<AdView>(loadRecentImages(context, sinceSeconds));
    }

    /** The pictures added at or after {@code sinceSeconds}, newest first; empty when the store can't be read. */
    public static List<GalleryPhoto> loadRecentImages(Context context, long sinceSeconds) {
        List<GalleryPhoto> pictures = new ArrayList<>();
        if (context == null) {
            return pictures;
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Images.Media.DATE_ADDED + " >= ?", new String[]{String.valueOf(sinceSeconds)},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return pictures;
            }
            while (cursor.moveToNext()) {
                pictures.add(read(context, cursor));
            }
        } catch (RuntimeException e) {
            // no permission or no media store: nothing new to report
        }
        return pictures;
    }

    /** Fills {@code out} with the number of pictures and the "date_added" of the newest one; leaves it alone when the store can't be read. */
    public static void getLastPicInfo(Context context, long[] out) {
        if (context == null || out == null || out.length < 2) {
            return;
        }
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATE_ADDED}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            out[0] = cursor.getCount();
            out[1] = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } catch (RuntimeException ignored) {
        }
    }

    /** The albums (buckets) holding pictures, in the order the store first lists them; empty when the store can't be read. */
    public static ArrayList<app.album.camera.common.panel.DevicePictureAlbum> queryAlbums(Context context) {
        ArrayList<app.album.camera.common.panel.DevicePictureAlbum> albums = new ArrayList<>();
        if (context == null) {
            return albums;
        }
        java.util.Map<Long, app.album.camera.common.panel.DevicePictureAlbum> byBucket = new java.util.LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return albums;
            }
            while (cursor.moveToNext()) {
                long bucketId = cursor.getLong(0);
                app.album.camera.common.panel.DevicePictureAlbum album = byBucket.get(bucketId);
                if (album == null) {
                    album = new app.album.camera.common.panel.DevicePictureAlbum();
                    album.bucketId = bucketId;
                    album.name = cursor.getString(1);
                    byBucket.put(bucketId, album);
                }
                album.count++;
            }
        } catch (RuntimeException ignored) {
        }
        albums.addAll(byBucket.values());
        return albums;
    }

    /** The album pages' reads. Every picture, newest first. */
    public static List<AdView> loadAllImages(Context context) {
        return loadImagesSince(context, 0L);
    }

    /** The newest {@code count} pictures. */
    public static List<AdView> fetchRecentByCount(Context context, int count) {
        List<AdView> pictures = loadAllImages(context);
        return pictures.size() > count ? new ArrayList<>(pictures.subList(0, count)) : pictures;
    }

    /** The pictures added since {@code sinceSeconds}, as the album media presenter lists them; the store query reads pictures only, whatever {@code videos} asks. */
    public static List<app.gallery.guide.item.model.DatedGalleryPhoto> loadRecentImages(Context context, long sinceSeconds, boolean videos) {
        return app.gallery.guide.item.model.DatedGalleryPhoto.of(loadRecentImages(context, sinceSeconds));
    }

    /** The albums (buckets) holding pictures, each with its newest picture as cover and its count. */
    public static ArrayList<app.gallery.guide.item.model.Album> loadAllAlbums(Context context) {
        java.util.Map<Long, app.gallery.guide.item.model.Album> byBucket = new java.util.LinkedHashMap<>();
        for (AdView picture : loadAllImages(context)) {
            app.gallery.guide.item.model.Album album = byBucket.get(picture.bucketId);
            if (album == null) {
                album = new app.gallery.guide.item.model.Album();
                album.id = picture.bucketId;
                album.bucketId = picture.bucketId;
                album.bucketName = picture.bucketName;
                album.path = picture.path;
                byBucket.put(picture.bucketId, album);
            }
            album.imageCount++;
        }
        return new ArrayList<>(byBucket.values());
    }

    public static ArrayList<Object> loadAlbums(Context context) {
        return new ArrayList<Object>(loadAllAlbums(context));
    }

    public static void deleteImage(Context context, String path) {
        app.gallery.guide.item.common.MediaStoreHelper.deleteImage(context, path);
    }

    private static GalleryPhoto read(Context context, Cursor cursor) {
        GalleryPhoto picture = new GalleryPhoto(context);
        long id = cursor.getLong(0);
        String data = cursor.getString(1);
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        picture.setId(id);
        picture.setPath(TextUtils.isEmpty(data) ? uri.toString() : data);
        picture.setDisplayName(cursor.getString(2));
        picture.setTitle(cursor.getString(3));
        picture.setBucketId(cursor.getLong(4));
        String bucket = cursor.getString(5);
        picture.setBucketName(bucket);
        picture.setAlbum(bucket);
        long added = cursor.getLong(6);
        picture.dateAdded = added;
        picture.date = new Date(added * 1000L);
        picture.setMimeType(cursor.getString(7));
        picture.size = cursor.getLong(8);
        picture.setWidth(cursor.getInt(9));
        picture.setHeight(cursor.getInt(10));
        picture.orientation = cursor.getInt(11);
        return picture;
    }

    /** Every picture of the media store, newest first; empty when the store can't be read. */
    public static ArrayList<AdView> queryImages(Context context) {
        return new ArrayList<AdView>(loadRecentImages(context, 0L));
    }
}
