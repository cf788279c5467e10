package app.cache.data.store.sqlite.mapper;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.library.model.Book;
import app.library.model.CacheEntry;
import ads.inland.mediation.adapter.ValueCache;
import app.cache.data.sqlite.ValueCacheParser;
import app.ads.camera.module.StringDecryptor;

public class BookRowMapper {
    public static List<ContentValues> toContentValues(CacheEntry cacheEntry) {
        if (cacheEntry == null) return null;
        List<ContentValues> contentValuesList = new ArrayList<>();
        List<List<ValueCache>> groups = cacheEntry.getValueGroups();
        if (groups == null || 0 == groups.size()) {
            return contentValuesList;
        }
        for (List<ValueCache> group : groups) {
            if (group == null || 0 == group.size()) continue;
            for (ValueCache cache : group) {
                if (cache == null || cache.getBooks() == null || cache.getBooks().isEmpty()) {
                    continue;
                }
                for (Book book : cache.getBooks()) {
                    if (book == null) continue;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(StringDecryptor.decrypt(""), cacheEntry.getKey());
                    contentValues.put(StringDecryptor.decrypt(""), book.getLanguage());
                    contentValues.put(StringDecryptor.decrypt(""), book.getType());
                    contentValues.put(StringDecryptor.decrypt(""), book.getStatus());
                    contentValues.put(StringDecryptor.decrypt(""), book.getCreatedAt());
                    contentValues.put(StringDecryptor.decrypt(""), book.getSummary());
                    contentValues.put(StringDecryptor.decrypt(""), book.getAuthor());
                    contentValues.put(StringDecryptor.decrypt(""), book.getTitle());
                    contentValues.put(StringDecryptor.decrypt(""), book.getCoverUrl());
                    contentValues.put(StringDecryptor.decrypt(""), book.getLevel());
                    contentValues.put(StringDecryptor.decrypt(""), book.getIndex());
                    contentValues.put(StringDecryptor.decrypt(""), book.getPosition());
                    Integer favorite = book.getFavorite().or(0);
                    contentValues.put(StringDecryptor.decrypt(""), favorite);
                    contentValuesList.add(contentValues);
                }
            }
        }
        return contentValuesList;
    }

    public static Book fromCursor(Cursor cursor) {
        if (cursor == null) return null;
        String key = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        if (TextUtils.isEmpty(key)) return null;

        String language = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        int type = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        int status = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        long createAt = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        String summary = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        String author = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        String title = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        String cover = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        int index = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        int position = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        int favorite = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
        int level = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));

        Book book = new Book();
        book.setLanguage(language);
        book.setType(type);
        book.setStatus(status);
        book.setCreatedAt(createAt);
        book.setSummary(summary);
        book.setAuthor(author);
        book.setTitle(title);
        book.setTitleAndAuthor(title, author);
        book.setCoverUrl(cover);
        book.setLevel(level);
        book.setKey(key);
        book.setIndex(index);
        book.setPosition(position);
        book.setFavorite(favorite);
        if (!TextUtils.isEmpty(summary)) {
            book.setValueCache(ValueCacheParser.parse(summary));
        }
        if (TextUtils.isEmpty(book.getKey())) return null;
        return book;
    }
}
