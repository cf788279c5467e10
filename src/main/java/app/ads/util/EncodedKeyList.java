package app.ads.util;

/**
 * The ad sources whose native ads take clicks on the views the settings name (see
 * ads.cache.SettingsStore); none by default, so only the call-to-action takes the click.
 */
public final class EncodedKeyList {
    public static final String[] KEYS = new String[0];

    private EncodedKeyList() {
    }
}
