package app.net.task;

import java.util.List;

import app.login.callback.LoginBuilder;
import app.login.callback.LoginCallback;
import app.login.callback.LoginFetcher;
import app.login.callback.LoginTask;
import app.login.callback.ThrowingConverter;

/**
 * 保存一次请求的任务、解析器、转换器、回调和结果
 */

public abstract class BaseResponseMapper<T> implements LoginBuilder<T> {

    public LoginTask task;

    public LoginFetcher fetcher;
    public List<ThrowingConverter> converters;
    public LoginCallback callback;
    public String url;
    public T body;
    public int method;

    public T data;
    public int code;
    public String message;

    public BaseResponseMapper(LoginTask task) {
        this.task = task;
    }

}
