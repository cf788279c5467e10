/*
 * Reads a FlatBuffers table in place from a ByteBuffer; each getter looks its field up through the
 * vtable and returns false, 0, 0L or null when the field was not written.
 */
package app.schema;

import com.google.flatbuffers.Table;

public final class RequestTable extends Table {
    public boolean isEnabled() {
        // The argument is the vtable entry position, 4 plus twice the slot, so 4 is slot 0 and 26
        // is slot 11; a result of 0 means the field is absent and the default applies.
        int i = __offset(4);
        return (i == 0 || bb.get(i + bb_pos) == 0) ? false : true;
    }

    public int getCount() {
        int i = __offset(8);
        return i != 0 ? bb.getInt(i + bb_pos) : 0;
    }

    public boolean isSecure() {
        int i = __offset(12);
        return (i == 0 || bb.get(i + bb_pos) == 0) ? false : true;
    }

    public boolean isCompressed() {
        int i = __offset(14);
        return (i == 0 || bb.get(i + bb_pos) == 0) ? false : true;
    }

    public int getId() {
        int i = __offset(6);
        return i != 0 ? bb.getInt(i + bb_pos) : 0;
    }

    public boolean isCached() {
        int i = __offset(10);
        return (i == 0 || bb.get(i + bb_pos) == 0) ? false : true;
    }

    /**
     * Points this object at the table at position i of buffer, so one instance can be reused for
     * many tables instead of allocating per read.
     */
    public RequestTable __assign(int i, java.nio.ByteBuffer buffer) {
        __reset(i, buffer);
        return this;
    }

    // A batch answer's result (see ResponseTable) has these fields after the ones above.
    public boolean isSuccess() {
        int i = __offset(16);
        return i != 0 && bb.get(i + bb_pos) != 0;
    }

    public long getTimestamp() {
        int i = __offset(18);
        return i != 0 ? bb.getLong(i + bb_pos) : 0L;
    }

    public String getDeviceId() {
        int i = __offset(20);
        return i != 0 ? __string(i + bb_pos) : null;
    }

    public String getSessionId() {
        int i = __offset(22);
        return i != 0 ? __string(i + bb_pos) : null;
    }

    public int getSize() {
        int i = __offset(24);
        return i != 0 ? bb.getInt(i + bb_pos) : 0;
    }

    public int getVersion() {
        int i = __offset(26);
        return i != 0 ? bb.getInt(i + bb_pos) : 0;
    }
}
