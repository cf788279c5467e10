package app.resource.lock;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import app.ads.camera.module.StringDecoder;

public final class ResourceLockDaoImpl implements ResourceLockDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ResourceLock> __insertionAdapterOfResourceLock;

  public ResourceLockDaoImpl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfResourceLock = new EntityInsertionAdapter<ResourceLock>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceLock value) {
        stmt.bindLong(1, value.getId());
        if (value.getResourceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResourceId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(ResourceLock lock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResourceLock.insert(lock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ResourceLock findByResourceId(String resourceId) {
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final ResourceLock _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _result = new ResourceLock(_tmpId,_tmpResourceId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
