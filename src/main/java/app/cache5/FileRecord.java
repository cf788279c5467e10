package app.cache5;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

import app.cache.util.AppFacade;

/**
 * A row of the cloud file table "f" (see FileTableMigration): the file's name and full name, size,
 * status, where it is downloaded from with its digest (id) and size, how often it was read, its module
 * data and extra text. The files a cloud reply publishes come as such records too ({@link Record}):
 * each is downloaded to {@link #getFile()}, where the app's cloud files live (FileStore).
 */
public final class FileRecord {
    public String name;
    /** The name again, under the name some callers read. */
    public String fileName;
    public String fullName;
    public long size;
    public int status;
    public String url;
    /** The MD5 of the file's contents. */
    public String id;
    public long downloadSize;
    public int visitCount;
    public String moduleData;
    public String extra;
    public long publishTime;
    /** When the reply that named the file was read (elapsed realtime). */
    public long startTime;
    public int priority;
    /** Where the downloaded file was put. */
    public String path;

    public FileRecord(String name, String id, String url, long publishTime, int status) {
        this.name = name;
        this.fileName = name;
        this.id = id;
        this.url = url;
        this.publishTime = publishTime;
        this.status = status;
    }

    public FileRecord(Record record, long startTime) {
        this(record.getName(), record.getId(), record.getUrl(), record.getPublishTime(), 0);
        this.priority = record.getPriority();
        this.startTime = startTime;
    }

    public FileRecord(Cursor cursor) {
        name = string(cursor, "f_n");
        fileName = name;
        fullName = string(cursor, "f_f_n");
        size = number(cursor, "fs");
        status = (int) number(cursor, "st");
        url = string(cursor, "d_u");
        id = string(cursor, "d_m");
        downloadSize = number(cursor, "d_s");
        visitCount = (int) number(cursor, "v_c");
        moduleData = string(cursor, "m_d");
        extra = string(cursor, "a");
    }

    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("f_n", name);
        values.put("f_f_n", fullName);
        values.put("fs", size);
        values.put("st", status);
        values.put("d_u", url);
        values.put("d_m", id);
        values.put("d_s", downloadSize);
        values.put("v_c", visitCount);
        values.put("m_d", moduleData);
        values.put("a", extra);
        return values;
    }

    /** The MD5 the downloaded file must have: the id. */
    public String getHash() {
        return id;
    }

    /** The app's copy of the file. */
    public File getFile() {
        return FileStore.getFile(AppFacade.getContext(), name);
    }

    /** Where a finished download is moved: the app's copy. */
    public File targetFile() {
        return getFile();
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }
}
