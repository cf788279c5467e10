package app.net.stream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes every byte XOR-ed with a key byte. */
public class XorOutputStream extends FilterOutputStream {
    private final byte key;

    public XorOutputStream(OutputStream out, byte key) {
        super(out);
        this.key = key;
    }

    @Override
    public void write(int b) throws IOException {
        out.write((b ^ key) & 0xff);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        byte[] encoded = new byte[len];
        for (int i = 0; i < len; i++) {
            encoded[i] = (byte) (b[off + i] ^ key);
        }
        out.write(encoded, 0, len);
    }
}
