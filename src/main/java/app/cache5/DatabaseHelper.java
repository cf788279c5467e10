package app.cache5;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import app.cache.util.AppFacade;

/** The cloud cache database: each migration creates its table and changes it between versions. */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final int VERSION = 2;

    private final List<DbMigration> migrations;

    public DatabaseHelper(List<DbMigration> migrations, String name) {
        super(AppFacade.getContext(), name, null, VERSION);
        this.migrations = migrations;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DbMigration migration : migrations) {
            db.execSQL(migration.getTag());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (DbMigration migration : migrations) {
            db.execSQL(migration.getTag());
            migration.migrate(db, oldVersion, newVersion);
        }
    }

    /** The database for reading, or null when it cannot be opened. */
    public SQLiteDatabase openReadable() {
        try {
            return getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    /** The database for writing, or null when it cannot be opened. */
    public SQLiteDatabase openWritable() {
        try {
            return getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
