package app.cache;

import app.cache7.ConfigView;

public class AppUpdateRecord implements Cloneable {
    public final String packageName;
    public final String versionName;
    public final int versionCode;
    public final String apkPath;
    public final int status;
    public final String url;
    public final String sign;
    public final String md5;
    public final String desc;
    public final String permissions;
    public final String developer;
    public final String icon;
    public final String updateInfo;
    public final String appName;
    public final String libraries;
    public final String sdkVersion;
    public final String channel;
    public final String title;
    public final int category;
    /**
     * The only mutable field, so a record can be re-stamped after construction.
     */
    public long timestamp;

    public AppUpdateRecord(String packageName, String versionName, int versionCode, String apkPath, int status, String url, String sign, String md5, String desc, String permissions, String developer, String icon, String updateInfo, String appName, String libraries, String sdkVersion, String channel, String title, int category, long timestamp) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.apkPath = apkPath;
        this.status = status;
        this.url = url;
        this.sign = sign;
        this.md5 = md5;
        // Both free-text fields are normalized at construction, so stored records hold LF line
        // breaks only.
        this.desc = normalizeNewlines(desc);
        this.permissions = permissions;
        this.developer = developer;
        this.icon = icon;
        this.updateInfo = normalizeNewlines(updateInfo);
        this.appName = appName;
        this.libraries = libraries;
        this.sdkVersion = sdkVersion;
        this.channel = channel;
        this.title = title;
        this.category = category;
        this.timestamp = timestamp;
    }

    public static String normalizeNewlines(String text) {
        if (text == null) {
            return null;
        }
        // Only CRLF pairs become LF; a lone CR stays. The contains check skips building a new
        // string when there is nothing to replace.
        return !text.contains("\r\n") ? text : text.replaceAll("\r\n", "\n");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Shallow copy through Object.clone; fields are strings and primitives, so the copy shares the
     * same string instances.
     */
    public AppUpdateRecord copy() throws CloneNotSupportedException {
        return (AppUpdateRecord) super.clone();
    }

    public AppUpdateRecord(ConfigView configView) {
        this.packageName = configView.getPackageName();
        this.versionCode = configView.getVersionCode();
        this.apkPath = configView.getApkPath();
        this.status = configView.getStatus();
        this.url = configView.getUrl();
        this.sign = configView.getSign();
        this.md5 = configView.getMd5();
        this.desc = normalizeNewlines(configView.getDesc());
        this.versionName = configView.getVersionName();
        this.permissions = configView.getPermissions();
        this.developer = configView.getDeveloper();
        this.icon = configView.getIcon();
        this.updateInfo = normalizeNewlines(configView.getUpdateInfo());
        this.appName = configView.getAppName();
        this.libraries = configView.getLibraries();
        this.sdkVersion = configView.getSdkVersion();
        this.channel = configView.getChannel();
        this.title = configView.getTitle();
        this.category = configView.getCategory();
        // Unlike the field-by-field constructor, this one stamps the current time instead of
        // taking a timestamp.
        this.timestamp = System.currentTimeMillis();
    }

    public String toString() {
        return "";
    }
}
