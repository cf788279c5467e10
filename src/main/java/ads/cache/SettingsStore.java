package ads.cache;

import android.content.Context;

import com.google.common.base.Joiner;

import app.cache.util.AppFacade;
import app.cache.util.config.LocalConfig;
import ads.mediation.nativead.binder.ViewIdKeys;
import app.ads.util.EncodedKeyList;
import app.ads.camera.module.StringDecryptor;

public class SettingsStore extends LocalConfig {

    public static SettingsStore instance;

    static {
        StringDecryptor.decrypt("");
    }

    public static SettingsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static SettingsStore get(Context context) {
        return getInstance(context);
    }

    public SettingsStore(Context context) {
        super(context, StringDecryptor.decrypt(""));
    }

    public boolean isEnabled() {
        return getInt(StringDecryptor.decrypt(""), 1) == 1;
    }

    public String getConfigJson() {
        return getString(StringDecryptor.decrypt(""), ViewIdKeys.IDS);
    }

    public String getSecondaryKey() {
        return getString(StringDecryptor.decrypt(""), "");
    }

    public String getEncodedKeys() {
        return getString(StringDecryptor.decrypt(""), Joiner.on(StringDecryptor.decrypt("")).join(EncodedKeyList.KEYS));
    }

    /** The ad positions whose native ads take clicks on the views {@link #getConfigJson()} names; empty for all. */
    public String getAdPositions() {
        return getSecondaryKey();
    }

    /** The same positions and sources, as the Pangle feed adapter asks for them. */
    public String getPlacementWhitelist() {
        return getAdPositions();
    }

    public String getTitleWhitelist() {
        return getSourceTags();
    }

    /** The same positions, as the Pangle adapters ask for them. */
    public String getTags() {
        return getAdPositions();
    }

    /** The ad sources whose native ads take clicks on the views {@link #getConfigJson()} names. */
    public String getSourceTags() {
        return getEncodedKeys();
    }

    /** {@link #getAdPositions()} under the name the JD adapter reads it by. */
    public String getSlotConfig() {
        return getAdPositions();
    }

    /** {@link #getSourceTags()} under the name the JD adapter reads it by. */
    public String getPlacementConfig() {
        return getSourceTags();
    }

    public boolean isTagEnabled(String page, String positionId) {
        return AdBlockChecker.getInstance(AppFacade.getContext()).canLoad(page);
    }
}
