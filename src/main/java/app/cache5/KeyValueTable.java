/*
 * Reads and writes a two-field FlatBuffers table with a key string in slot 0 and a value string in
 * slot 1; the write side returns the table's offset in the builder.
 */
package app.cache5;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class KeyValueTable extends Table {

    public final String getKey() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public final KeyValueTable init(int i, ByteBuffer bb) {
        // flatbuffers-java 2 reads fields through the vtable that __reset looks up.
        __reset(i, bb);
        return this;
    }

    public final String getValue() {
        int offset = __offset(6);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    /** The same as {@link #createKeyValueTable}. */
    public static int createKeyValue(FlatBufferBuilder builder, int key, int value) {
        return createKeyValueTable(builder, key, value);
    }

    public static int createKeyValueTable(FlatBufferBuilder builder, int key, int value) {
        // key and value must be string offsets already made in this builder, since FlatBuffers
        // forbids creating objects while a table is open; the default of 0 drops a zero offset.
        builder.startTable(2);
        builder.addOffset(1, value, 0);
        builder.addOffset(0, key, 0);
        return builder.endTable();
    }
}
