package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The cloud config server's reply to a report (FlatBuffers root table): a status, the refresh
 * period in minutes, the failure count the app keeps, the server's time, the files it publishes
 * ({@link Record}) and the module entries ({@link RecordTable2}).
 */
public final class PageList extends Table {
    public static PageList getRoot(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        PageList root = new PageList();
        root.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return root;
    }

    /** Makes sure the reply starts with a readable table: an empty reply fails here, not midway. */
    public void skipHeader() {
        if (bb.limit() - bb_pos < 4) {
            throw new IllegalArgumentException("empty cloud reply");
        }
    }

    public short getStatus() {
        int o = __offset(4);
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public short getPeriod() {
        int o = __offset(6);
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public int getFailCount() {
        int o = __offset(8);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public long getServerTime() {
        int o = __offset(10);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public int getRecordCount() {
        int o = __offset(12);
        return o != 0 ? __vector_len(o) : 0;
    }

    public Record getRecord(int i) {
        int o = __offset(12);
        return o != 0 ? new Record().init(__indirect(__vector(o) + i * 4), bb) : null;
    }

    public int getEntriesLength() {
        int o = __offset(14);
        return o != 0 ? __vector_len(o) : 0;
    }

    public RecordTable2 getEntry(int i) {
        int o = __offset(14);
        return o != 0 ? new RecordTable2().init(__indirect(__vector(o) + i * 4), bb) : null;
    }
}
