package crashreporter.upload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.cache8.CacheArchive;
import app.io.FileUtils;

final public class AppContext2 implements Parcelable {

    public String appName;

    public String crashId;

    public String filePath;

    public String sessionId;

    public String version;

    public String stackTrace;

    public String extraInfo;

    @Nullable
    public transient CacheArchive archive;

    public AppContext2() {
    }

    public AppContext2(Parcel parcel) {
        appName = parcel.readString();
        crashId = parcel.readString();
        filePath = parcel.readString();
        sessionId = parcel.readString();
        version = parcel.readString();
        stackTrace = parcel.readString();
        extraInfo = parcel.readString();
        archive = parcel.readParcelable(CacheArchive.class.getClassLoader());
    }

    public static final Creator<AppContext2> CREATOR = new Creator<AppContext2>() {
        @Override
        public AppContext2 createFromParcel(Parcel parcel) {
            return new AppContext2(parcel);
        }

        @Override
        public AppContext2[] newArray(int size) {
            return new AppContext2[size];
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

    public AppContext2(AppContext2 orig, FileUtils.PathContext context) {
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
