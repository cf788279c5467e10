package app.net.parse;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.net.HttpResult;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stream.DataReader;

/**
 * Parser of a binary reply: a version header that the subclass reads, then a FlatBuffers table
 * that it turns into the result.
 */
public abstract class FlatBufferParser extends BaseRequest<Object> {
    public final Context context;

    public FlatBufferParser(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Reads the header fields in front of the table; a reply without a header has none. */
    public void readVersion(DataReader dataReader) throws IOException {
    }

    /** The result read from the table. */
    public abstract Object parse(ByteBuffer buffer);

    @Override
    public HttpResult<Object> parser(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return new HttpResult<>(-1);
        }
        DataReader reader = new DataReader(body.bytes());
        readVersion(reader);
        return new HttpResult<>(parse(reader.remaining()));
    }
}
