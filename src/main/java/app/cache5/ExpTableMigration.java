package app.cache5;

import android.database.sqlite.SQLiteDatabase;

/** The experiment table "exp" (TagDao, Tag). */
public final class ExpTableMigration implements DbMigration {
    @Override
    public String getTag() {
        return "CREATE TABLE IF NOT EXISTS exp (_id INTEGER PRIMARY KEY,fid TEXT,lid TEXT,vid TEXT,cfg TEXT,et INTEGER,wo INTEGER);";
    }

    @Override
    public void migrate(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
