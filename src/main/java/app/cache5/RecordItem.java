package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** One entry of a record table's "records" vector (FlatBuffers table). */
public final class RecordItem extends Table {
    public RecordItem init(int bbPos, ByteBuffer buffer) {
        this.bb_pos = bbPos;
        this.bb = buffer;
        return this;
    }
}
