package sync;

import android.content.Context;

import java.io.IOException;

import okhttp3.Response;

import app.cache.base.BaseCache;
import app.net.HttpResult;
import app.net.parse.RequestParser;
import app.net.request2.ApiInterceptor;

/** Reads the update check's reply: the newest version code, as text; -1 when the reply holds none. */
public final class UpdateResponseParser implements RequestParser<Integer> {
    public final Context context;
    public final BaseCache.LoadRequest loadRequest;
    public ApiInterceptor request;

    public UpdateResponseParser(Context context, BaseCache.LoadRequest loadRequest) {
        this.context = context;
        this.loadRequest = loadRequest;
    }

    @Override
    public void setRequest(ApiInterceptor request) {
        this.request = request;
    }

    @Override
    public HttpResult<Integer> parser(Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            return new HttpResult<Integer>(-1, response.code());
        }
        String text = response.body().string().trim();
        int version;
        try {
            version = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            version = -1;
        }
        HttpResult<Integer> result = new HttpResult<Integer>(0, response.code());
        result.data = version;
        return result;
    }
}
