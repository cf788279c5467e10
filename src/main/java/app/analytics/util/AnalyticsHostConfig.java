package app.analytics.util;

import java.util.List;

/**
 * The analytics SDK's settings of the app that hosts it: where events go, who sends them and the
 * app's version. ReflectiveConfig wraps one named by class; ChannelConfig reads its defaults.
 */
public interface AnalyticsHostConfig {
    String getUrl();

    boolean isInstalled();

    String getVersion();

    String getSecret();

    String getAppKey();

    List<String> getTags();

    String getChannelId();

    String getServerUrl();

    int getVersionCode();

    String getVersionName();

    String getChannel();
}
