package com.bramerel.edit.free.store.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.category.room.dao.SolidMaterialDao;
import app.category.room.dao.CategoryDao;
import app.category.room.dao.SolidCategory;
import app.category.room.dao.SolidMaterial;
import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Database(entities = {SolidCategory.class, SolidMaterial.class}, exportSchema = false, version = 1)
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
            Intrinsics.checkNotNull(build, StringDecryptor.decrypt(""));
            return (SolidStoreDatabase) build;
        }

        public final SolidStoreDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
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

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public abstract CategoryDao categoryDao();

    public abstract SolidMaterialDao solidMaterialDao();
}
