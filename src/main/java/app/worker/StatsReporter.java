package app.worker;

import android.os.Bundle;

import app.analytics.events.ReflectiveConfig;
import app.report.analytics.Reporter;

/**
 * The core of the event commands: whether events are sent, the config they go out under, and the
 * hand-over of each checked event to the analytics front under its event code.
 */
public class StatsReporter {
    public static volatile StatsReporter instance;

    public boolean enabled = true;
    public ReflectiveConfig config;
    public String configValue;

    public static StatsReporter getInstance() {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ReflectiveConfig getConfig() {
        return config;
    }

    public void setConfig(ReflectiveConfig config) {
        this.config = config;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void report(String eventName, int mode, Bundle bundle, int type, int maxAge, long timestamp,
            boolean immediate, boolean cache, String category, String action) {
        if (!enabled) {
            return;
        }
        Reporter.getInstance().report(eventName, type, bundle == null ? new Bundle() : bundle);
    }

    /** An event of the offline commands: sent the same way, they are kept by the front until it can send. */
    public void reportOffline(String eventName, int mode, Bundle bundle, int type, int maxAge, long timestamp,
            boolean immediate, boolean cache, String category, String action) {
        report(eventName, mode, bundle, type, maxAge, timestamp, immediate, cache, category, action);
    }
}
