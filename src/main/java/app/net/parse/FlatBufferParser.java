package app.net.parse;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;

import okhttp3.Response;

import app.net.HttpResult;

/** Reads a flatbuffer answer: a successful answer's body goes to parse; any other answer gives code -2. */
public abstract class FlatBufferParser extends BaseRequest<Object> {
    public final Context context;

    public FlatBufferParser(Context context) {
        this.context = context;
    }

    public abstract Object parse(ByteBuffer byteBuffer);

    @Override
    public HttpResult<Object> parser(Response response) throws IOException {
        if (response == null || !response.isSuccessful() || response.body() == null) {
            return new HttpResult<>(-2, response == null ? 0 : response.code());
        }
        return new HttpResult<>(parse(ByteBuffer.wrap(response.body().bytes())));
    }
}
