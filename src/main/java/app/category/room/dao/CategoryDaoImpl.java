package app.category.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.camera.module.StringDecryptor;

public final class CategoryDaoImpl implements CategoryDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<SolidCategory> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SolidCategory> updateAdapter;

    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SolidCategory>(database) {
            @Override
            public String createQuery() {
                return StringDecryptor.decrypt("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SolidCategory entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getChildId());
                statement.bindLong(3, entity.getParentId());
                if (entity.getChildName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChildName());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIcon());
                }
                if (entity.getBanner() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBanner());
                }
                if (entity.getTopicAuthor() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTopicAuthor());
                }
                statement.bindLong(8, entity.getTime());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SolidCategory>(database) {
            @Override
            public String createQuery() {
                return StringDecryptor.decrypt("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SolidCategory entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getChildId());
                statement.bindLong(3, entity.getParentId());
                if (entity.getChildName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChildName());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIcon());
                }
                if (entity.getBanner() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBanner());
                }
                if (entity.getTopicAuthor() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTopicAuthor());
                }
                statement.bindLong(8, entity.getTime());
                statement.bindLong(9, entity.getId());
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecryptor.decrypt("");
                return StringDecryptor.decrypt("");
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(SolidCategory model) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(SolidCategory model) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<SolidCategory> getByParentId(long parentId) {
        StringDecryptor.decrypt("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                StringDecryptor.decrypt(""), 1);
        query.bindLong(1, parentId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            int childIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            int parentIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            int childNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            int iconIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            int bannerIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            int authorIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            int timeIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            int sortOrderIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
            int typeIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
            List<SolidCategory> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIdx);
                long childId = cursor.getLong(childIdIdx);
                long pId = cursor.getLong(parentIdIdx);
                String childName = cursor.isNull(childNameIdx) ? null : cursor.getString(childNameIdx);
                String icon = cursor.isNull(iconIdx) ? null : cursor.getString(iconIdx);
                String banner = cursor.isNull(bannerIdx) ? null : cursor.getString(bannerIdx);
                String author = cursor.isNull(authorIdx) ? null : cursor.getString(authorIdx);
                long time = cursor.getLong(timeIdx);
                SolidCategory category = new SolidCategory(id, childId, pId, childName, icon, banner, author, time);
                category.setSortOrder(cursor.getInt(sortOrderIdx));
                category.setTypeId(cursor.getInt(typeIdIdx));
                list.add(category);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
