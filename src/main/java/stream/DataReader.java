package stream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads the big-endian header fields at the start of a reply, then hands on the rest. */
public final class DataReader {
    private final ByteBuffer buffer;

    public DataReader(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
    }

    public short readShort() throws IOException {
        if (buffer.remaining() < 2) {
            throw new IOException("reply too short");
        }
        return buffer.getShort();
    }

    /** What follows the fields read so far. */
    public ByteBuffer remaining() {
        return buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
    }
}
