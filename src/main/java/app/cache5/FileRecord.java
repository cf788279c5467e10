package app.cache5;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A row of the cloud file table "f" (see AdEventListener): the file's name and full name, size,
 * status, where it is downloaded from with its digest and size, how often it was read, its module
 * data and extra text.
 */
public final class FileRecord {
    public String name;
    public String fullName;
    public long size;
    public int status;
    public String url;
    public String md5;
    public long downloadSize;
    public int visitCount;
    public String moduleData;
    public String extra;

    public FileRecord(Cursor cursor) {
        name = string(cursor, "f_n");
        fullName = string(cursor, "f_f_n");
        size = number(cursor, "fs");
        status = (int) number(cursor, "st");
        url = string(cursor, "d_u");
        md5 = string(cursor, "d_m");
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
        values.put("d_m", md5);
        values.put("d_s", downloadSize);
        values.put("v_c", visitCount);
        values.put("m_d", moduleData);
        values.put("a", extra);
        return values;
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
