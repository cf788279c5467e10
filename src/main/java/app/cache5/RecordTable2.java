package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * A module entry of a cloud reply (FlatBuffers table): its data text (slot 0), version (slot 1),
 * publish time (slot 2) and key-value items (slot 3).
 */
public final class RecordTable2 extends Table {
    public RecordTable2 init(int bbPos, ByteBuffer buffer) {
        __reset(bbPos, buffer);
        return this;
    }

    public String getData() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public String getVersion() {
        int offset = __offset(6);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public long getPublishTime() {
        int offset = __offset(8);
        return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
    }

    public int getItemsLength() {
        int offset = __offset(10);
        return offset != 0 ? __vector_len(offset) : 0;
    }

    public KeyValueTable getItem(int j) {
        int offset = __offset(10);
        return offset != 0 ? new KeyValueTable().init(__indirect(__vector(offset) + j * 4), bb) : null;
    }
}
