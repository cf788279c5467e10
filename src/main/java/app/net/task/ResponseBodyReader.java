package app.net.task;

import java.nio.charset.Charset;

import app.login.callback.ThrowingConverter;
import app.ads.camera.module.StringDecryptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

public abstract class ResponseBodyReader implements ThrowingConverter<Request, Response> {

    @Override
    public Response convertResponse(Response value) throws Exception {
        if (value == null) {
            parseBody(null);
            return null;
        }
        BufferedSource source = value.body().source();
        Buffer buffer = null;
        try {
            source.request(Long.MAX_VALUE);
            buffer = source.buffer();
            Buffer clone = buffer.clone();
            String body = clone.readString(Charset.forName(StringDecryptor.decrypt("")));
            parseBody(body);
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }
        return value;
    }

    public String parseBody(String value) throws Exception {
        return fallback(value);
    }

    /** The request as sent; a subclass adds its headers (null stops the request). */
    public Request sign(Request request) {
        return request;
    }

    @Override
    public Request convertRequest(Request input) throws Exception {
        return sign(input);
    }

    /** Reads the answer's body; nothing by default. */
    public String fallback(String value) {
        return null;
    }
}
