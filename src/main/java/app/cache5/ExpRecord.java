/*
 * Reads one FlatBuffers table once init points it at the table's position in the buffer. Each
 * accessor looks up its slot in the vtable and returns null, 0 or 0L when the slot is absent.
 */
package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ExpRecord extends Table {
    public final ExpRecord init(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public final String fid() {
        // Vtable entries sit at 4 + 2 × slot, so 4 is slot 0, 6 is slot 1, and so on up to 24 for
        // slot 10.
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String lid() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String vid() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final byte wo() {
        int o = __offset(6);
        return o != 0 ? bb.get(o + bb_pos) : 0;
    }

    public final int level() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final String tag() {
        int o = __offset(14);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String name() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final long timestamp() {
        int o = __offset(18);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public final int size() {
        int o = __offset(20);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final String cfg() {
        int o = __offset(24);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Returns a new wrapper on each call, or null when the vector is absent; entry j sits 4 × j
     * bytes into the vector, so j = 2 is at byte 8, and it holds a relative offset that __indirect
     * turns into the table's position.
     */
    public final KeyValueTable items(int j) {
        KeyValueTable obj = new KeyValueTable();
        int o = __offset(22);
        if (o != 0) {
            obj.init(__indirect(__vector(o) + j * 4), bb);
            return obj;
        }
        return null;
    }

    public final int itemsLength() {
        int o = __offset(22);
        return o != 0 ? __vector_len(o) : 0;
    }
}
