package app.cache.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import app.ads.camera.module.StringDecoder;
import app.cache.core.data.PageCacheSettings;
import app.cache.core.data.module.PageTableLock;
import app.cache.util.AppFacade;
import app.database.DatabaseHelper;

public class CachedPage implements Parcelable {

    public long id = -1;
    public String key = null;
    public String data = "";
    public long version = 0;
    public String path = null;
    public int state = -1;
    public long localVersion = 0;
    public int size = 0;
    public int category;
    public long ttl;

    /** The name the page is kept under, handed to the page a notification opens. */
    public String getTargetName() {
        return key;
    }

    public static synchronized boolean exists(CachedPage page) {
        boolean exists = false;
        String selection = StringDecoder.decode("");
        SQLiteDatabase db = DatabaseHelper.getDatabase(AppFacade.getContext());
        if (db != null) {
            Cursor c = null;
            try {
                c = db.query(StringDecoder.decode(""), null, selection,
                        new String[]{page.key}, null, null, null);
                if (c != null) {
                    if (c.moveToFirst()) {
                        exists = true;
                    }
                }
            } finally {
                try {
                    c.close();
                } catch (Exception e) {
                }
            }
        }
        return exists;
    }

    public static CachedPage fromCursor(Cursor cursor) {
        CachedPage entity = null;

        if (null != cursor) {
            entity = new CachedPage();

            long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
            String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            long version = cursor.getLong(cursor
                    .getColumnIndex(StringDecoder.decode("")));
            String path = cursor.getString(cursor
                    .getColumnIndex(StringDecoder.decode("")));
            int state = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            int size = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            int category = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            String content = cursor.getString(cursor
                    .getColumnIndex(StringDecoder.decode("")));

            entity.id = id;
            entity.key = key;
            entity.version = version;
            entity.path = path;
            entity.state = state;
            entity.size = size;
            entity.category = category;
            entity.data = content;
        }

        return entity;
    }

    public static CachedPage fromParcel(Parcel in) {
        CachedPage page = readParcel(in);
        return page;
    }

    public static CachedPage fromJson(String json) {
        try {
            CachedPage page = new CachedPage();
            JSONObject obj = new JSONObject(json);
            page.id = obj.optLong(StringDecoder.decode(""));
            page.key = obj.optString(StringDecoder.decode(""));
            page.data = obj.optString(StringDecoder.decode(""));
            page.version = obj.optLong(StringDecoder.decode(""));
            page.path = obj.optString(StringDecoder.decode(""));
            page.state = obj.optInt(StringDecoder.decode(""));
            page.localVersion = obj.optLong(StringDecoder.decode(""));
            page.size = obj.optInt(StringDecoder.decode(""));
            page.category = obj.optInt(StringDecoder.decode(""));
            page.ttl = obj.optLong(StringDecoder.decode(""));
            return page;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static CachedPage readParcel(Parcel in) {
        CachedPage cachedPage = new CachedPage();
        cachedPage.id = in.readLong();
        cachedPage.key = in.readString();
        cachedPage.version = in.readLong();
        cachedPage.path = in.readString();
        cachedPage.state = in.readInt();
        cachedPage.size = in.readInt();
        cachedPage.category = in.readInt();
        cachedPage.ttl = in.readLong();
        cachedPage.data = in.readString();

        return cachedPage;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.key);
        dest.writeLong(this.version);
        dest.writeString(this.path);
        dest.writeInt(this.state);
        dest.writeInt(this.size);
        dest.writeInt(this.category);
        dest.writeLong(this.ttl);
        dest.writeString(this.data);
    }

    public String toJson() {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), this.id);
            obj.put(StringDecoder.decode(""), this.key);
            obj.put(StringDecoder.decode(""), this.data);
            obj.put(StringDecoder.decode(""), this.version);
            obj.put(StringDecoder.decode(""), this.path);
            obj.put(StringDecoder.decode(""), this.state);
            obj.put(StringDecoder.decode(""), this.localVersion);
            obj.put(StringDecoder.decode(""), this.size);
            obj.put(StringDecoder.decode(""), this.category);
            obj.put(StringDecoder.decode(""), this.ttl);
            return obj.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void broadcastUpdate() {
        Context context = AppFacade.getContext();
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public long saveToDatabase() {
        synchronized (PageTableLock.class) {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), this.key);
            values.put(StringDecoder.decode(""),
                    System.currentTimeMillis() / 1000);
            values.put(StringDecoder.decode(""), this.version);
            values.put(StringDecoder.decode(""),
                    this.path);
            values.put(StringDecoder.decode(""),
                    System.currentTimeMillis() / 1000 + this.ttl);
            if (this.localVersion < this.version) {
                values.put(StringDecoder.decode(""),
                        1);
            } else {
                values.put(StringDecoder.decode(""),
                        -1);
            }
            values.put(StringDecoder.decode(""), this.size);
            values.put(StringDecoder.decode(""), this.localVersion);
            values.put(StringDecoder.decode(""), this.category);
            values.put(StringDecoder.decode(""), this.data);
            SQLiteDatabase db = DatabaseHelper.getWritableDatabase(AppFacade.getContext());

            if (null == db) {
                return -1;
            }

            Long maxVersion;
            if (values.get(StringDecoder.decode("")) == null) {

                Cursor cursor = null;
                try {
                    String sql = StringDecoder.decode("");
                    maxVersion = 1l;
                    cursor = db.rawQuery(sql, null);
                    if (null != cursor) {
                        if (cursor.moveToFirst()) {
                            maxVersion = cursor.getLong(0);
                        }
                    }
                } finally {
                    if (null != cursor)
                        try {
                            cursor.close();
                        } catch (Exception e) {
                        }
                }

                values.put(StringDecoder.decode(""), ++maxVersion);
            } else {
                maxVersion = values.getAsLong(StringDecoder.decode(""));
            }

            int cacheDays = PageCacheSettings.getCacheDays();

            if (maxVersion != null && maxVersion > 1 && cacheDays != 0) {
                // Threshold lies cacheDays days (counted in seconds) below the current version
                String deleteThreshold = String.valueOf(maxVersion - cacheDays * 24 * 60 * 60);
                db.delete(StringDecoder.decode(""),
                        StringDecoder.decode(""), new String[]{deleteThreshold});
            }

            return db.insert(StringDecoder.decode(""), null, values);
        }
    }

    public void broadcastPage() {
        Context context = AppFacade.getContext();
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), this);
        intent.setAction(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static final Parcelable.Creator<CachedPage> CREATOR = new Parcelable.Creator<CachedPage>() {

        @Override
        public CachedPage[] newArray(int size) {
            return new CachedPage[size];
        }

        @Override
        public CachedPage createFromParcel(Parcel in) {
            return CachedPage.fromParcel(in);
        }
    };
}
