package app.cache7;

import org.json.JSONObject;

/**
 * One package's release as the update server describes it ("package", "version_code",
 * "version_name", "url", "md5", "notes", "force", ...), read field by field.
 */
public class ConfigView {
    /** Status bit: updates of this package are switched on. */
    public static final int STATUS_ENABLED = 1;
    /** Status bit: the update is forced. */
    public static final int STATUS_FORCE = 2;
    /** Status bit: the device must pass the update conditions before a download without url. */
    public static final int STATUS_NEED_CHECK = 4;

    private final JSONObject json;

    public ConfigView(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getPackageName() {
        return json.optString("package", "");
    }

    public int getVersionCode() {
        return json.optInt("version_code", -1);
    }

    public String getVersionName() {
        return json.optString("version_name", "");
    }

    public String getApkPath() {
        return json.optString("apk_path", null);
    }

    /** STATUS_* bits; a release the server offers is switched on, and "force" sets STATUS_FORCE. */
    public int getStatus() {
        int status = json.optInt("status", STATUS_ENABLED);
        if (json.optBoolean("force", false)) {
            status |= STATUS_FORCE;
        }
        return status;
    }

    public String getUrl() {
        return json.optString("url", "");
    }

    public String getSign() {
        return json.optString("sign", "");
    }

    public String getMd5() {
        return json.optString("md5", "");
    }

    public String getDesc() {
        return json.optString("desc", "");
    }

    public String getPermissions() {
        return json.optString("permissions", "");
    }

    public String getDeveloper() {
        return json.optString("developer", "");
    }

    public String getIcon() {
        return json.optString("icon", "");
    }

    public String getUpdateInfo() {
        return json.optString("notes", "");
    }

    public String getAppName() {
        return json.optString("app_name", "");
    }

    public String getLibraries() {
        return json.optString("libraries", "");
    }

    public String getSdkVersion() {
        return json.optString("sdk_version", "");
    }

    public String getChannel() {
        return json.optString("channel", "");
    }

    public String getTitle() {
        return json.optString("title", "");
    }

    /** How the update is delivered: InstallInfo.TYPE_DOWNLOAD (the default), TYPE_MARKET or TYPE_BROWSER. */
    public int getCategory() {
        return json.optInt("category", 0);
    }
}
