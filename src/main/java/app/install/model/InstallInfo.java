package app.install.model;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.cache7.ConfigView;

/**
 * One offered release of a package, joined with what is installed: what to download, where it is
 * stored, how it is installed and what the user is told.
 */
public class InstallInfo {
    /** Nothing is installed for this release. */
    public static final int TYPE_NONE = -1;
    /** The apk is downloaded by the app and handed to the package installer. */
    public static final int TYPE_DOWNLOAD = 0;
    /** The release is installed through the app market. */
    public static final int TYPE_MARKET = 1;
    /** The release page is opened in the browser. */
    public static final int TYPE_BROWSER = 2;

    public final String versionKey;
    public final String packageName;
    public final int versionCode;
    public final String versionName;
    public final int status;
    public final String md5;
    public final String url;
    public final int category;
    public final String sign;
    public final String apkPath;
    public final String updateInfo;
    public final String libraries;
    public final String permissions;
    public String title;
    public final String desc;
    public final String developer;
    public final String appName;
    public final String sdkVersion;
    public final String channel;
    public final long timestamp;
    /** The installed package, or null when it is not installed. */
    public final PackageInfo packageInfo;

    /** How the release is installed: one of the TYPE_* values. */
    public final int installType;
    /** The name of the downloaded apk in the download folder. */
    public final String fileName;
    /** The text shown to the user: the release notes, else the description. */
    public String content;
    public final String iconUrl;
    public String pictureUrl;

    public InstallInfo(String versionKey, String packageName, int versionCode, String versionName, int status, String md5,
                       String url, int category, String sign, String apkPath, String updateInfo, String libraries,
                       String permissions, String title, String desc, String icon, String developer, String appName,
                       String sdkVersion, String channel, long timestamp, PackageInfo packageInfo) {
        this.versionKey = versionKey;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.status = status;
        this.md5 = md5;
        this.url = url;
        this.category = category;
        this.sign = sign;
        this.apkPath = apkPath;
        this.updateInfo = updateInfo;
        this.libraries = libraries;
        this.permissions = permissions;
        this.title = title;
        this.desc = desc;
        this.iconUrl = icon;
        this.developer = developer;
        this.appName = appName;
        this.sdkVersion = sdkVersion;
        this.channel = channel;
        this.timestamp = timestamp;
        this.packageInfo = packageInfo;
        this.installType = versionCode < 0 ? TYPE_NONE : category;
        this.fileName = fileNameOf(packageName, versionCode);
        this.content = !TextUtils.isEmpty(updateInfo) ? updateInfo : desc;
    }

    /** The name under which the apk of {@code versionCode} is downloaded. */
    public static String fileNameOf(String packageName, int versionCode) {
        return packageName + "_" + versionCode + ".apk";
    }

    public boolean isEnabled() {
        return (status & ConfigView.STATUS_ENABLED) != 0;
    }

    public boolean isForce() {
        return (status & ConfigView.STATUS_FORCE) != 0;
    }

    public boolean isNeedCheck() {
        return (status & ConfigView.STATUS_NEED_CHECK) != 0;
    }

    public boolean canOpenMarket() {
        return installType == TYPE_MARKET;
    }

    public boolean canOpenBrowser() {
        return installType == TYPE_BROWSER && !TextUtils.isEmpty(url);
    }

    public String getMarketUrl() {
        return "market://details?id=" + packageName;
    }

    public String getUrl() {
        return url;
    }
}
