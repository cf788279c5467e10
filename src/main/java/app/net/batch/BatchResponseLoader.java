/*
 * Parses a FlatBuffer reply to a batch upload and reports whether the server accepted it. parse
 * delegates to parseResponse, which reads the root status. Only on status 0 with exactly one item
 * does it read that item's success flag, and only a success calls reset on the request.
 */
package app.net.batch;

import android.content.Context;
import android.util.Log;

import java.nio.ByteBuffer;

import app.ads.camera.module.StringDecryptor;
import app.net.parse.FlatBufferParser;
import app.schema.RequestTable;
import app.schema.ResponseTable;

public class BatchResponseLoader extends FlatBufferParser {
    public final BatchRequest request;

    public BatchResponseLoader(Context context, BatchRequest request) {
        super(context);
        this.request = request;
    }

    @Override
    public Object parse(ByteBuffer byteBuffer) {
        return parseResponse(byteBuffer);
    }

    public Boolean parseResponse(ByteBuffer byteBuffer) {
        ResponseTable root = ResponseTable.getRoot(byteBuffer);
        int status = root.getStatus();
        // Status 12 only logs an error; being nonzero, it still ends in the false return below.
        if (status == 12) {
            Log.e(StringDecryptor.decrypt("NitrG0xASw=="), StringDecryptor.decrypt("IBpJHAlBL0snAhNGGQUBBAtKME0TD1o6AwcDSzg="));
        }
        if (status == 0 && root.getItemCount() == 1) {
            RequestTable response = new RequestTable();
            if (root.readInto(response) != null) {
                boolean serverHandled = response.isSuccess();
                response.getTimestamp();
                response.getDeviceId();
                response.getSessionId();
                response.getSize();
                response.getVersion();
                // Reset runs only on a successful reply, so any other reply leaves the request
                // untouched.
                if (serverHandled) {
                    this.request.reset();
                }
                return serverHandled;
            }
        }
        return false;
    }

}
