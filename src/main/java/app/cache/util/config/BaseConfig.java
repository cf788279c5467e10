/*
 * Reads configuration values for a named built-in file, serving them from an in-memory Properties
 * object when one is set and otherwise asking AppFacade for the asset property. The typed getters
 * all route through getString(key, defValue) and fall back to the caller's default on a parse
 * failure. Construction can register the instance with AppFacade as a cloud listener for that
 * file. When AppFacade reports an update, onCloudFileUpdated re-posts the work to the main thread,
 * so onFileUpdated always runs there.
 */
package app.cache.util.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.AppFacade;

@Deprecated
public class BaseConfig implements AppFacade.CloudListener {
    /**
     * When non-null, this takes precedence over AppFacade for every lookup in getString.
     */
    public Properties properties;
    /**
     * Key passed to AppFacade both for listener registration and for asset lookups.
     */
    public String fileName;

    static {
        // The decrypted value is not used.
        StringDecryptor.decrypt("IwtKPA4xGFYl");
    }

    public BaseConfig(Context context, String fileBuiltIn, String url, boolean reload) {
        this(context, fileBuiltIn, url, reload, true);
    }

    public BaseConfig(Context context, String fileBuiltIn, String url, boolean reload, boolean attach) {
        context = context.getApplicationContext();

        fileName = fileBuiltIn;
        // Only when attach is true does AppFacade learn of this instance, so only then can
        // onCloudFileUpdated be triggered.
        if (attach) {
            AppFacade.registerCloudListener(this, fileBuiltIn);
        }
    }

    @Deprecated
    public static void attach(String fileBuiltIn, BaseConfig config) {
    }

    @Deprecated
    public void onFileUpdated() {
    }

    /**
     * Without a default, a missing key gives null from Properties; the AppFacade branch passes
     * null as its default.
     */
    public String getString(String key) {
        if (properties != null) {
            return properties.getProperty(key);
        }
        return AppFacade.getAssetProperty(fileName, key, null);
    }

    public String getString(String key, String defValue) {
        if (properties != null) {
            return properties.getProperty(key, defValue);
        }
        return AppFacade.getAssetProperty(fileName, key, defValue);
    }

    /**
     * The default is turned into text and parsed back when the key is missing, so 7 becomes "7"
     * and returns 7; a stored "abc" fails parsing and also returns defValue.
     */
    public int getInt(String key, int defValue) {
        try {
            return Integer.parseInt(getString(key, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return Long.parseLong(getString(key, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Parsing uses Float.parseFloat, so text such as "1.5" or "2" is accepted and unparseable text
     * returns defValue.
     */
    public float getFloat(String key, float defValue) {
        try {
            return Float.parseFloat(getString(key, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public void onCloudFileUpdated(String file) {
        // A fresh Handler on the main looper moves the callback off whatever thread AppFacade used
        // to deliver the update.
        new Handler(Looper.getMainLooper()).post(this::onFileUpdated);
    }
}
