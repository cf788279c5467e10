package app.net.parse;

import java.io.IOException;

import okhttp3.Response;

import app.net.HttpResult;
import app.net.request2.ApiInterceptor;

/** Turns the HTTP response of one request into a result. */
public interface RequestParser<T> {
    /** Tells the parser which request it answers. */
    void setRequest(ApiInterceptor request);

    HttpResult<T> parser(Response response) throws IOException;
}
