package app.cache.data.store.sqlite.adrecord;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ads.camera.module.StringDecryptor;

public class CacheDatabase extends SQLiteOpenHelper {
    public static CacheDatabase instance;

    // Decrypted at class load; the results are not kept.
    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public static CacheDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheDatabase.class) {
                if (instance == null) {
                    instance = new CacheDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public CacheDatabase(Context context) {
        super(context, StringDecryptor.decrypt(""), null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String statement = StringDecryptor.decrypt("");
        try {
            db.execSQL(StringDecryptor.decrypt(""));
            db.execSQL(statement);
        } catch (Exception e) {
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
