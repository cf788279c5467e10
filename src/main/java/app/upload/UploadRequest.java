package app.upload;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache8.CacheArchive;
import app.sdk.core.base.upload.HttpLogUploader;

/**
 * A crash report on its way to the crash server: where to send it, which app and process it
 * comes from, and the collected report.
 */
public class UploadRequest implements Parcelable {
    public String serverUrl;
    public String processName;
    public String appPackage;
    public String versionName;
    public String versionCode;
    public String instance;
    public long installed;
    public CacheArchive archive;

    public UploadRequest() {
    }

    protected UploadRequest(Parcel in) {
        serverUrl = in.readString();
        processName = in.readString();
        appPackage = in.readString();
        versionName = in.readString();
        versionCode = in.readString();
        instance = in.readString();
        installed = in.readLong();
        archive = in.readParcelable(CacheArchive.class.getClassLoader());
    }

    /** The report as the crash server takes it. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", "java");
        json.put("error", archive == null || archive.error == null ? "" : Log.getStackTraceString(archive.error));
        json.put("process", processName);
        json.put("package", appPackage);
        json.put("version_name", versionName);
        json.put("version_code", versionCode);
        json.put("instance", instance);
        json.put("installed", installed);
        return json;
    }

    /** Posts the report to the crash server (blocking); true when the server kept it, and then the report's files are removed. */
    public boolean send() {
        try {
            boolean ok = Boolean.TRUE.equals(new HttpLogUploader(serverUrl).logCollect(toJson().toString()));
            if (ok && archive != null) {
                archive.deleteCache();
                archive.stateFile.delete();
            }
            return ok;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverUrl);
        dest.writeString(processName);
        dest.writeString(appPackage);
        dest.writeString(versionName);
        dest.writeString(versionCode);
        dest.writeString(instance);
        dest.writeLong(installed);
        dest.writeParcelable(archive, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadRequest> CREATOR = new Creator<UploadRequest>() {
        @Override
        public UploadRequest createFromParcel(Parcel in) {
            return new UploadRequest(in);
        }

        @Override
        public UploadRequest[] newArray(int size) {
            return new UploadRequest[size];
        }
    };
}
