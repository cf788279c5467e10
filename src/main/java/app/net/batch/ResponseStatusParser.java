/*
 * Treats an HTTP response as successful only on code 200 and wraps that flag in an HttpResult.
 */
package app.net.batch;

import android.util.Log;

import java.io.IOException;

import okhttp3.Response;

import app.ads.camera.module.StringDecryptor;
import app.net.HttpResult;
import app.net.parse.BaseRequest;

public class ResponseStatusParser extends BaseRequest<Boolean> {
    @Override
    public HttpResult parser(Response response) {
        boolean value = response.code() == 200;
        try {
            // The body is read to its end and discarded; a read failure is logged but does not
            // change the result.
            response.body().string();
        } catch (IOException e) {
            Log.e(StringDecryptor.decrypt("AAZcLUMyA1QlAQgMQAUMExlcJw=="), StringDecryptor.decrypt("EQtLJggTUBk="), e);
        }
        return new HttpResult<>(value);
    }
}
