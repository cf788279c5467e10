package ads.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import app.cache.util.config.LocalConfig;
import app.ads.camera.module.StringDecryptor;

/**
 * Key/value lookup backed by a stored JSON array of [key, value] pairs.
 */
@SuppressLint("LongLogTag")
public class ConfigCache extends LocalConfig {

    public static final String CONFIG_KEY;
    public static final String ENABLED_KEY;

    public static ConfigCache instance;
    public HashMap<String, String> configMap;

    public static ConfigCache getInstance(Context context) {
        if(instance == null) {
            synchronized (ConfigCache.class) {
                if(instance == null) {
                    instance = new ConfigCache(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public ConfigCache(Context context) {
        super(context, StringDecryptor.decrypt(""));
    }

    public  String getValue(String key) {
        if (!this.isEnabled()) {
            return null;
        } else {
            if (this.configMap == null || this.configMap.size() <= 0) {
                this.loadConfigMap();
            }
            return this.configMap != null && this.configMap.size() > 0 ? this.configMap.get(key) : null;
        }
    }

    public final String readConfigJson() {
        return this.getString(CONFIG_KEY, "");
    }

    public boolean isEnabled() {
        return this.getInt(ENABLED_KEY, 0) == 1;
    }

    public final synchronized void loadConfigMap() {
        try {
            String json = readConfigJson();
            if (!TextUtils.isEmpty(json)) {
                if (this.configMap == null) {
                    this.configMap = new HashMap();
                }

                JSONArray jsonArray = new JSONArray(json);

                for(int i = 0; i < jsonArray.length(); ++i) {
                    JSONArray jsonArrayItem = jsonArray.getJSONArray(i);
                    this.configMap.put(jsonArrayItem.getString(0), jsonArrayItem.getString(1));
                }

                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        CONFIG_KEY = StringDecryptor.decrypt("");
        ENABLED_KEY = StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    /** The value stored for {@code key} (a placement's SSP media ids), under the adapters' names. */
    public String getCachedValue(String key) {
        return getValue(key);
    }

    public String getPlacementValue(String key) {
        return getValue(key);
    }

    public String getConfig(String key) {
        return getValue(key);
    }
}
