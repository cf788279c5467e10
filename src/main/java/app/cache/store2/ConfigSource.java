package app.cache.store2;

/** What the user-tag request is sent with: the tag server's address and the app's client id. */
public class ConfigSource {
    public final String serverUrl;
    public final String clientId;

    public ConfigSource(String serverUrl, String clientId) {
        this.serverUrl = serverUrl;
        this.clientId = clientId;
    }
}
