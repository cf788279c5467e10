package app.cache5;

import android.database.sqlite.SQLiteDatabase;

public final class FileTableMigration implements DbMigration {
    @Override // app.cache5.DbMigration
    public final String getTag() {
        // Despite the method name, this returns the DDL for the file table "f".
        return "CREATE TABLE IF NOT EXISTS f (_id INTEGER PRIMARY KEY,f_n TEXT,f_f_n TEXT,fs INTEGER,st INTEGER,d_u TEXT,d_m TEXT,d_s INTEGER,v_c INTEGER,m_d TEXT,a TEXT);";
    }

    @Override // app.cache5.DbMigration
    public final void migrate(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Moving from a schema below version 2 to version 2 clears the file table.
        if (oldVersion < 2 && newVersion == 2) {
            database.delete("f", null, null);
        }
    }
}
