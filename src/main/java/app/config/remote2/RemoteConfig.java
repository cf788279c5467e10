package app.config.remote2;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.camera.module.StringDecryptor;

import app.cache.util.config.LocalConfig;

import app.playback.strategy.ConfigMode;

/**
 * 远程配置封装类
 * Remote configuration wrapper
 */
@SuppressLint("LongLogTag")
public class RemoteConfig extends LocalConfig {

    static {
        // 解密结果未使用
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }


    // 单例实例
    // 实例保存
    public static RemoteConfig instance;

    public static final String ENABLED_KEY = StringDecryptor.decrypt("");

    static {
        // 解密结果未使用
        StringDecryptor.decrypt("");
    }

    public static final String TIMEOUT_KEY = StringDecryptor.decrypt("");

    public static final String DELAY_KEY = StringDecryptor.decrypt("");

    public static final String MODE_KEY = StringDecryptor.decrypt("");

    public static final String RETRY_KEY = StringDecryptor.decrypt("");

    public static final String SAMPLE_KEY = StringDecryptor.decrypt("");

    public RemoteConfig(Context context) {
        super(context, StringDecryptor.decrypt(""));
    }

    public static RemoteConfig getInstance(Context context) {
        // 判空
        if (instance == null) {
            // 加锁
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public long getDelayMillis() {
        long ttl = getLong(DELAY_KEY, 0);
        return (ttl < 0 ? 0 : ttl) * 1000;
    }

    public static long getDefaultDelayMillis() {
        return 2000;
    }

    public long getTimeoutMillis() {
        return getLong(TIMEOUT_KEY, 5000);
    }

    public long getRetryDelayMillis() {
        long delay = getLong(RETRY_KEY, 3000);
        return delay < 0 ? 3000 : delay;
    }

    public double getSampleRate() {
        final float rate = 0.1f;
        float sampleRate = getFloat(SAMPLE_KEY, rate);
        if (sampleRate >= 0.0f && sampleRate <= 1.0f) {
            return sampleRate;
        }
        return rate;
    }

    public boolean isEnabled() {
        return 1 == getInt(ENABLED_KEY, 1);
    }

    @NonNull
    public ConfigMode getMode() {
        final int code = getInt(MODE_KEY, ConfigMode.DEFAULT.getCode());

        // 遍历
        for (ConfigMode configMode : ConfigMode.values()) {
            // 判断
            if (configMode.getCode() == code) {
                // 返回
                return configMode;
            }
        }
        return ConfigMode.DEFAULT;
    }
}
