package app.music;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind;
import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

import app.download.data.local.record.model.DownloadRecord;
import app.base.common.record.entry.model.EntryInfo;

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
    /** Work folder of a music photo; see {@link #getIdKey()}. */
    public String idKey;
    /** Template animation (Lottie JSON) inside the template folder. */
    public String lottiePath;
    /** Id of the image asset in the animation that the photo takes the place of. */
    public String replaceId;
    /** Size of the template animation. */
    public int width;
    public int height;
    /** Photo the music photo is made from (its copy in the work folder is the local path). */
    public String source;
    /** Music of the template as given, before it is copied into the work folder. */
    public String coverSource;
    /** The template's config.json path. */
    public String configPath;

    public MusicInfo() {
        this.numericId = "default";
        this.fileType = "default";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change must be made in
     * both. subtitle is not parcelled and arrives empty.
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
        this.coverUrl = in.readString();
        this.version = in.readInt();
        this.idKey = in.readString();
        this.lottiePath = in.readString();
        this.replaceId = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.source = in.readString();
        this.coverSource = in.readString();
        this.configPath = in.readString();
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
        out.writeString(this.coverUrl);
        out.writeInt(this.version);
        out.writeString(this.idKey);
        out.writeString(this.lottiePath);
        out.writeString(this.replaceId);
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeString(this.source);
        out.writeString(this.coverSource);
        out.writeString(this.configPath);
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

    public DownloadRecord toDownloadTask(String target) {
        DownloadRecord downloadTask = new DownloadRecord(toAppContext());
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
                MaterialStickerKind.LOCAL,
                0,
                0,
                "",
                0
        );
        appContext2.setWidth(1080);
        appContext2.setHeight(1080);
        return appContext2;
    }

    /** The music template {@code item} of the "mine" list: its id and its local file. */
    public static MusicInfo fromEntry(app.photo.edit.free.category.model.Item item) {
        MusicInfo info = new MusicInfo();
        info.setId(item.getId());
        info.setLocalPath(item.getLocalPath());
        return info;
    }

    /**
     * Returns null for a null task or if any step throws, including a null AppContext2.
     */
    public static MusicInfo fromEntry(DownloadRecord task) {
        if (task == null) {
            return null;
        }
        try {
            AppContext2 rMaterial = task.getAppContext();
            MusicInfo item = new MusicInfo();
            item.setNumericId(rMaterial.getTitle());
            item.setFileType(rMaterial.getDes());
            item.setLocalPath(rMaterial.getTopicName());
            item.setDownloadUrl(rMaterial.getAuthor());
            item.setId(rMaterial.getId());
            item.setExtra(rMaterial.getDownloadUrl());
            String title = task.getTitle();
            MusicDisplayHook.musicCallback.bind(item, title == null ? "" : title, rMaterial.getTitle());
            return item;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Assigns the next value of a persisted counter, for example 100000 on first use, then 100001.
     */
    public void refreshId() {
        this.id = String.valueOf((long) reserveCounter());
    }

    // Returns the stored counter and persists it incremented by one
    public final float reserveCounter() {
        float last = app.cache.ipc.LocalPrefsAccess.getFloat(AppFacade.getContext(), "mu_al", "id", 100000.0f);
        app.cache.ipc.LocalPrefsAccess.putFloat(AppFacade.getContext(), "mu_al", "id", 1.0f + last);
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

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** The photo the music photo shows: its local path. */
    public String getTargetPath() {
        return this.localPath;
    }

    public void setTargetPath(String targetPath) {
        this.localPath = targetPath;
    }

    public String getCoverSource() {
        return this.coverSource;
    }

    public void setCoverSource(String coverSource) {
        this.coverSource = coverSource;
    }

    /** The template music to use when it is not copied: the music as given. */
    public String getDefaultPath() {
        return this.coverSource;
    }

    /**
     * True when the template music is bundled with the app (a raw resource id), so there is no
     * file to copy into the work folder.
     */
    public boolean isCustomCover() {
        return !TextUtils.isEmpty(this.coverSource) && TextUtils.isDigitsOnly(this.coverSource);
    }

    public String getConfigPath() {
        return this.configPath;
    }

    public void setPreviewId(String configPath) {
        this.configPath = configPath;
    }

    /** Sets the photo of this music photo. */
    public void setPath(String path) {
        this.localPath = path;
    }

    /** The template's own music address. */
    public String getUrl() {
        return this.downloadUrl;
    }

    /** The music this music photo plays: a file path, or a raw resource id when it is bundled. */
    public String getMusicPath() {
        return this.numericId;
    }

    public boolean isOnlineSource() {
        return isNumericId();
    }

    /** Starts a new record: a fresh id and no work folder, photo or music copies yet. */
    public void reset() {
        refreshId();
        this.idKey = null;
        this.source = null;
        this.localPath = null;
        this.coverSource = null;
    }

    /**
     * The work folder path, under the app's files (external when there is one) in music_photo,
     * named by the id; fixed on first use.
     */
    public String getIdKey() {
        if (TextUtils.isEmpty(this.idKey)) {
            File root = AppFacade.getContext().getExternalFilesDir(null);
            if (root == null) {
                root = AppFacade.getContext().getFilesDir();
            }
            this.idKey = new File(new File(root, "music_photo"), String.valueOf(this.id)).getAbsolutePath();
        }
        return this.idKey;
    }

    /** Key of the record this music photo was saved under. */
    public String getEntryKey() {
        return this.idKey;
    }

    /** A record of this music photo, under the given key or, without one, its work folder. */
    public EntryInfo createEntry(String key) {
        EntryInfo info = new EntryInfo();
        info.key = key == null ? getIdKey() : key;
        info.type = "music_photo";
        info.title = this.title;
        info.folder = getIdKey();
        info.imagePath = this.localPath;
        info.musicPath = this.numericId;
        info.animationPath = this.lottiePath;
        info.time = System.currentTimeMillis();
        return info;
    }
}
