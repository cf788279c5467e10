package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** A module entry of a cloud reply (FlatBuffers table) whose data is one text (slot 0). */
public final class RecordTable2 extends Table {
    public RecordTable2 init(int bbPos, ByteBuffer buffer) {
        this.bb_pos = bbPos;
        this.bb = buffer;
        return this;
    }

    public String getData() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }
}
