package app.common.core.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer of a list request to the app's servers: the items and the server's message.
 */
public final class BaseResp<T> {
    public final int code;
    public final String message;
    public final List<T> data;

    public BaseResp(int code, String message, List<T> data) {
        this.code = code;
        this.message = message;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final List<T> getData() {
        return data;
    }
}
