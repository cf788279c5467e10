package org.lorvaria.mediation.am.flatbuffer.utils;

import java.io.ByteArrayOutputStream;

/** Keeps every byte written XOR-masked with {@code mask}, the frame body's wire form. */
public class XORByteArrayOutputStream extends ByteArrayOutputStream {
    private final byte mask;

    public XORByteArrayOutputStream(int size, byte mask) {
        super(Math.max(size, 32));
        this.mask = mask;
    }

    @Override
    public synchronized void write(int b) {
        super.write(b ^ mask);
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) {
        for (int i = 0; i < len; i++) {
            write(b[off + i]);
        }
    }
}
