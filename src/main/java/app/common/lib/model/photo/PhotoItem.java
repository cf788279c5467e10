package app.common.lib.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A captured or picked photo: path is the full picture, thumb its cache copy, url a remote or
 * content address when the picture is not a local file.
 */
public class PhotoItem implements Parcelable {
    public String path;
    public String thumb;
    public String url;

    public PhotoItem() {
    }

    public PhotoItem(String path, String thumb) {
        this.path = path;
        this.thumb = thumb;
    }

    protected PhotoItem(Parcel in) {
        path = in.readString();
        thumb = in.readString();
        url = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(thumb);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    @Override
    public String toString() {
        return "PhotoItem(path=" + path + ", thumb=" + thumb + ", url=" + url + ")";
    }
}
