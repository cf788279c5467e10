package app.codec;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 在原始输入流之上做轻量级包装，统计读取的字节数。
 */
public class CountingInputStream extends FilterInputStream {

    /**
     * Running total of bytes reported by the wrapped stream.
     */
    public long count = 0L;
    public InputStream input;

    public CountingInputStream(InputStream in) {
        super(in);
        this.input = in;
    }

    @Override
    public int read() throws IOException {
        // Counts one per call, including the call that returns the end marker.
        int retValue = input.read();
        count++;
        return retValue;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skip = input.skip(byteCount);
        count += skip;
        return skip;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // Adds the returned value as is, whatever the wrapped stream reports.
        int retValue = input.read(buffer, byteOffset, byteCount);
        count += retValue;
        return retValue;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int retValue = input.read(buffer);
        count += retValue;
        return retValue;
    }
}
