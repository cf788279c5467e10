package app.cache5;

import android.content.ContentValues;

import java.nio.charset.StandardCharsets;

/**
 * A cached value of a cloud module (table "a"): its key, value and module, when it was updated and
 * how often it was read. The module name is stored encoded (ModuleRecord.Codec), the value as
 * UTF-8 bytes.
 */
public final class CacheRecord {
    public final String moduleName;
    public final String key;
    public final String value;
    public final long updateTime;
    public int count;

    public CacheRecord(String moduleName, String key, String value, long updateTime) {
        this.moduleName = moduleName;
        this.key = key;
        this.value = value;
        this.updateTime = updateTime;
    }

    /** An item of a cloud reply's module. */
    public CacheRecord(KeyValueTable item, String moduleName, long updateTime) {
        this(moduleName, item.getKey(), item.getValue(), updateTime);
    }

    /** The row's values: k, v, m_n, ut and v_c. */
    public ContentValues getCv() {
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", encode(value));
        values.put("m_n", ModuleRecord.Codec.encode(moduleName));
        values.put("ut", updateTime);
        values.put("v_c", count);
        return values;
    }

    public static byte[] encode(String value) {
        return value == null ? null : value.getBytes(StandardCharsets.UTF_8);
    }

    public static String decode(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
