/*
 * Holds one video's media-store details and display strings, and passes them between Android
 * components as a Parcel or by Java serialization. Setters fill it during loading. setSize and
 * setDate also derive sizeStr and dateStr using the context stored by the Context constructor,
 * which the Parcel constructor never sets. The Parcel constructor and writeToParcel share one
 * field order, and that order differs from AdView's after height. date, file, mimeType and
 * bucketId are not carried. Equality and hashing use id and path together.
 */
package app.gallery.guide.item.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.media.SizeFormatter;
import app.cache.storage.LocaleUtil;
import app.gallery.guide.item.AppHolder;

public class Video implements Serializable, Cloneable, Parcelable {

    public String path;
    public String title;
    public String bucketName;
    public Date date;
    public String dateStr;
    public long size;
    public String sizeStr;
    public long id;
    public File file;
    /**
     * Skipped by Java serialization and never parceled, so a rebuilt video has a null context.
     */
    public transient Context context;
    public boolean selected;
    public String displayName;

    public int width;
    public int height;

    public long dateAdded;

    public long duration;

    /**
     * Starts at 0. It is parceled between height and orientation.
     */
    public long dateTaken = 0L;

    public int orientation;

    /**
     * Android finds this static field by name to rebuild videos from a Parcel and to make typed
     * arrays.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @SuppressWarnings("RedundantThrows")
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    /**
     * Must read in writeToParcel's exact order, since a Parcel stores values without names.
     * context is left null.
     */
    public Video(Parcel source) {
        path = source.readString();
        dateAdded = source.readLong();
        selected = source.readByte() != 0;
        id = source.readLong();
        title = source.readString();
        bucketName = source.readString();
        dateStr = source.readString();
        size = source.readLong();
        sizeStr = source.readString();
        displayName = source.readString();
        width = source.readInt();
        height = source.readInt();
        dateTaken = source.readLong();
        orientation = source.readInt();
        duration = source.readLong();
    }

    /**
     * Equal when id and path both match, with null paths equal to each other. Otherwise this falls
     * back to identity. hashCode is overridden to match.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof Video) {
            Video other = (Video) obj;
            if (other.getId() == getId() && TextUtils.equals(getPath(), other.getPath())) {
                return true;
            }
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Same scheme as AdView: the id's high and low 32 bits are XORed, multiplied by 31, and
        // added to the path's hash. A null path adds 0.
        return 31 * (int) (id ^ (id >>> 32)) + (path == null ? 0 : path.hashCode());
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    @Override
    public String toString() {
        return "Video{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", date=" + date +
                ", dateStr='" + dateStr + '\'' +
                ", size=" + size +
                ", sizeStr='" + sizeStr + '\'' +
                ", path='" + path + '\'' +
                ", file=" + file +
                ", duration=" + duration +
                '}';
    }

    public Video(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSize(long size) {
        this.size = size;
        // sizeStr follows size only when size is set through this method.
        this.sizeStr = SizeFormatter.format(context, size);
    }

    @SuppressWarnings("unused")
    public void setDateTaken(long i) {
        this.dateTaken = i;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The media store's MIME type, e.g. video/mp4. */
    public String mimeType;
    /** The media store's id of the folder (bucket) the video is in. */
    public long bucketId;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public void setDuration(long duration) {

        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setBucketName(String bucketName) {
        // Null is stored as an empty string.
        if (bucketName != null) {
            this.bucketName = bucketName;
        } else {
            this.bucketName = "";
        }
    }

    public long getId() {
        return id;
    }

    public void setPath(String path) {
        if (path != null) {
            this.path = path;
        } else {
            this.path = "";
        }
    }

    @Override
    public Video clone() {
        Video video = null;
        try {
            // A shallow copy: the clone shares the Date, File and Context objects.
            video = (Video) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return video;
    }

    public String getPath() {
        return path;
    }

    /**
     * Formats today, the given date and one day back with the month, day and year pattern, then
     * compares the strings. Today's match gives the today text, yesterday's gives the yesterday
     * text, and anything else keeps the formatted date.
     */
    public void setDate(Date date) {
        this.date = date;

        Locale locale = LocaleUtil.getLocale();

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", locale);

        String today = sdf.format(new Date());
        String releaseDate = sdf.format(date);

        Calendar calendar = Calendar.getInstance();
        // Calendar takes care of month and year rollover.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = sdf.format(calendar.getTime());
        if (today != null && today.equals(releaseDate)) {
            // The today and yesterday branches dereference context, so it must be set for recent
            // dates.
            dateStr = context.getString(AppHolder.today_text);
        } else if (yesterday != null && yesterday.equals(releaseDate)) {
            dateStr = context.getString(AppHolder.yesterday_text);
        } else {
            dateStr = releaseDate;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep in step with the Parcel constructor; duration comes last here, unlike AdView.
        dest.writeString(this.path);
        dest.writeLong(this.dateAdded);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.bucketName);
        dest.writeString(this.dateStr);
        dest.writeLong(this.size);
        dest.writeString(this.sizeStr);
        dest.writeString(this.displayName);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.dateTaken);
        dest.writeInt(this.orientation);
        dest.writeLong(this.duration);
    }
}
