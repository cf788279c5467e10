package crashreporter.upload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.cache8.CacheArchive;
import app.io.FileUtils;

final public class CrashReportInfo implements Parcelable {

    public String appName;

    public String crashId;

    public String filePath;

    public String sessionId;

    public String version;

    public String stackTrace;

    public String extraInfo;

    @Nullable
    public transient CacheArchive archive;

    public CrashReportInfo() {
    }

    public CrashReportInfo(Parcel parcel) {
        appName = parcel.readString();
        crashId = parcel.readString();
        filePath = parcel.readString();
        sessionId = parcel.readString();
        version = parcel.readString();
        stackTrace = parcel.readString();
        extraInfo = parcel.readString();
        archive = parcel.readParcelable(CacheArchive.class.getClassLoader());
    }

    public static final Creator<CrashReportInfo> CREATOR = new Creator<CrashReportInfo>() {
        @Override
        public CrashReportInfo createFromParcel(Parcel parcel) {
            return new CrashReportInfo(parcel);
        }

        @Override
        public CrashReportInfo[] newArray(int size) {
            return new CrashReportInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appName);
        parcel.writeString(crashId);
        parcel.writeString(filePath);
        parcel.writeString(sessionId);
        parcel.writeString(version);
        parcel.writeString(stackTrace);
        parcel.writeString(extraInfo);
        parcel.writeParcelable(archive, flags);
    }

    public CrashReportInfo(CrashReportInfo orig, FileUtils.PathContext context) {
        this.appName = orig.appName;
        this.crashId = orig.crashId;
        this.filePath = FileUtils.resolvePath(orig.filePath, context);
        this.sessionId = orig.sessionId;
        this.version = orig.version;
        this.stackTrace = orig.stackTrace;
        this.extraInfo = orig.extraInfo;
        this.archive = orig.archive;
    }

    @Override
    public String toString() {
        return "";
    }
}
