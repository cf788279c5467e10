package app.net.parse;

import androidx.annotation.Nullable;

import app.net.request2.ApiInterceptor;

/** Base of the response parsers: keeps the request being answered. */
public abstract class BaseRequest<T> implements RequestParser<T> {
    @Nullable
    public ApiInterceptor request;

    @Override
    public void setRequest(ApiInterceptor request) {
        this.request = request;
    }

    @Nullable
    public ApiInterceptor getRequest() {
        return request;
    }
}
