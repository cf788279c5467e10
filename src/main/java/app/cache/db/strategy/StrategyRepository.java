package app.cache.db.strategy;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.am.db.DBLogRecord;
import org.lorvaria.mediation.am.db.Repository;
import org.lorvaria.mediation.am.db.Specification;

import app.ads.camera.module.StringDecryptor;
import app.analytics.page.NavHistory;
import app.cache.util.AppFacade;
import app.library.model.Book;
import app.library.model.BookSet;
import app.library.model.CacheEntry;

@SuppressLint("LongLogTag")
@SuppressWarnings("rawtypes")
public class StrategyRepository implements Repository<CacheEntry, List<String>> {

    static {
        StringDecryptor.decode("");
    }

    public final SQLiteDatabase database;

    public static volatile StrategyRepository instance = null;

    public List<List<BookSet>> bookSetCache;

    public StrategyRepository() {
        this.database = DatabaseHelper.getInstance(AppFacade.getContext()).getWritableDatabase();
        new DBLogRecord();
    }

    public static StrategyRepository getInstance() {
        if (instance == null) {
            synchronized (StrategyRepository.class) {
                if (instance == null) {
                    instance = new StrategyRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public long add(CacheEntry entry) {
        if (entry == null || entry.getItems() == null || entry.getItems().isEmpty()) return -1;
        long result = 0;
        List<ContentValues> contentValues;
        try {
            database.beginTransaction();
            String key = entry.getKey();

            database.delete(StringDecryptor.decode(""),
                    StringDecryptor.decode(""),
                    new String[]{key});

            contentValues = CacheEntry.toContentValues(entry);

            if (contentValues == null || contentValues.size() == 0) {
                database.endTransaction();
                return -1;
            }
        } catch (Exception ignored) {
            if (database.inTransaction()) database.endTransaction();
            return result;
        }
        try {
            for (ContentValues value : contentValues) {
                try {
                    long id = database.insertOrThrow(StringDecryptor.decode(""), null, value);
                    result += id;
                } catch (Exception e) {
                    // a failed insert rolls the whole batch back
                    database.endTransaction();
                    return -1;
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception ignored) {
        }
        return result;
    }

    // groups books by their 1-based group, then by their 1-based position within it
    public void cache(Book book) {
        if (book == null) return;
        int groupId = book.getGroup();
        int position = book.getPosition();
        if (bookSetCache == null) {
            bookSetCache = new ArrayList<>();
        }
        while (bookSetCache.size() < groupId - 1) {
            bookSetCache.add(new ArrayList<>());
        }
        if (bookSetCache.size() < groupId) {
            List<BookSet> bookSets = new ArrayList<>();
            while (bookSets.size() < position - 1) {
                bookSets.add(emptySet(groupId, bookSets.size() + 1));
            }
            BookSet set = new BookSet(groupId, position);
            List<Book> books = new ArrayList<>();
            books.add(book);
            set.setBooks(books);
            bookSets.add(set);
            bookSetCache.add(bookSets);

        } else {
            List<BookSet> bookSets = bookSetCache.get(groupId - 1);
            while (bookSets.size() < position - 1) {
                bookSets.add(emptySet(groupId, bookSets.size() + 1));
            }
            if (bookSets.size() < position) {
                BookSet temp2 = new BookSet(groupId, position);
                List<Book> list1 = new ArrayList<>();
                list1.add(book);
                temp2.setBooks(list1);
                bookSets.add(temp2);
            } else {
                List<Book> books = bookSetCache.get(groupId - 1).get(position - 1).getBooks();
                books.add(book);
            }
        }
    }

    private static BookSet emptySet(int groupId, int position) {
        BookSet set = new BookSet(groupId, position);
        set.setBooks(new ArrayList<>());
        return set;
    }

    @Override
    public long update(Specification spec) {
        return 0;
    }

    @Override
    public long remove(Specification spec) {
        return 0;
    }

    @Override
    public long remove(List<String> ids) {
        int del;
        try {
            del = database.delete(StringDecryptor.decode(""),
                    StringDecryptor.decode(""),
                    ids.toArray(new String[0]));
        } catch (Exception ignored) {
            return 0;
        }
        return del;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public CacheEntry query(Specification spec) {
        CacheEntry entry = new CacheEntry(
                ((NavHistory) spec.getAdStrategyEvent()).getIds().get(0));

        Cursor cursor = null;

        try {
            cursor = database.query(spec.getTableName(),
                    null,
                    spec.whereClause(),
                    spec.whereArgs(),
                    null, null, null);

            this.bookSetCache = null;

            while (cursor.moveToNext()) {
                Book temp = CacheEntry.fromCursor(cursor);
                if (temp != null) cache(temp);
            }

            if (bookSetCache != null && !bookSetCache.isEmpty()) {
                entry.setBookSets(bookSetCache);
            }
        } catch (Exception e) {
            e.printStackTrace();
            spec.getAdStrategyEvent();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return entry;
    }


}
