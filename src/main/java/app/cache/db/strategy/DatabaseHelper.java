package app.cache.db.strategy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ads.camera.module.StringDecryptor;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static DatabaseHelper instance;

    static {
        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");

        StringDecryptor.decode("");
    }

    public DatabaseHelper(Context context) {
        super(context, StringDecryptor.decode(""), null, 3);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) instance = new DatabaseHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        String schemaSql = StringDecryptor.decode("");
        try {
            sqLiteDatabase.execSQL(StringDecryptor.decode(""));
            sqLiteDatabase.execSQL(schemaSql);
        } catch (Exception ignored) {

        }
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
