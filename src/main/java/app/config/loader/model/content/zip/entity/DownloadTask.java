package app.config.loader.model.content.zip.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadTask implements Parcelable {

    public static final Creator<DownloadTask> CREATOR = new Creator<DownloadTask>() {
        @Override
        public DownloadTask createFromParcel(Parcel parcel) {
            return new DownloadTask(parcel);
        }

        @Override
        public DownloadTask[] newArray(int i) {
            return new DownloadTask[i];
        }
    };
    public int id;
    public int catId;
    public int resUrl;
    public int title;

    public int getTitle() {
        return title;
    }

    public int getCatId() {
        return catId;
    }

    public int getId() {
        return id;
    }

    public int getResUrl() {
        return resUrl;
    }

    // Increments this instance's id and returns a copy carrying the new value
    public DownloadTask withNextId() {
        return new DownloadTask(++id, catId, resUrl, title);
    }

    public DownloadTask(int id, int catId, int resUrl, int title) {
        this.id = id;
        this.catId = catId;
        this.resUrl = resUrl;
        this.title = title;
    }

    public DownloadTask(Parcel parcel) {
        this.id = parcel.readInt();
        this.catId = parcel.readInt();
        this.resUrl = parcel.readInt();
        this.title = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(catId);
        parcel.writeInt(resUrl);
        parcel.writeInt(title);
    }
}
