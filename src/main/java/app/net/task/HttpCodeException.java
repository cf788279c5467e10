package app.net.task;

/**
 * 网络请求错误码封装
 */

public class HttpCodeException extends Exception {

    public int code;

    public HttpCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
