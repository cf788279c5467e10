package app.widget;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A small MediaStore for tests: images and videos as rows of an in-memory table, their bytes in
 * files of the app's cache folder.
 */
public class FakeMediaStore extends ContentProvider {
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int IMAGES = 1;
    private static final int IMAGE = 2;
    private static final int VIDEOS = 3;
    private static final int VIDEO = 4;

    static {
        MATCHER.addURI("media", "external/images/media", IMAGES);
        MATCHER.addURI("media", "external/images/media/#", IMAGE);
        MATCHER.addURI("media", "external/video/media", VIDEOS);
        MATCHER.addURI("media", "external/video/media/#", VIDEO);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, width INTEGER,"
                    + " height INTEGER, orientation INTEGER, relative_path TEXT, is_pending INTEGER DEFAULT 0,"
                    + " bucket_id INTEGER, bucket_display_name TEXT, _size INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, _data TEXT)");
        }
        return true;
    }

    private static String table(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == IMAGES || match == IMAGE) return "images";
        if (match == VIDEOS || match == VIDEO) return "video";
        throw new IllegalArgumentException(uri.toString());
    }

    private static boolean single(Uri uri) {
        int match = MATCHER.match(uri);
        return match == IMAGE || match == VIDEO;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (single(uri)) {
            selection = "_id=?";
            args = new String[]{uri.getLastPathSegment()};
        }
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String path = values.getAsString("relative_path");
        if (path != null && !values.containsKey("bucket_display_name")) {
            String folder = path.replaceAll("/+$", "");
            row.put("bucket_display_name", folder.substring(folder.lastIndexOf('/') + 1));
            row.put("bucket_id", folder.hashCode());
        }
        long id = db.insert(table(uri), null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), "_id=?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, "_id=?", new String[]{uri.getLastPathSegment()});
    }

    public static File fileOf(android.content.Context context, Uri uri) {
        return new File(context.getCacheDir(), "media-" + table(uri) + "-" + uri.getLastPathSegment());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(getContext(), uri);
        if (mode.contains("w")) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
