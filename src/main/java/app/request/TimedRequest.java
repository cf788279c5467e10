package app.request;

import okhttp3.Headers;

import app.oauth.ErrorListener;
import app.oauth.AuthResponseCallback;

/** A POST request as HttpManager sends it: address, body (bytes or text in a charset), headers and where its answer goes. */
public class TimedRequest {
    public String url;
    public byte[] body;
    public boolean binary;
    public String charset = "UTF-8";
    public Headers headers;
    public AuthResponseCallback resultCallback;
    public ErrorListener errorListener;
    public int requestId = -1;

    public String getUrl() {
        return url;
    }

    public byte[] getBody() throws Exception {
        return body;
    }

    public boolean isBinary() {
        return binary;
    }

    public String getCharset() {
        return charset;
    }

    public Headers getHeaders() {
        return headers;
    }

    public AuthResponseCallback getResultCallback() {
        return resultCallback;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }
}
