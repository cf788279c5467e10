/*
 * Holds the database for the DAO subclasses and gives them two helpers that end a transaction and
 * close a cursor without throwing, so both can run from finally blocks.
 */
package app.cache5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.cache.util.common.ResourceHelper;

public abstract class BaseDao {
    public final SQLiteDatabase database;
    /** The same database, under the name some callers use. */
    public final SQLiteDatabase db;

    public BaseDao(SQLiteDatabase database) {
        this.database = database;
        this.db = database;
    }

    public final void endTransactionQuietly() {
        try {
            // Ends only an open transaction, and errors are swallowed so a cleanup failure never
            // replaces the caller's result.
            if (this.database.inTransaction()) {
                this.database.endTransaction();
            }
        } catch (Exception ignored) {
        }
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            ResourceHelper.closeCursor(cursor);
            return;
        }
        try {
            cursor.close();
        } catch (Exception ignored) {
        }
    }
}
