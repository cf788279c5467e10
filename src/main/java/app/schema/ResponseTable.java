package app.schema;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A batch answer: its status (slot 0) and one result table per request (slot 1). */
public final class ResponseTable extends Table {
    public static ResponseTable getRoot(ByteBuffer bb) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        ResponseTable table = new ResponseTable();
        table.__reset(bb.getInt(bb.position()) + bb.position(), bb);
        return table;
    }

    public int getStatus() {
        int o = __offset(4);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public int getItemCount() {
        int o = __offset(6);
        return o != 0 ? __vector_len(o) : 0;
    }

    /** Points the table at the first result; null when there is none. */
    public RequestTable readInto(RequestTable table) {
        int o = __offset(6);
        if (o == 0 || __vector_len(o) == 0) {
            return null;
        }
        return table.__assign(__indirect(__vector(o)), bb);
    }
}
