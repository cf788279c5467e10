/*
 * Stand-in for the closed sign-in SDK's client setup: whether a login records the account at once
 * (off unless the host turns it on).
 */
package app.sdk.login.flow;

public final class ClientInfo {
    public static final ClientInfo INSTANCE = new ClientInfo();

    public volatile boolean autoLogin;

    public static ClientInfo getInstance() {
        return INSTANCE;
    }

    public boolean isAutoLoginEnabled() {
        return autoLogin;
    }
}
