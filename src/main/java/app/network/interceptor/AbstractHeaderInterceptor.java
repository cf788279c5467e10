package app.network.interceptor;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.ads.camera.module.StringDecryptor;

import app.account.sync.AccountRecord;
import app.net.request.CookieSignUtils;
import app.net.request.UserAgentBuilder;
import app.net.task.ResponseBodyReader;

import okio.Buffer;

public class AbstractHeaderInterceptor extends ResponseBodyReader {

    public Context appContext;
    public AccountRecord account;

    public AbstractHeaderInterceptor(Context context, AccountRecord account) {
        this.appContext = context.getApplicationContext();
        this.account = account;
    }

    @Override
    public Request sign(Request request) {
        Request.Builder builder = request.newBuilder();
        if (null == account) return null;
        String appPackage = account.appPackage;
        String userId = account.userId;
        String appSessionId = account.token;

        if (TextUtils.isEmpty(appPackage)
                || TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(appSessionId)) {
        } else {
            RequestBody body = request.body();
            // Requests without a body send the prefixed app package instead of a signature
            String signature = body == null ?
                    StringDecryptor.decrypt("") + appPackage
                    : getSignature(body, userId, appPackage, appSessionId);
            if (TextUtils.isEmpty(signature)) {
                return null;
            }
            builder.header(StringDecryptor.decrypt(""), signature);
        }
        builder.header(StringDecryptor.decrypt(""), UserAgentBuilder.build());
        return builder.build();
    }

    @Override
    public String fallback(String keys) {
        return null;
    }

    private String getSignature(RequestBody requestBody, String userId, String appPackage, String appSessionId) {
        try {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName(StringDecryptor.decrypt(""));
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            return CookieSignUtils.buildSignedValue(appContext, userId, appPackage, appSessionId, buffer.readString(charset), true);
        } catch (Exception e) {
            return null;
        }
    }

}
