package app.cache5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The table "aa" (PageTable) of the files that cloud replies published: one row a file (p), its
 * URL, MD5, publish time and download status.
 */
public final class ChapterDao extends BaseDao {
    public ChapterDao(SQLiteDatabase database) {
        super(database);
    }

    public List<FileRecord> getAll() {
        List<FileRecord> records = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("aa", new String[]{"p", "d_m", "d_u", "ts", "s"}, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                records.add(new FileRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getInt(4)));
            }
        } catch (Exception ignored) {
            // what was read stays
        } finally {
            closeCursor(cursor);
        }
        return records;
    }

    /** Inserts or replaces each file's row. */
    public void saveAll(List<FileRecord> records) {
        synchronized (ChapterDao.class) {
            try {
                database.beginTransaction();
                for (FileRecord record : records) {
                    ContentValues values = new ContentValues();
                    values.put("p", record.name);
                    values.put("d_m", record.id);
                    values.put("d_u", record.url);
                    values.put("ts", record.publishTime);
                    values.put("s", record.status);
                    database.insertWithOnConflict("aa", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
                // rolled back
            } finally {
                endTransactionQuietly();
            }
        }
    }
}
