package app.cache5;

import android.database.sqlite.SQLiteDatabase;

/** One table of the cache database: the SQL that creates it (getTag) and how it changes between versions. */
public interface DbMigration {
    String getTag();

    void migrate(SQLiteDatabase database, int oldVersion, int newVersion);
}
