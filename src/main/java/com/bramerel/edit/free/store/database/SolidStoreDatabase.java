package com.bramerel.edit.free.store.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.category.room.dao.SolidMaterialDao;
import app.category.room.dao.CategoryDao;
import app.category.room.dao.store.data.DownloadTask;
import app.category.room.dao.SolidMaterial;
import app.ads.camera.module.StringDecryptor;

import SyncState.runtime.Objects2.ConstructorMarker;
import SyncState.runtime.Objects2.Preconditions2;

@Database(entities = {DownloadTask.class, SolidMaterial.class}, exportSchema = false, version = 1)
public abstract class SolidStoreDatabase extends RoomDatabase {
    public static final Companion Companion;
    public static volatile SolidStoreDatabase instance;

    static {
        StringDecryptor.decrypt("");
        Companion = new Companion(null);
    }

    public static final SolidStoreDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(SolidStoreDatabase solidStoreDatabase) {
        instance = solidStoreDatabase;
    }

    public static final class Companion {
        public Companion() {
        }

        public final SolidStoreDatabase buildDatabase(Context context) {
            RoomDatabase build = Room.databaseBuilder(context.getApplicationContext(), SolidStoreDatabase.class, StringDecryptor.decrypt("")).allowMainThreadQueries().build();
            Preconditions2.checkNotNull(build, StringDecryptor.decrypt(""));
            return (SolidStoreDatabase) build;
        }

        public final SolidStoreDatabase getDatabase(Context context) {
            Preconditions2.checkNotNullParameter(context, StringDecryptor.decrypt(""));
            SolidStoreDatabase companion = getInstance();
            if (companion == null) {
                synchronized (this) {
                    companion = SolidStoreDatabase.getInstance();
                    if (companion == null) {
                        companion = SolidStoreDatabase.Companion.buildDatabase(context);
                        Companion companion2 = SolidStoreDatabase.Companion;
                        SolidStoreDatabase.setInstance(companion);
                    }
                }
            }
            return companion;
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    public abstract CategoryDao categoryDao();

    public abstract SolidMaterialDao solidMaterialDao();
}
