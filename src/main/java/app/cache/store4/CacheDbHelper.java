package app.cache.store4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.camera.module.StringDecryptor;

public class CacheDbHelper extends SQLiteOpenHelper {
    public static final String TAG = StringDecryptor.decode("");

    // 数据库名
    private static final String DATABASE_NAME = StringDecryptor.decode("");

    // 数据库版本
    private static final int DATABASE_VERSION = 2;

    // db.execSQL()一次只能执行一条SQL语句

    // 创建表
    public static final String CREATE_TABLE_SQL = StringDecryptor.decode("");

    // 删除表
    public static final String DROP_TABLE_SQL = StringDecryptor.decode("");

    /**
     * 使用volatile修饰实例变量
     */
    public static volatile CacheDbHelper instance = null;

    public CacheDbHelper(@Nullable Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @NonNull
    public static CacheDbHelper getInstance(@NonNull Context context) {
        if (instance != null) {
            return instance;
        }
        // 双重校验锁
        synchronized (CacheDbHelper.class) {
            if (instance == null) {
                // 防止内存泄漏，引用application主要用来创建数据库连接
                instance = new CacheDbHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * 这个方法当SQLiteDatabase第一次被创建时调用该方法，主要创建表结构。
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(CREATE_TABLE_SQL);
        } catch (Throwable e) {
            Log.w(TAG, StringDecryptor.decode(""), e);
        }
    }

    /**
     * 这个方法当数据库版本降级时调用该方法，降级时按升级的方式处理表和数据。
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 降级
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * 这个方法当数据库版本修改时调用该方法，升级时，需要将表和数据都做相应的处理。
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 先删表，再建表
        db.execSQL(DROP_TABLE_SQL);
        onCreate(db);
    }
}
