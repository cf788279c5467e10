/*
 * Reads one FlatBuffers table from a ByteBuffer: name, an int vector, a count, a code, a vector of
 * RecordItem tables and a time, at vtable slots 4 to 14. A field missing from the buffer yields 0,
 * or null for getName and getRecord.
 */
package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class RecordTable extends Table {
    /**
     * No bounds check: i must be below getValuesLength, since each element is read 4 bytes past
     * the previous one from the vector start.
     */
    public final int getValue(int i) {
        int offset = __offset(6);
        return offset != 0 ? bb.getInt(__vector(offset) + i * 4) : 0;
    }

    public final short getCode() {
        int offset = __offset(10);
        return offset != 0 ? bb.getShort(offset + bb_pos) : 0;
    }

    public final String getName() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public final long getTime() {
        int offset = __offset(14);
        return offset != 0 ? bb.getLong(offset + bb_pos) : 0;
    }

    /**
     * Allocates a new RecordItem on every call; the vector holds 4-byte offsets that __indirect
     * follows to each item.
     */
    public final RecordItem getRecord(int i) {
        RecordItem record = new RecordItem();
        int offset = __offset(12);
        if (offset != 0) {
            record.init(__indirect(__vector(offset) + i * 4), bb);
            return record;
        }
        return null;
    }

    public final int getCount() {
        int offset = __offset(8);
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    public final RecordTable init(int bb_pos, ByteBuffer bb) {
        this.bb_pos = bb_pos;
        this.bb = bb;
        return this;
    }

    public final int getRecordLength() {
        int offset = __offset(12);
        return offset != 0 ? __vector_len(offset) : 0;
    }

    public final int getValuesLength() {
        int offset = __offset(6);
        return offset != 0 ? __vector_len(offset) : 0;
    }
}
