package org.lorvaria.ssplib;

import okhttp3.Response;

import app.net.parse.BaseRequest;
import app.net.HttpResult;

public final class TouchResponseParser extends BaseRequest<String> {

    public TouchResponseParser() {
        super();
    }

    @Override
    public HttpResult<String> parser(Response response) {
        return new HttpResult<>("");
    }

}
