package app.ads.camera.module.puzzle;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the gallery (MediaStore) for the collage picker: its albums, the first one holding every
 * photo, and the photos of an album, newest first.
 */
public final class CollageGalleryQuery {
    private CollageGalleryQuery() {
    }

    /** The albums: all photos first, then one a gallery folder in the order of its newest photo; empty when there are no photos. */
    public static List<PuzzleAlbum> queryPhotos(Context context) {
        Map<String, PuzzleAlbum> buckets = new LinkedHashMap<>();
        int total = 0;
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                while (cursor.moveToNext()) {
                    total++;
                    String bucket = cursor.getString(bucketColumn);
                    if (bucket == null) {
                        continue;
                    }
                    PuzzleAlbum album = buckets.get(bucket);
                    if (album == null) {
                        String name = cursor.getString(nameColumn);
                        album = new PuzzleAlbum(bucket, name == null ? "" : name, 0);
                        buckets.put(bucket, album);
                    }
                    album.count++;
                }
            }
        }
        List<PuzzleAlbum> albums = new ArrayList<>();
        if (total == 0) {
            return albums;
        }
        albums.add(new PuzzleAlbum("", context.getString(R.string.puzzle_all_photos), total));
        albums.addAll(buckets.values());
        return albums;
    }

    /** The photos of the album {@code albumId} (all photos for an empty id), newest first. */
    public static List<CollagePhotoItem> fetch(Context context, String albumId) {
        String selection = TextUtils.isEmpty(albumId) ? null : MediaStore.Images.Media.BUCKET_ID + "=?";
        String[] args = TextUtils.isEmpty(albumId) ? null : new String[]{albumId};
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED};
        List<CollagePhotoItem> photos = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int addedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    photos.add(new CollagePhotoItem(id, uri.toString(), cursor.getLong(addedColumn)));
                }
            }
        }
        return photos;
    }

    /** The albums, as the photo panel asks for them: the same as queryPhotos. */
    public static List<PuzzleAlbum> loadFilters(Context context) {
        return queryPhotos(context);
    }

    /** The photos of the album with the key {@code path}, as the photo panel asks for them: the same as fetch. */
    public static List<CollagePhotoItem> listPhotos(Context context, String path) {
        return fetch(context, path);
    }
}
