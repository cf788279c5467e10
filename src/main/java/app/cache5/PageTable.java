/*
 * Supplies, through getTag, the CREATE TABLE IF NOT EXISTS statement for table aa, whose p column
 * is UNIQUE; migrate has an empty body.
 */
package app.cache5;

import android.database.sqlite.SQLiteDatabase;

public final class PageTable implements DbMigration {
    @Override
    public String getTag() {
        return "CREATE TABLE IF NOT EXISTS aa (_id INTEGER PRIMARY KEY," +
                "p TEXT UNIQUE," +
                "vn TEXT," +
                "vc INTEGER," +
                "d_u TEXT," +
                "d_m TEXT," +
                "d_s INTEGER," +
                "m_d TEXT," +
                "t1 TEXT," +
                "t2 TEXT," +
                "i_u TEXT," +
                "b TEXT," +
                "a TEXT," +
                "f INTEGER," +
                "ts INTEGER," +
                "n_i_u TEXT," +
                "n_t1 TEXT," +
                "n_t2 TEXT," +
                "a_l TEXT," +
                "a_i TEXT," +
                "s INTEGER" +
                ");";
    }

    /**
     * Does nothing for any version pair, so the table keeps the columns given by getTag.
     */
    @Override
    public void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
