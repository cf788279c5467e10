/*
 * Fluent builder whose setters each return a builder for chaining; build turns the collected URL,
 * request, fetcher, converter, callback and mode into a LoginTask.
 */
package app.login.callback;

public interface LoginBuilder<REQUEST> {

    LoginBuilder setUrl(String url);

    LoginBuilder setRequest(REQUEST request);

    LoginBuilder setFetcher(LoginFetcher fetcher);

    LoginBuilder setConverter(ThrowingConverter converter);

    LoginBuilder setCallback(LoginCallback callback);

    LoginBuilder setMode(int mode);

    LoginTask build();
}
