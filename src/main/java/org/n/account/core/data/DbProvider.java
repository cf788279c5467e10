package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import app.ads.camera.module.StringDecryptor;

import app.net.request.RequestUtils;
import app.cache.db.CacheOpenHelper;

public class DbProvider extends ContentProvider {
    private static final String                 TYPE_BASE   = StringDecryptor.decrypt("");
    private static final String TABLE_ROOT          = StringDecryptor.decrypt("");
    private static final String TABLE_ITEM          = StringDecryptor.decrypt("");
    private static final String TABLE_CACHE         = StringDecryptor.decrypt("");
    public static volatile Boolean             sInitialized;
    public static final UriMatcher             sUriMatcher;
    public               SQLiteOpenHelper       mDbHelper   = null;
    public               HashMap<String,String> mCache = new HashMap<>();

    public static Uri buildUri(Context c, int type) {
        Uri rootUri = getRootUri(c);
        switch (type) {
            case 0:
                return Uri.withAppendedPath(rootUri, TABLE_ROOT);
            case 1:
                return Uri.withAppendedPath(rootUri, TABLE_ITEM);
            case 2:
                return Uri.withAppendedPath(rootUri, TABLE_CACHE);
            default:
                return Uri.withAppendedPath(rootUri, TABLE_ROOT);
        }
    }

    public static Uri getMainUri(Context c) {
        return buildUri(c, 0);
    }

    public static Uri getItemUri(Context c) {
        return buildUri(c, 1);
    }

    public static Uri getCacheUri(Context c) {
        return buildUri(c, 2);
    }

    public static Uri getRootUri(Context c) {
        String authority = getAuthority(c);
        return Uri.parse(StringDecryptor.decrypt("") + authority);
    }

    public static String getAuthority(Context c) {
        return c.getPackageName() + StringDecryptor.decrypt("");
    }

    static {
        StringDecryptor.decrypt("");
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }
    @Override public boolean onCreate() {
        String authority = getAuthority(getContext());
        sUriMatcher.addURI(authority, TABLE_ROOT, 0);
        sUriMatcher.addURI(authority, TABLE_ITEM, 1);
        sUriMatcher.addURI(authority, TABLE_CACHE, 2);

        return true;
    }

    @Nullable @Override public String getType(@NonNull Uri uri) {
        return TYPE_BASE;
    }

    @Override public synchronized int delete(@NonNull Uri uri, @Nullable String selection,
        @Nullable String[] selectionArgs) {
        String tableName = getTableName(uri);
        try {
            ensureDbHelper();
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            int delete = db.delete(tableName, selection, selectionArgs);
            //清除cache
            if (TextUtils.equals(tableName, TABLE_CACHE)) {
                if (selectionArgs == null || selectionArgs.length < 1) {
                    if (mCache != null) {
                        mCache.clear();
                    }
                } else {
                    if (mCache != null) {
                        mCache.remove(selectionArgs[0]);
                    }
                    loadCache(db, uri);
                }
            }
            return delete;
        } catch (Exception e) {
            return -1;
        }
    }

    @Nullable @Override public synchronized Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        String tableName = getTableName(uri);
        try {
            ensureDbHelper();
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            switch (sUriMatcher.match(uri)) {
                case 2:
                    //保存cache
                    String keyValue   = String.valueOf(values.get(StringDecryptor.decrypt("")));
                    String
                        valueValue =
                        String.valueOf(values.get(StringDecryptor.decrypt("")));
                    //加载
                    if (mCache == null || mCache.isEmpty()) {
                        loadCache(db, uri);
                    }
                    mCache.put(keyValue, valueValue);
                    break;

                default:
                    break;
            }

            long rowId = db.replaceOrThrow(tableName, null, values);
            if (rowId >= 0L) {
                return Uri.withAppendedPath(getMainUri(getContext()), String.valueOf(rowId));
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable @Override
    public synchronized Cursor query(@NonNull Uri uri, @Nullable String[] projection,
        @Nullable String selection, @Nullable String[] selectionArgs,
        @Nullable String sortOrder) {
        String tableName = getTableName(uri);
        if (tableName.equals(TABLE_CACHE)) {
                try {
                    ensureDbHelper();
                    SQLiteDatabase db = mDbHelper.getWritableDatabase();
                    //加载
                    loadCache(db, uri);

                    if (selectionArgs == null || selectionArgs.length < 1) return null;

                    MatrixCursor cursor = new MatrixCursor(new String[]{StringDecryptor.decrypt("")});
                    cursor.addRow(new Object[]{mCache.get(selectionArgs[0])});

                    return cursor;

                } catch (Exception e) {
                    return null;
                }
        } else {
                try {
                    ensureDbHelper();
                    SQLiteDatabase db = mDbHelper.getWritableDatabase();

                    return db.query(tableName, projection, selection, selectionArgs, null, null,
                            sortOrder);
                } catch (Exception e) {
                    return null;
                }
        }
    }

    /**
     * 查询 并封装到map
     */
    public final synchronized void loadCache(SQLiteDatabase db ,Uri uri){
        if (mCache == null) mCache = new HashMap<>();
        if (mCache.isEmpty()){

            Cursor cursor = db.query(getTableName(uri), null, null, null, null, null, null);
            if (cursor != null){
                try {
                    if (cursor.moveToFirst()){
                        do {
                            String
                                keyValue =
                                cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                            String
                                valueValue =
                                cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                            mCache.put(keyValue,valueValue);

                        }while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                } finally {
                    RequestUtils.closeQuietly(cursor);
                }
            }
        }
    }

    @Override public synchronized int update(@NonNull Uri uri, @Nullable ContentValues values,
        @Nullable String selection, @Nullable String[] selectionArgs) {
        String tableName = getTableName(uri);
        try {
            ensureDbHelper();
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            int updated = db.update(tableName, values, selection, selectionArgs);
            if (TextUtils.equals(tableName, TABLE_CACHE) && mCache != null) {
                mCache.clear();
            }
            return updated;
        } catch (Exception e) {
            return -1;
        }
    }

    public final String getTableName(Uri uri) {
        int match = sUriMatcher.match(uri);
        switch (match) {
            case 0:
                return TABLE_ROOT;
            case 1:
                return TABLE_ITEM;
            case 2:
                return TABLE_CACHE;
        }
        return TABLE_ROOT;
    }

    public final synchronized void ensureDbHelper() {
        if (mDbHelper == null) {
            mDbHelper = new CacheOpenHelper(getContext());
        }
    }
}
