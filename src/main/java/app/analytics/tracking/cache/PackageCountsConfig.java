package app.analytics.tracking.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.AppFacade;
import app.cache.util.common.CloudFileReader;
import app.cache.util.config.LocalConfig;

@SuppressLint("LongLogTag")
public class PackageCountsConfig extends LocalConfig {
    public static final String TAG = StringDecryptor.decrypt("");

    public Context context;
    public ConcurrentHashMap<String, HashMap<String, Integer>> cache = new ConcurrentHashMap<>();

    public static final String ASSET_NAME = StringDecryptor.decrypt("");
    public static final String CONFIG_KEY = StringDecryptor.decrypt("");
    public static final String SWITCH_KEY = StringDecryptor.decrypt("");

    public static final String nameKey = StringDecryptor.decrypt("");
    public static final String countsKey = StringDecryptor.decrypt("");

    public static PackageCountsConfig instance = null;

    public PackageCountsConfig(Context context) {
        super(context, CONFIG_KEY);
        this.context = context;
        loadConfig();
    }

    public static PackageCountsConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (PackageCountsConfig.class) {
                if (instance == null)
                    instance = new PackageCountsConfig(context.getApplicationContext());
            }
        }
        return instance;
    }

    public static void recordEvent(@NonNull AppFacade.CloudListener listener) {
        AppFacade.registerListener(listener, CONFIG_KEY);
    }

    public boolean isEnabled() {
        return getInt(SWITCH_KEY, 0) == 1;
    }

    public int getCount(String id, String packageName) {
        int ret = 0;
        if (isEnabled()
                && !TextUtils.isEmpty(id)
                && !TextUtils.isEmpty(packageName)
                && cache != null && cache.size() > 0) {
            if (cache.get(id) != null && cache.get(id).get(packageName) != null)
                ret = cache.get(id).get(packageName);
        }
        return ret;
    }

    public final String readStream(InputStream input) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        while (reader.ready()) {
            sb.append(reader.readLine());
        }
        try {
            reader.close();
        } catch (IOException e) {
        }
        try {
            input.close();
        } catch (IOException e) {
        }
        return sb.toString();
    }

    public final String readConfigText(Context context) {
        String text = null;
        try {
            text = CloudFileReader.openAsset(context, ASSET_NAME);
        } catch (IllegalStateException e) {
            Log.v(TAG, StringDecryptor.decrypt(""));
        }
        // fall back to the bundled asset
        if (TextUtils.isEmpty(text)) {
            try {
                text = readStream(context.getAssets().open(ASSET_NAME));
            } catch (IOException e) {
            }
        }
        return text;
    }

    public String getConfigText() {
        return readConfigText(context);
    }

    public void loadConfig() {
        if (isEnabled()) {
            parseConfig();
        }
    }

    // config is an array of objects, each with a name and a map of counts
    public final void parseConfig() {
        String text = getConfigText();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        try {
            JSONArray root = new JSONArray(text);
            if (root.length() != 0) {
                cache.clear();
                for (int index = 0; index < root.length(); index++) {
                    JSONObject next = root.getJSONObject(index);
                    if (next.has(nameKey)) {
                        String nameValue = next.getString(nameKey);
                        if (!TextUtils.isEmpty(nameValue)) {
                            if (next.has(countsKey)) {
                                HashMap<String, Integer> countsMap = new HashMap<>();
                                JSONObject counts = next.getJSONObject(countsKey);
                                Iterator<String> keys = counts.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    int count = counts.getInt(key);
                                    countsMap.put(key, count);
                                }
                                if (countsMap.size() > 0) {
                                    cache.put(nameValue, countsMap);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
        }
    }
}
