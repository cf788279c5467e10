package app.net.request2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.GZIPOutputStream;

import io.BodyWriter;
import okhttp3.MediaType;

/**
 * A binary POST request: a version byte and a format byte, then the payload that the subclass
 * writes in {@link #writeBody}, gzipped when {@link #isCompressed()}, and preceded by its length
 * (4 bytes) when {@link #hasPadding()}.
 */
public abstract class CompressedBodyRequest extends BodyRequest {
    public final Context context;
    public final String url;

    public CompressedBodyRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** The path of the request under the server URL. */
    @Override
    public String getModuleName() {
        return url;
    }

    public abstract byte getVersion();

    public abstract byte getFormat();

    public boolean isCompressed() {
        return false;
    }

    public boolean hasPadding() {
        return false;
    }

    public abstract void writeBody(sink.BodyWriter writer);

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public void writeTo(BodyWriter bodyWriter) throws IOException {
        sink.BodyWriter payload = new sink.BodyWriter();
        writeBody(payload);
        byte[] data = payload.toByteArray();
        if (isCompressed()) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(data);
            }
            data = zipped.toByteArray();
        }
        bodyWriter.write(new byte[]{getVersion(), getFormat()});
        if (hasPadding()) {
            bodyWriter.write(ByteBuffer.allocate(4).putInt(data.length).array());
        }
        bodyWriter.write(data);
    }
}
