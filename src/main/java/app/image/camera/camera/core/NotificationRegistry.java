package app.image.camera.camera.core;

/** The app's provider of notification looks, if it set one. */
public final class NotificationRegistry {
    public static ConfigProvider provider;

    public static ConfigProvider getProvider() {
        return provider;
    }

    public static void setProvider(ConfigProvider configProvider) {
        provider = configProvider;
    }
}
