package app.schema2;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The root table of the analytics SDK's config file: the count it holds (field 0, int). */
public final class Header extends Table {
    /** Reads the root table of {@code buffer}; the buffer is set to little-endian. */
    public static Header parse(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        Header header = new Header();
        header.bb_pos = buffer.getInt(buffer.position()) + buffer.position();
        header.bb = buffer;
        return header;
    }

    public int getCount() {
        int o = __offset(4);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }
}
