package app.login.callback;

import app.net.task.NetworkException;

public interface LoginFetcher<T> {
    T parse(boolean force,String tokenId) throws NetworkException;
}
