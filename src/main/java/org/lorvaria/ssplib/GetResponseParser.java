package org.lorvaria.ssplib;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import app.net.parse.BaseRequest;
import app.net.HttpResult;

public final class GetResponseParser extends BaseRequest<String> {

    public GetResponseParser() {
        super();
    }

    @Override
    public HttpResult<String> parser(Response response) throws IOException {
        String content = ("");
        if (response != null && response.isSuccessful()) {
            ResponseBody resBody = response.body();
            if (resBody != null) {
                content = resBody.string();
            } else {
                content = "";
            }

            if (content == null) {
                content = "";
            }
            return new HttpResult<>(content);
        }
        return new HttpResult<>("");
    }
}
