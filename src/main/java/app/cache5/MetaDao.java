package app.cache5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The module table "m_t" (see SearchTable): one row a cloud module, its name stored encoded. */
public final class MetaDao extends BaseDao {
    public MetaDao(SQLiteDatabase database) {
        super(database);
    }

    public List<ModuleRecord> getModules() {
        List<ModuleRecord> modules = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("m_t", null, null, null, null, null, "m_i");
            while (cursor != null && cursor.moveToNext()) {
                modules.add(new ModuleRecord(ModuleRecord.Codec.decode(cursor.getString(cursor.getColumnIndexOrThrow("m_n"))),
                        cursor.getInt(cursor.getColumnIndexOrThrow("c3")),
                        cursor.getString(cursor.getColumnIndexOrThrow("d")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("l_s_t")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("m_i"))));
            }
        } catch (Exception ignored) {
            // what was read stays
        } finally {
            closeCursor(cursor);
        }
        return modules;
    }

    /** The first module, or null. */
    public ModuleRecord getModule() {
        List<ModuleRecord> modules = getModules();
        return modules.isEmpty() ? null : modules.get(0);
    }

    /** The first module's name, or null. */
    public String getModuleName() {
        ModuleRecord module = getModule();
        return module == null ? null : module.name;
    }

    public void insertAll(List<ModuleRecord> modules) {
        synchronized (MetaDao.class) {
            try {
                database.beginTransaction();
                for (ModuleRecord module : modules) {
                    database.insertWithOnConflict("m_t", null, module.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
                // rolled back
            } finally {
                endTransactionQuietly();
            }
        }
    }

    /** The table holds just these modules afterwards. */
    public void replaceAll(List<ModuleRecord> modules) {
        synchronized (MetaDao.class) {
            try {
                database.beginTransaction();
                database.delete("m_t", null, null);
                for (ModuleRecord module : modules) {
                    database.insert("m_t", null, module.toContentValues());
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
                // rolled back
            } finally {
                endTransactionQuietly();
            }
        }
    }

    /** The named modules (stored names) lost items: their last sync is cleared, so the next one fetches them whole. */
    public void updateModules(Set<String> storedNames) {
        ContentValues values = new ContentValues();
        values.put("l_s_t", 0);
        for (String name : storedNames) {
            try {
                database.update("m_t", values, "m_n=?", new String[]{name});
            } catch (Exception ignored) {
                // the next module
            }
        }
    }
}
