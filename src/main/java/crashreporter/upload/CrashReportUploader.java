package crashreporter.upload;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.base.upload.HttpLogUploader;

/** Sends the crash report the user chose to upload to the crash server; blocking. */
public class CrashReportUploader {
    public final Activity activity;
    public final CrashReportInfo info;

    public CrashReportUploader(Activity activity, CrashReportInfo info) {
        this.activity = activity;
        this.info = info;
    }

    /** True when the server kept the report; its files are then removed. */
    public boolean upload() {
        try {
            JSONObject json = new JSONObject();
            json.put("type", "java");
            json.put("error", info.stackTrace == null ? "" : info.stackTrace);
            json.put("package", info.appName);
            json.put("version_name", info.version);
            json.put("instance", info.sessionId);
            json.put("crash_id", info.crashId);
            json.put("extra", info.extraInfo);
            boolean ok = Boolean.TRUE.equals(new HttpLogUploader().logCollect(json.toString()));
            if (ok && info.archive != null) {
                info.archive.deleteCache();
            }
            return ok;
        } catch (JSONException e) {
            return false;
        }
    }
}
