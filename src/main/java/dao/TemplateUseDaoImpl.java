package dao;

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
import app.config.loader.model.db.entity.TemplateUseRecord;

public final class TemplateUseDaoImpl implements DownloadTask {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TemplateUseRecord> __insertionAdapterOfTemplateUseRecord;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByTemplateId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteInvalid;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TemplateUseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateUseRecord = new EntityInsertionAdapter<TemplateUseRecord>(__db) {
      @Override
      public String createQuery() {
        return StringDecryptor.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateUseRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getTemplateId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoverUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailUrl());
        }
        if (value.getZipUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZipUrl());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalPath());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMd5());
        }
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getProgress());
        stmt.bindLong(11, value.getCreateTime());
        if (value.getRemark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemark());
        }
      }
    };
    // The update adapter is created but never stored or used.
    new EntityDeletionOrUpdateAdapter<TemplateUseRecord>(__db) {
      @Override
      public String createQuery() {
        return StringDecryptor.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateUseRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getTemplateId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoverUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailUrl());
        }
        if (value.getZipUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZipUrl());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalPath());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMd5());
        }
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getProgress());
        stmt.bindLong(11, value.getCreateTime());
        if (value.getRemark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemark());
        }
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByTemplateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecryptor.decode("");
        return StringDecryptor.decode("");
      }
    };
    this.__preparedStmtOfDeleteInvalid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecryptor.decode("");
        return StringDecryptor.decode("");
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecryptor.decode("");
        return StringDecryptor.decode("");
      }
    };
  }

  @Override
  public void insert(final TemplateUseRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateUseRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTemplateId(final String templateId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTemplateId.acquire();
    int _argIndex = 1;
    if (templateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, templateId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTemplateId.release(_stmt);
    }
  }

  @Override
  public void deleteInvalid() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvalid.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInvalid.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TemplateUseRecord> getRecentRecords(final int max) {
    final String _sql = StringDecryptor.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecryptor.decode(""), 1);
    _statement.bindLong(1, max);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<TemplateUseRecord> _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(""));
      _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTemplateId = _cursor.isNull(_cursorIndexOfTemplateId) ? null : _cursor.getString(_cursorIndexOfTemplateId);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpCoverUrl = _cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl);
        final String _tmpThumbnailUrl = _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl);
        final String _tmpZipUrl = _cursor.isNull(_cursorIndexOfZipUrl) ? null : _cursor.getString(_cursorIndexOfZipUrl);
        final String _tmpLocalPath = _cursor.isNull(_cursorIndexOfLocalPath) ? null : _cursor.getString(_cursorIndexOfLocalPath);
        final String _tmpMd5 = _cursor.isNull(_cursorIndexOfMd5) ? null : _cursor.getString(_cursorIndexOfMd5);
        final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpRemark = _cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark);
        _result.add(new TemplateUseRecord(_tmpId, _tmpTemplateId, _tmpName, _tmpCoverUrl, _tmpThumbnailUrl,
            _tmpZipUrl, _tmpLocalPath, _tmpMd5, _tmpStatus, _tmpProgress, _tmpCreateTime, _tmpRemark));
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
