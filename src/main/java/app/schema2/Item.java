package app.schema2;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The root table of the analytics SDK's channel file: the server address, version and channel,
 * then the same three for an app without the host package (fields 0-5, strings).
 */
public final class Item extends Table {
    /** Reads the root table of {@code buffer}; the buffer is set to little-endian. */
    public static Item parse(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        Item item = new Item();
        item.bb_pos = buffer.getInt(buffer.position()) + buffer.position();
        item.bb = buffer;
        return item;
    }

    public String getUrl() {
        return string(4);
    }

    public String getVersion() {
        return string(6);
    }

    public String getChannel() {
        return string(8);
    }

    public String getAltUrl() {
        return string(10);
    }

    public String getAltVersion() {
        return string(12);
    }

    public String getAltChannel() {
        return string(14);
    }

    private String string(int vtableOffset) {
        int o = __offset(vtableOffset);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
