package app.cache.data.store.sqlite.adrecord;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.StringDecryptor;
import app.library.model.CacheEntry;

public class AdRecordMapper {

    public static List<ContentValues> toContentValues(CacheEntry entry) {
        if (entry == null) {
            return null;
        }

        List<ContentValues> res = new ArrayList<>();

        ContentValues values = new ContentValues();
        values.put(StringDecryptor.decrypt(""), entry.getKey());
        values.put(StringDecryptor.decrypt(""), entry.getTimestamp());
        values.put(StringDecryptor.decrypt(""), entry.getTtl());
        values.put(StringDecryptor.decrypt(""), entry.getUrl());
        values.put(StringDecryptor.decrypt(""), entry.getToken().or(""));
        values.put(StringDecryptor.decrypt(""), entry.getEtag().or(""));

        res.add(values);
        return res;
    }

    public static CacheEntry fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        String key = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String data = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        long ts = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        long ttl = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        String token = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        String extra = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));

        CacheEntry entry = new CacheEntry(key);
        entry.setTtl(ttl);
        entry.setTimestamp(ts);
        entry.setUrl(data);
        entry.setLabel(StringDecryptor.decrypt(""));
        entry.setToken(token);
        entry.setEtag(extra);
        return entry;
    }
}
