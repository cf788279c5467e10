package com.bramerel.edit.free.resource.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.resource.lock.ResourceLock;
import app.resource.lock.ResourceLockDao;

/** The app's record of unlocked resources (templates, stickers, filters unlocked by an ad or a purchase). */
@Database(entities = {ResourceLock.class}, version = 1, exportSchema = false)
public abstract class ResourceDataBase extends RoomDatabase {
    public static final String NAME = "resource_lock.db";
    public static final Companion Companion = new Companion();

    private static volatile ResourceDataBase instance;

    public abstract ResourceLockDao resourceLockDao();

    public static final class Companion {
        public final ResourceDataBase getDatabase(Context context) {
            ResourceDataBase db = instance;
            if (db == null) {
                synchronized (this) {
                    db = instance;
                    if (db == null) {
                        db = Room.databaseBuilder(context.getApplicationContext(), ResourceDataBase.class, NAME).build();
                        instance = db;
                    }
                }
            }
            return db;
        }
    }
}
