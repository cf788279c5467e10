package app.net;

/** A parser's result that carries only its data (code 0, status 200). */
public class DataOnlyResult<T> extends HttpResult<T> {
    public DataOnlyResult(T data) {
        super(data);
    }
}
