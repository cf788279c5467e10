package app.net.batch;

import com.google.flatbuffers.FlatBufferBuilder;

import app.net.stream.XorOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Request whose body is a flatbuffer built by writeFields, then passed through a stream chosen by
 * isCompressed.
 */
public abstract class FlatBufferRequest extends ReportParams {
    public abstract void writeFields(FlatBufferBuilder builder);

    @Override
    public boolean isCompressed() {
        return false;
    }

    @Override
    public final byte[] toBytes() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        writeFields(builder);
        // The builder fills its buffer from the end, so the finished bytes start at position() and
        // run for offset() bytes.
        ByteBuffer b = builder.dataBuffer();
        int len = b.position();
        byte[] bytes = b.array();
        int offset = builder.offset();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        FilterOutputStream cs;
        if (isCompressed()) {
            cs = new FilterOutputStream(os);
        } else {
            // Only the uncompressed branch wraps the output in the XOR stream with key 127.
            cs = new XorOutputStream(os, (byte) 127);
        }
        try {
            cs.write(bytes, len, offset);
            cs.flush();
            byte[] toByteArray = os.toByteArray();
            return toByteArray;
        } catch (IOException e) {
            // A write failure returns null rather than throwing, so callers must check for null.
            return null;
        } finally {
            try {
                cs.close();
            } catch (IOException e2) {
            }
        }
    }
}
