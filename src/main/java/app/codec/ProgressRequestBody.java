package app.codec;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 带上传进度回调的 RequestBody。
 */
public final class ProgressRequestBody extends RequestBody {

    public final MultipartBody body;
    public final Function2<Long, Long, Unit> listener;
    public long written;

    public ProgressRequestBody(MultipartBody requestBody, Function2<? super Long, ? super Long, Unit> progress) {
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        this.body = requestBody;
        this.listener = (Function2<Long, Long, Unit>) progress;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    /**
     * Wraps the sink so every chunk the multipart body writes reports progress before being
     * forwarded.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // Read once per write so each callback receives the same total.
        long contentLength = this.contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                Intrinsics.checkNotNullParameter(source, "source");
                // written accumulates across calls to writeTo. If the body is written twice,
                // progress keeps growing past contentLength.
                written += byteCount;
                ProgressRequestBody parent = ProgressRequestBody.this;
                if (parent.listener != null) {
                    // The callback runs before the chunk is forwarded, with bytes written so far
                    // and the total length.
                    listener.invoke(written, contentLength);
                }
                super.write(source, byteCount);
            }
        });
        body.writeTo(bufferedSink);
        // Flushing pushes any bytes still held in the Okio buffer into the underlying sink.
        bufferedSink.flush();
    }
}
