package app.cache.store4;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;

import app.library.model.BookInfo;
import app.style.BookStyle;
import app.ads.core.util.CollectionUtils;
import app.ads.camera.module.StringDecryptor;

public class PageMapper {

    @NonNull
    public static Optional<List<ContentValues>> toContentValues(@Nullable final List<BookInfo> books, @Nullable final String key) {
        if (CollectionUtils.isNullOrEmpty(books) || Strings.isNullOrEmpty(key)) {
            return Optional.absent();
        }
        return Optional.of(Lists.transform(books, new Function<BookInfo, ContentValues>() {
            @Override
            public ContentValues apply(BookInfo input) {
                ContentValues cv = new ContentValues();
                cv.put(StringDecryptor.decode(""), key);
                cv.put(StringDecryptor.decode(""), input.getId());
                cv.put(StringDecryptor.decode(""), input.getParentId());
                cv.put(StringDecryptor.decode(""), input.getCode());
                cv.put(StringDecryptor.decode(""), input.getUrl());
                cv.put(StringDecryptor.decode(""), input.getType());
                cv.put(StringDecryptor.decode(""), input.getName());
                cv.put(StringDecryptor.decode(""), input.getSubtitle());
                cv.put(StringDecryptor.decode(""), input.getStyle().code);
                return cv;
            }
        }));
    }

    @NonNull
    public static Optional<BookInfo> fromCursor(@Nullable final Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return Optional.absent();
        }
        long id;
        long ttl;
        String name;
        String coverUrl;
        int index;
        String author;
        String subtitle;
        BookStyle style;
        try {
            id = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecryptor.decode("")));
        } catch (Throwable e) {
            return Optional.absent();
        }
        try {
            ttl = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecryptor.decode("")));
        } catch (Throwable e) {
            return Optional.absent();
        }
        try {
            name = cursor.getString(cursor.getColumnIndexOrThrow(StringDecryptor.decode("")));
        } catch (Throwable e) {
            return Optional.absent();
        }
        try {
            coverUrl = cursor.getString(cursor.getColumnIndexOrThrow(StringDecryptor.decode("")));
        } catch (Throwable e) {
            return Optional.absent();
        }
        try {
            index = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecryptor.decode("")));
        } catch (Throwable e) {
            return Optional.absent();
        }
        try {
            author = cursor.getString(cursor.getColumnIndexOrThrow(StringDecryptor.decode("")));
        } catch (Throwable e) {
            return Optional.absent();
        }
        try {
            subtitle = cursor.getString(cursor.getColumnIndexOrThrow(StringDecryptor.decode("")));
        } catch (Throwable e) {
            return Optional.absent();
        }
        try {
            style = BookStyle.fromCode(cursor.getInt(cursor.getColumnIndexOrThrow(StringDecryptor.decode("")))).orNull();
            Objects.requireNonNull(style);
        } catch (Throwable e) {
            return Optional.absent();
        }
        return Optional.of(new BookInfo(
                id, ttl, name, coverUrl, index, author, subtitle, style
        ));
    }
}
