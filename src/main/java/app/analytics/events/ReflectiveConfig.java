package app.analytics.events;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.analytics.util.AnalyticsHostConfig;
import app.cache.util.AppFacade;
import app.cache.util.common.PackageInfoUtils;
import app.ads.camera.module.StringDecryptor;

/**
 * Wraps an AnalyticsHostConfig created by class name and forwards most calls to it. Version,
 * channel id and server URL go through ChannelConfig with the wrapped object instead, so asset
 * values override the host's. ChannelConfig calls the wrapped object rather than this one, so
 * these calls do not loop back here.
 */
public class ReflectiveConfig implements AnalyticsHostConfig {
    public final AnalyticsHostConfig adStyle;
    public String version;
    public int versionCode;

    public ReflectiveConfig(String className) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        // Needs a public no-argument constructor; a class that is not an AnalyticsHostConfig fails
        // with ClassCastException.
        this.adStyle = (AnalyticsHostConfig) Class.forName(className).newInstance();
        this.version = this.adStyle.getVersionName();
        this.versionCode = this.adStyle.getVersionCode();
    }

    @Override
    public String getUrl() {
        return this.adStyle.getUrl();
    }

    @Override
    public boolean isInstalled() {
        return this.adStyle.isInstalled();
    }

    @Override
    public String getVersion() {
        return ChannelConfig.getVersion(adStyle);
    }

    @Override
    public String getSecret() {
        return this.adStyle.getSecret();
    }

    @Override
    public String getAppKey() {
        return this.adStyle.getAppKey();
    }

    @Override
    public List<String> getTags() {
        return this.adStyle.getTags();
    }

    @Override
    public String getChannelId() {
        return ChannelConfig.getChannel(adStyle);
    }

    @Override
    public String getServerUrl() {
        return ChannelConfig.getServerUrl(adStyle);
    }

    /** The host settings' own address, the second one that events may go to. */
    public String getSecondaryUrl() {
        return this.adStyle.getUrl();
    }

    @Override
    public int getVersionCode() {
        // A non-positive code from the host is replaced by the app package's version code.
        if (versionCode <= 0) {
            this.versionCode = PackageInfoUtils.getVersionCode(AppFacade.getContext());
        }
        return versionCode;
    }

    @Override
    public String getVersionName() {
        // Asks the host again when the constructor's value was empty, and logs an error if it is
        // still empty; the empty or null value is returned anyway.
        if (TextUtils.isEmpty(version)) {
            version = adStyle.getVersionName();
        }
        if (TextUtils.isEmpty(version)) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        return version;
    }

    @Override
    public String getChannel() {
        return adStyle.getChannel();
    }


    @Override
    public String toString() {
        return "";
    }
}
