package app.sdk.core.feature.codec;

import com.sdk.core.app.codec.RequestManager;

/** The page requests in flight (the page sources' request manager), and a request's answer. */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** Ends the request to {@code url}: it is called off if it still runs. */
    public void setRequestUrl(String url) {
        RequestManager.getInstance().cancel(url);
    }

    /** An answer: its HTTP code (0 when none came), body and error. */
    public static final class Response {
        public int httpCode;
        public String responseBody;
        public String errorMessage;

        public Response(int httpCode, String responseBody, String errorMessage) {
            this.httpCode = httpCode;
            this.responseBody = responseBody;
            this.errorMessage = errorMessage;
        }
    }
}
