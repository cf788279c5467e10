package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database that cached pages ({@code app.cache.model.CachedPage}) are kept in, opened once per
 * process. The page table's name and columns are hidden strings of CachedPage, so no table is
 * made here: its queries stop there. Null is handed out when the database can't be opened.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "page_cache.db", null, 1);
    }

    private static synchronized DatabaseHelper get(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static SQLiteDatabase getDatabase(Context context) {
        try {
            return get(context).getReadableDatabase();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static SQLiteDatabase getWritableDatabase(Context context) {
        try {
            return get(context).getWritableDatabase();
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
