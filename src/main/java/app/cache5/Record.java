package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** A file the cloud config server publishes (FlatBuffers table): name, MD5, URL, publish time, priority. */
public final class Record extends Table {
    public Record init(int bbPos, ByteBuffer buffer) {
        __reset(bbPos, buffer);
        return this;
    }

    public String getName() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getId() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getUrl() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public long getPublishTime() {
        int o = __offset(10);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public int getPriority() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }
}
