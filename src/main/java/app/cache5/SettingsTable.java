package app.cache5;

import android.database.sqlite.SQLiteDatabase;

/** The key-value table "a" of the modules' items (KeyValueStore, CacheRecord). */
public final class SettingsTable implements DbMigration {
    @Override
    public String getTag() {
        return "CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY,k TEXT,v BLOB,m_n TEXT,ut INTEGER,v_c INTEGER);";
    }

    @Override
    public void migrate(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
