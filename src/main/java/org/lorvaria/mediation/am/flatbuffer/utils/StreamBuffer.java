package org.lorvaria.mediation.am.flatbuffer.utils;

import java.util.zip.CRC32;

/**
 * A frame being written: 9 header bytes reserved at the start, then the body, XOR-masked with
 * {@code mask} as it is written, with the CRC32 of the masked body kept as it grows.
 */
public class StreamBuffer extends XORByteArrayOutputStream {
    public static final int HEADER_SIZE = 9;
    private final CRC32 crc32 = new CRC32();

    public StreamBuffer(int size, byte mask) {
        super(size + HEADER_SIZE, mask);
        count = HEADER_SIZE;
    }

    @Override
    public synchronized void write(int b) {
        super.write(b);
        crc32.update(buf[count - 1]);
    }

    /** The backing array: header, then body; its length may exceed {@link #size()}. */
    public byte[] getBuffer() {
        return buf;
    }

    public int bodySize() {
        return count - HEADER_SIZE;
    }

    public long getCRC32() {
        return crc32.getValue();
    }
}
