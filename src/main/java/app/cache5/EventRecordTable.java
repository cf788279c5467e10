/*
 * Reads one FlatBuffers table record of eight optional fields (strings, a flag byte, an int and a
 * long), each found through the record's vtable by a fixed slot offset. An absent field yields
 * null for strings and 0 for numbers.
 */
package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class EventRecordTable extends Table {

    public final String getKey() {
        // Offsets step by 2 from 4 per field slot, so 14 is slot 5; __offset returns 0 when this
        // record does not store that slot.
        int off = __offset(14);
        return off != 0 ? __string(off + this.bb_pos) : null;
    }

    public final byte getFlag() {
        int off = __offset(6);
        if (off != 0) {
            return this.bb.get(this.bb_pos + off);
        }
        return (byte) 0;
    }

    public final int getNumber() {
        int off = __offset(12);
        if (off != 0) {
            return this.bb.getInt(this.bb_pos + off);
        }
        return 0;
    }

    public final String getSource() {
        int off = __offset(4);
        return off != 0 ? __string(off + this.bb_pos) : null;
    }

    public final String getValue() {
        int off = __offset(16);
        return off != 0 ? __string(off + this.bb_pos) : null;
    }

    public final long getTimeCost() {
        int off = __offset(18);
        if (off != 0) {
            return this.bb.getLong(this.bb_pos + off);
        }
        return 0L;
    }

    public final String getName() {
        int off = __offset(10);
        return off != 0 ? __string(off + this.bb_pos) : null;
    }

    public final String getTarget() {
        int off = __offset(8);
        return off != 0 ? __string(off + this.bb_pos) : null;
    }

    /**
     * Repositions this instance onto the record at _i in _bb and returns it, so one object can be
     * reused across many records.
     */
    public final EventRecordTable init(int _i, ByteBuffer _bb) {
        this.bb_pos = _i;
        this.bb = _bb;
        return this;
    }
}
