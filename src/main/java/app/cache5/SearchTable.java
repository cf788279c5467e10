package app.cache5;

import android.database.sqlite.SQLiteDatabase;

/** The module table "m_t" (MetaDao). */
public final class SearchTable implements DbMigration {
    @Override
    public String getTag() {
        return "CREATE TABLE IF NOT EXISTS m_t (_id INTEGER PRIMARY KEY,m_n TEXT UNIQUE,c3 INTEGER,d TEXT,l_s_t INTEGER,m_i INTEGER);";
    }

    @Override
    public void migrate(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
