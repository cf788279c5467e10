package app.login.callback;

import app.net.task.ApiException;

public interface LoginFetcher<T> {
    T fetch(boolean force,String tokenId) throws ApiException;
}
