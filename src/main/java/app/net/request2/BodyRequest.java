package app.net.request2;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import io.BodyWriter;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST request whose body the subclass writes in {@link #writeTo(BodyWriter)}. */
public abstract class BodyRequest extends ApiInterceptor {
    @Nullable
    private byte[] body;

    @Nullable
    public MediaType contentType() {
        return null;
    }

    public abstract void writeTo(BodyWriter bodyWriter) throws IOException;

    @Override
    public void preBuildBody() throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out::write);
        body = out.toByteArray();
    }

    @Override
    public void configRequestBuilder(Request.Builder builder) throws IOException {
        if (body == null) {
            preBuildBody();
        }
        builder.post(RequestBody.create(contentType(), body));
    }
}
