package sink;

import java.io.ByteArrayOutputStream;

/** Collects the payload of a request body (big-endian numbers, raw bytes) in memory. */
public final class BodyWriter {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void writeShort(int value) {
        bytes.write((value >>> 8) & 0xff);
        bytes.write(value & 0xff);
    }

    public void write(byte[] data) {
        bytes.write(data, 0, data.length);
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
