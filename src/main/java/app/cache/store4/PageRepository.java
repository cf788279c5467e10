package app.cache.store4;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

import org.lorvaria.mediation.am.db.Repository;
import org.lorvaria.mediation.am.db.Specification;

import app.ads.core.cache.store.core.StoreLock;
import app.library.model.BookInfo;
import app.library.model.CacheEntry;
import app.cache.util.AppFacade;
import app.ads.camera.module.StringDecryptor;

/**
 * 页面仓库
 * <p>
 * 主要处理关于页面缓存数据
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PageRepository implements Repository<CacheEntry, List<String>> {
    /**
     * 使用volatile修饰实例变量
     */
    public static volatile PageRepository instance = null;

    public final SQLiteDatabase db;

    static {
        StringDecryptor.decode("");
    }

    public PageRepository() {
        this.db = CacheDbHelper.getInstance(AppFacade.getContext()).getWritableDatabase();
    }

    public static @NonNull PageRepository getInstance() {
        if (instance != null) {
            return instance;
        }
        // 双重校验锁
        synchronized (StoreLock.class) {
            if (instance == null) {
                instance = new PageRepository();
            }
        }
        return instance;
    }

    @Override
    public long add(@Nullable CacheEntry item) {
        if (item == null) {
            return -1;
        }
        String key = item.getKey();
        if (Strings.isNullOrEmpty(key)) {
            return -1;
        }
        final Optional<List<BookInfo>> booksOptional = item.getCookies();
        if (!booksOptional.isPresent()) {
            return -1;
        }
        final List<BookInfo> books = booksOptional.get();
        if (books.isEmpty()) {
            return -1;
        }
        Optional<List<ContentValues>> valueOpts = PageMapper.toContentValues(books, key);
        if (!valueOpts.isPresent()) {
            return -1;
        }
        List<ContentValues> valueList = valueOpts.get();
        if (valueList.isEmpty()) {
            return -1;
        }
        try {
            db.beginTransaction();
            // 先删除旧数据
            db.delete(StringDecryptor.decode(""), StringDecryptor.decode(""), new String[]{key});
            long ret = 0L;
            for (ContentValues values : valueList) {
                try {
                    ret += db.insertOrThrow(StringDecryptor.decode(""), null, values);
                } catch (Throwable e) {
                    db.endTransaction();
                    return -1L;
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            return ret;
        } catch (Throwable e) {
            try {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            } catch (Throwable ignored) {
            }
            return -1;
        }
    }

    @Override
    public long remove(List<String> pages) {
        try {
            // 根据page删除指定数据
            return db.delete(StringDecryptor.decode(""), StringDecryptor.decode(""), pages.toArray(new String[0]));
        } catch (Throwable e) {
            return 0L;
        }
    }

    @Override
    public long remove(Specification spec) {
        return 0;
    }

    @Override
    public long update(Specification spec) {
        return 0;
    }

    @Override
    public @NonNull CacheEntry query(Specification spec) {
        CacheEntry cacheEntry = new CacheEntry(spec.getAdStrategyEvent().getPages().get(0));
        Cursor cursor = null;
        try {
            cursor = db.query(spec.getTableName(), null, spec.whereClause(), spec.whereArgs(), null, null, null);
            List<BookInfo> infos = null;
            while (cursor.moveToNext()) {
                final Optional<BookInfo> ip = PageMapper.fromCursor(cursor);
                if (ip.isPresent()) {
                    BookInfo info = ip.get();
                    if (infos == null) {
                        infos = Lists.newArrayList();
                    }
                    infos.add(info);
                }
            }
            cacheEntry.setCookies(infos);
        } catch (Throwable ignored) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cacheEntry;
    }
}
