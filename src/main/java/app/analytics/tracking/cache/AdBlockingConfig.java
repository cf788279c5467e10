package app.analytics.tracking.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;

import app.ads.camera.module.StringDecryptor;
import app.analytics.tracking.event.ProductEventBuilder;
import app.cache.util.AppFacade;
import app.cache.util.config.LocalConfig;

@SuppressLint("LongLogTag")
public class AdBlockingConfig extends LocalConfig {

    // decrypted at class load, results unused
    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public static final String ENABLED_KEY = StringDecryptor.decrypt("");
    public static final String VALUE_KEY = StringDecryptor.decrypt("");
    public static final String FLAG_KEY = StringDecryptor.decrypt("");

    public static final String EVENT_NAME = StringDecryptor.decrypt("");

    public static final String CHANNEL = StringDecryptor.decrypt("");

    static {
        new Handler(Looper.getMainLooper());
    }

    public static volatile AdBlockingConfig instance;

    public AdBlockingConfig(Context context) {
        super(context, StringDecryptor.decrypt(""));
    }

    public static AdBlockingConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AdBlockingConfig.class) {
                if (instance == null)
                    instance = new AdBlockingConfig(context.getApplicationContext());
            }
        }
        return instance;
    }

    public boolean canLoad(String pkg) {
        if (isLoaderAvailable()) {
            return true;
        }
        if (!isEnabled()) {
            log(StringDecryptor.decrypt("") + pkg);
            return true;
        }
        if (TextUtils.isEmpty(pkg)) {
            log(StringDecryptor.decrypt("") + pkg);
            return true;
        }
        String target = getConfigValue();
        if (TextUtils.isEmpty(target)) {
            log(StringDecryptor.decrypt("") + pkg);
            return true;
        }
        if (target.contains(pkg)) {
            log(StringDecryptor.decrypt("") + pkg + StringDecryptor.decrypt("") + target);
            return false;
        } else {
            return true;
        }
    }

    public boolean isLoaderAvailable() {
        if (!isFlagEnabled()) {
            log(StringDecryptor.decrypt(""));
            return false;
        } else {
            return AdBlockRulesState.isReady();
        }
    }

    // defaults to on unless the app runs on the CHANNEL channel
    public boolean isFlagEnabled() {
        String channel = AppFacade.getChannel();
        int defaultValue = 0;
        if (!CHANNEL.equals(channel)) {
            defaultValue = 1;
        }
        return getInt(FLAG_KEY, defaultValue) == 1;
    }

    public final String getConfigValue() {
        return getString(VALUE_KEY, "");
    }

    public boolean isEnabled() {
        return getInt(ENABLED_KEY, 0) == 1;
    }

    public boolean report(final String action, final String pkg) {
        if (isLoaderAvailable()) {
            if (TextUtils.isEmpty(action)) {
                log(StringDecryptor.decrypt("") + action + StringDecryptor.decrypt("") + pkg);
                if (!DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.AD_BLOCKING_LOG)) {
                    ProductEventBuilder builder = new ProductEventBuilder();
                    builder.setEventName(EVENT_NAME);
                    builder.setConfigValue(pkg);
                    builder.setTarget(action);
                    builder.setAction(StringDecryptor.decrypt(""));
                    builder.build().send();
                }
                return true;
            } else if (!StringDecryptor.decrypt("").equals(action) && !StringDecryptor.decrypt("").equals(action)) {
                log(StringDecryptor.decrypt("") + action + StringDecryptor.decrypt("") + pkg);
                if (!DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.AD_BLOCKING_LOG)) {
                    ProductEventBuilder builder = new ProductEventBuilder();
                    builder.setEventName(EVENT_NAME);
                    builder.setConfigValue(pkg);
                    builder.setTarget(action);
                    builder.setAction(StringDecryptor.decrypt(""));
                    builder.build().send();
                }
                return true;
            } else {
                log(StringDecryptor.decrypt("") + action + StringDecryptor.decrypt("") + pkg);
                return false;
            }
        } else {
            log(StringDecryptor.decrypt("") + action + StringDecryptor.decrypt("") + pkg);
            return false;
        }
    }

    public final void log(String msg) {
    }
}
