package app.schema;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TypedValueTable extends Table {
    public static TypedValueTable getRootAsPicture(ByteBuffer buffer) {
        return assign(buffer, new TypedValueTable());
    }

    /**
     * Sets the buffer to little-endian and finds the root table from the offset at the current
     * position, e.g. position 0 holding 12 gives root 12. The buffer's byte order is changed as a
     * side effect.
     */
    public static TypedValueTable assign(ByteBuffer buffer, TypedValueTable info) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return info.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }

    public int getId() {
        int i = __offset(6);
        return i != 0 ? bb.getInt(i + bb_pos) : 0;
    }

    public Table getValue(Table obj) {
        int i = __offset(12);
        // Returns null when absent; the caller must pick the table type from getValueType.
        return i != 0 ? __union(obj, i + bb_pos) : null;
    }

    public byte getValueType() {
        // Slot 3 holds the union type and slot 4, offset 12, holds the union value; 0 means none.
        int i = __offset(10);
        return i != 0 ? bb.get(i + bb_pos) : 0;
    }

    public TypedValueTable init(int pos, ByteBuffer buffer) {
        // flatbuffers-java 2 reads fields through the vtable that __reset looks up.
        __reset(pos, buffer);
        return this;
    }
}
