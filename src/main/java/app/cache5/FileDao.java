/*
 * Reads and writes rows of the file table "f", matching rows for updates by the name column f_n.
 * The read methods build FileRecord objects or name strings from cursors and return whatever they
 * gathered, empty or partial, when a query throws. saveAll, save and addCounts each run one
 * transaction under a lock on FileDao.class, so these writes from every instance are serialized
 * and a failure rolls the batch back. The last group of methods only forwards to the others.
 */
package app.cache5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FileDao extends BaseDao {
    public FileDao(SQLiteDatabase database) {
        super(database);
    }

    public final List<FileRecord> loadRs() {
        Cursor cursor = null;
        ArrayList<FileRecord> arrayList = new ArrayList<>();
        try {
            // In LIKE an underscore matches any single character and ASCII case is ignored, so the
            // pattern takes names starting with rs, any character, d, any character; a null name
            // never matches.
            cursor = super.database.query("f", null, "f_n LIKE ?", new String[]{"rs_d_%"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new FileRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
        } finally {
            // Runs on success and on error alike, so the cursor is closed even when the list comes
            // back partial.
            FileDao.closeCursor(cursor);
        }
        return arrayList;
    }

    public final List<FileRecord> loadNotStatus64() {
        Cursor cursor = null;
        ArrayList<FileRecord> arrayList = new ArrayList<>();
        try {
            // The column's INTEGER affinity turns the bound text "64" into the number 64; a row
            // whose st is NULL yields NULL here and is left out.
            cursor = super.database.query("f", null, "st!=?", new String[]{"64"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new FileRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
        } finally {
            FileDao.closeCursor(cursor);
        }
        return arrayList;
    }

    public final List<String> getTopFileNames() {
        Cursor query = null;
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            // Returns at most ten names, highest v_c first, and skips zero, negative or NULL
            // counts; counts 5, 0 and 9 give the names for 9, then 5.
            query = super.database.query("f", new String[]{"f_n"}, "v_c>0", null, null, null, "v_c DESC", "10");
            if (query != null && query.moveToFirst()) {
                do {
                    arrayList.add(query.getString(0));
                } while (query.moveToNext());
            }
        } catch (Exception exception) {
        } finally {
            FileDao.closeCursor(query);
        }
        return arrayList;
    }

    public final List<FileRecord> loadExcludingRs() {
        Cursor cursor = null;
        List<FileRecord> list;
        ArrayList<FileRecord> arrayList = new ArrayList<>();
        try {
            // The complement of loadRs, except that rows with a null name fall in neither list.
            cursor = super.database.query("f", null, "f_n NOT LIKE ?", new String[]{"rs_d_%"}, null, null, null);
            if (cursor != null) {
                list = arrayList;
                if (cursor.moveToFirst()) {
                    do {
                        arrayList.add(new FileRecord(cursor));
                    } while (cursor.moveToNext());
                    list = arrayList;
                }
            } else {
                list = arrayList;
            }
        } catch (Exception exception) {
            list = arrayList;
        } finally {
            FileDao.closeCursor(cursor);
        }
        return list;
    }

    public final boolean exists(FileRecord fileRecord) {
        Cursor cursor = null;
        try {
            // Any row with this name counts, and an error reports false, which makes save and
            // saveAll insert rather than update.
            cursor = super.database.query("f", new String[]{"_id"}, "f_n=?", new String[]{fileRecord.name}, null, null, null);
            return cursor != null && cursor.moveToFirst();
        } catch (Exception exception) {
            return false;
        } finally {
            FileDao.closeCursor(cursor);
        }
    }


    public final void update(FileRecord fileRecord) {
        ContentValues contentValues = fileRecord.toValues();
        // Writes to every row sharing the record's name and takes no lock itself.
        super.database.update("f", contentValues, "f_n=?", new String[]{fileRecord.name});
    }

    public final void saveAll(List<FileRecord> list) {
        // Null or empty input returns before any lock or transaction is taken.
        if (list == null || list.isEmpty()) {
            return;
        }
        synchronized (FileDao.class) {
            try {
                super.database.beginTransaction();
                Iterator<FileRecord> iterator = list.iterator();
                while (iterator.hasNext()) {
                    FileRecord fileRecord = iterator.next();
                    // An existing row with the same name is overwritten; otherwise a new row is
                    // added.
                    if (exists(fileRecord)) {
                        update(fileRecord);
                        continue;
                    }

                    super.database.insert("f", null, fileRecord.toValues());
                }
                // Reached only if every record was written; otherwise the transaction ends
                // unmarked and every insert and update of the batch is rolled back.
                super.database.setTransactionSuccessful();
                return;
            } catch (Exception exception) {
            } finally {
                super.endTransactionQuietly();
            }
        }

    }

    public final void save(FileRecord fileRecord) {
        if (fileRecord == null) {
            return;
        }
        synchronized (FileDao.class) {
            try {
                super.database.beginTransaction();
                if (exists(fileRecord)) {
                    update(fileRecord);
                } else {
                    super.database.insert("f", null, fileRecord.toValues());
                }
                super.database.setTransactionSuccessful();
            } catch (Exception exception) {
            } finally {
                super.endTransactionQuietly();
            }
        }

    }

    /**
     * Adds each map value to the stored v_c of the row with that name, so v_c 3 plus value 2 gives
     * 5; names without a row are skipped.
     */
    public final void addCounts(Map<String, Integer> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        synchronized (FileDao.class) {
            try {
                super.database.beginTransaction();
                Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    String key = entry.getKey();
                    // A null count throws here, outside the inner catch, so it stops the loop and
                    // the whole batch is rolled back.
                    int value = entry.getValue().intValue();
                    Cursor cursor = null;
                    try {
                        cursor = super.database.query("f", new String[]{"v_c"}, "f_n=?", new String[]{key}, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            // The read and the write both happen under the class lock and in one
                            // transaction, so concurrent addCounts calls cannot lose an increment.
                            int currentCount = cursor.getInt(0);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("v_c", currentCount + value);
                            super.database.update("f", contentValues, "f_n=?", new String[]{key});
                        }
                    } catch (Exception exception) {
                    } finally {
                        FileDao.closeCursor(cursor);
                    }
                }
                // Query or update errors for one name are caught inside the loop, so the batch
                // still commits with the other names.
                super.database.setTransactionSuccessful();
                return;
            } catch (Exception exception) {
            } finally {
                super.endTransactionQuietly();
            }
        }
        
    }

    /** The files other than the "rs_d_" ones (see loadExcludingRs). */
    public final List<FileRecord> getFiles() {
        return loadExcludingRs();
    }

    /** The "rs_d_" files (see loadRs). */
    public final List<FileRecord> getAllFiles() {
        return loadRs();
    }

    /** The files not yet downloaded (status other than 64). */
    public final List<FileRecord> getPendingFiles() {
        return loadNotStatus64();
    }

    /** The most read file names (see getTopFileNames). */
    public final List<String> getFileNames() {
        return getTopFileNames();
    }

    public final void saveFiles(List<FileRecord> files) {
        saveAll(files);
    }

    public final void insertFile(FileRecord file) {
        save(file);
    }

    public final void updateCounts(Map<String, Integer> counts) {
        addCounts(counts);
    }

    /**
     * Ends the current transaction only if one is open, and never throws.
     */
    public final void endTransaction() {
        endTransactionQuietly();
    }
}
