package app.music;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

import app.core.face.resource.material.model.bean.entity.Layer2;
import app.core.face.resource.material.model.bean.entity.AppContext2;

import app.download.data.local.record.model.DownloadTask;

import app.cache.ipc.PrefsAccess;
import app.cache.util.AppFacade;

public class MusicInfo implements Parcelable {
    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel in) {
            return new MusicInfo(in);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };

    public String album;
    public String artist;
    public String extra;
    public String title;
    public String subtitle;
    public String coverUrl;
    public int duration;
    public int bitrate;
    public int sampleRate;
    public String localPath;
    public String downloadUrl;
    public String id;
    public String fileType;
    public String numericId;
    public int version = 0;

    public MusicInfo() {
        this.numericId = "default";
        this.fileType = "default";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change must be made in
     * both. coverUrl, subtitle and version are not parcelled and arrive empty or zero.
     */
    public MusicInfo(Parcel in) {
        this.title = in.readString();
        this.artist = in.readString();
        this.album = in.readString();
        this.duration = in.readInt();
        this.bitrate = in.readInt();
        this.sampleRate = in.readInt();
        this.id = in.readString();
        this.localPath = in.readString();
        this.downloadUrl = in.readString();
        this.numericId = in.readString();
        this.fileType = in.readString();
        this.extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.artist);
        out.writeString(this.album);
        out.writeInt(this.duration);
        out.writeInt(this.bitrate);
        out.writeInt(this.sampleRate);
        out.writeString(this.id);
        out.writeString(this.localPath);
        out.writeString(this.downloadUrl);
        out.writeString(this.numericId);
        out.writeString(this.fileType);
        out.writeString(this.extra);
    }

    public void setNumericId(String numericId) {
        this.numericId = numericId;
    }

    /**
     * True only when numericId parses as a Java int; the constructor default and null both give
     * false.
     */
    public boolean isNumericId() {
        try {
            Integer.parseInt(this.numericId);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getExtra() {
        return this.extra;
    }

    public DownloadTask toDownloadTask(String target) {
        DownloadTask downloadTask = new DownloadTask(toAppContext());
        downloadTask.setSourcePath(this.localPath);
        downloadTask.setTarget(target);
        return downloadTask;
    }

    public String getId() {
        return this.id;
    }

    public String getFileType() {
        return this.fileType;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getNumericId() {
        return this.numericId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Builds a local-layer context with a fixed 1080 by 1080 size regardless of the track.
     */
    public AppContext2 toAppContext() {
        AppContext2 appContext2 = new AppContext2(
                this.id,
                1,
                this.localPath,
                1,
                this.downloadUrl,
                this.numericId,
                this.fileType,
                this.extra,
                this.album,
                true,
                "",
                Layer2.LOCAL,
                0,
                0,
                "",
                0
        );
        appContext2.setWidth(1080);
        appContext2.setHeight(1080);
        return appContext2;
    }

    /**
     * Returns null for a null task or if any step throws, including a null AppContext2.
     */
    public static MusicInfo fromEntry(DownloadTask task) {
        if (task == null) {
            return null;
        }
        try {
            AppContext2 rMaterial = task.getAppContext();
            MusicInfo item = new MusicInfo();
            item.setNumericId(rMaterial.getNumericId());
            item.setFileType(rMaterial.getFileType());
            item.setLocalPath(rMaterial.getLocalPath());
            item.setDownloadUrl(rMaterial.getDownloadUrl());
            item.setId(rMaterial.getId());
            item.setExtra(rMaterial.getExtra());
            String title = task.getTitle();
            AdRequestHelper.musicCallback.bind(item, title == null ? "" : title, rMaterial.getNumericId());
            return item;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Assigns the next value of a persisted counter, for example 100000 on first use, then 100001.
     */
    public void refreshId() {
        this.id = String.valueOf(reserveCounter());
    }

    // Returns the stored counter and persists it incremented by one
    public final float reserveCounter() {
        float last = PrefsAccess.getFloat(AppFacade.getContext(), "mu_al", "id", 100000.0f);
        PrefsAccess.putFloat(AppFacade.getContext(), "mu_al", "id", 1.0f + last);
        return last;
    }

    /**
     * Null when external storage is unavailable; the path is the id followed directly by a fixed
     * suffix, with no separator between them.
     */
    public String getTempPath() {
        File externalFilesDir = AppFacade.getContext().getExternalFilesDir(null);
        if (externalFilesDir == null) {
            return null;
        }
        String directoryPath = externalFilesDir.getAbsolutePath();
        if (TextUtils.isEmpty(directoryPath)) {
            return null;
        }
        return new StringBuilder().append(directoryPath).append(File.separator).append(this.id).append("temp_mu_pa").toString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
