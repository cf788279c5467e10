package app.net;

/** A parser's result that carries only its data (code 0, status 200). */
public class ApiCallback<T> extends HttpResult<T> {
    public ApiCallback(T data) {
        super(data);
    }
}
