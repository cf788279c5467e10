/*
 * Parses a login result for a token id, taking a force flag; HTTP failures surface as
 * HttpCodeException.
 */
package app.login.callback;

import app.net.task.HttpCodeException;

public interface LoginFetcher<T> {
    T parse(boolean force,String tokenId) throws HttpCodeException;
}
