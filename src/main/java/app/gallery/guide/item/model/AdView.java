/*
 * Holds one gallery image's media-store details and display strings, and moves them between
 * Android components as a Parcel or through Java serialization. Loading code fills it through
 * setters. setSize and setDate also build the readable sizeStr and dateStr from the stored
 * context, which only the Context constructor sets. The Parcel constructor and writeToParcel must
 * read and write the same fields in the same order. Fields outside that list, such as mimeType,
 * bucketId, type, label, url, thumbnail, photoTag, date and file, come back at their defaults
 * after unparceling. Equality and hashing both use id and path.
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

public class AdView implements Serializable, Cloneable, Parcelable {

    /**
     * Stays null until set. setPath stores an empty string in place of null.
     */
    public String path;
    public String title;
    public String bucketName;
    /**
     * setDate fills dateStr from this; assigning the field directly leaves dateStr stale.
     */
    public Date date;
    public String dateStr;
    /**
     * setSize keeps sizeStr in step with this; assigning size directly does not.
     */
    public long size;
    public String sizeStr;
    public long id;
    public File file;
    /**
     * Java serialization skips transient fields and the Parcel never carries it, so an item
     * rebuilt either way has a null context.
     */
    public transient Context context;
    public boolean selected;

    public String displayName;

    public int width;
    public int height;

    /**
     * Both start at -10000 until assigned. This class has no setter for them, so code writes the
     * public fields directly.
     */
    public double latitude = -10000;
    public double longitude = -10000;
    public long duration = 0L;

    /** The album list presenter's name for the picture shown as an album's cover: this photo's file. */
    public String getCoverPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The gallery page's name for this photo: its title. */
    public String getName() {
        return title;
    }

    /** The media store's content uri of this photo, from its id. */
    public android.net.Uri getUri() {
        return android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    public int orientation;
    public long dateAdded;
    /** The media store's MIME type, e.g. image/jpeg. */
    public String mimeType;
    /** The media store's id of the folder (bucket) the picture is in. */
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


    /**
     * Starts at 0 and is not parceled, so an unparceled item always has type 0.
     */
    public int type = 0;

    /** The label shown with the picture (a photo request's tag for it), or null. */
    public String label;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Android looks up this static field by name to rebuild items from a Parcel. newArray supplies
     * typed arrays for parceled lists.
     */
    public static final Creator<AdView> CREATOR = new Creator<AdView>() {
        @SuppressWarnings("RedundantThrows")
        @Override
        public AdView createFromParcel(Parcel source) {
            return new AdView(source);
        }

        @Override
        public AdView[] newArray(int size) {
            return new AdView[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel holds no field names, so a change
     * on one side must be mirrored on the other or every later value is misread. context stays
     * null here.
     */
    public AdView(Parcel source) {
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
        latitude = source.readDouble();
        longitude = source.readDouble();
        duration = source.readLong();

        orientation = source.readInt();
        album = source.readString();
    }


    /**
     * Two items are equal when id and path both match, with null paths equal to each other.
     * Otherwise this falls back to identity. hashCode is overridden to match.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof AdView) {
            AdView other = (AdView) obj;
            if (other.getId() == getId() && TextUtils.equals(getPath(), other.getPath())) {
                return true;
            }
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits before mixing in the path. For example, id 0x100000003
        // XOR 1 gives 0x100000002, which casts to 2. With a null path the result is 31 * 2 = 62.
        return 31 * (int) (id ^ (id >>> 32)) + (path == null ? 0 : path.hashCode());
    }

    public String album;

    /** Where the preview page loads the photo from: an http address or a local path. */
    public String url;
    /** What the preview page shows while an http photo loads. */
    public String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    /** A mark the gallery loader keeps on the photo. */
    public String photoTag;

    public String getPhotoTag() {
        return photoTag;
    }

    public void setPhotoTag(String photoTag) {
        this.photoTag = photoTag;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }


    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    @Override
    public String toString() {
        return "Picture{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", date=" + date +
                ", dateStr='" + dateStr + '\'' +
                ", size=" + size +
                ", sizeStr='" + sizeStr + '\'' +
                ", path='" + path + '\'' +
                ", file=" + file +
                "', type =" + type +
                '}';
    }

    public AdView(Context context) {
        // Items built here carry the context that setSize and setDate need.
        this.context = context;
    }

    public long getSize() {
        return size;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getAlbum() {
        return album;
    }


    public void setSize(long size) {
        this.size = size;
        // Re-derives the text each call, so both fields stay consistent when size is set only
        // through this method.
        this.sizeStr = SizeFormatter.format(context, size);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getBucketName() {
        return bucketName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setBucketName(String bucketName) {
        // Null becomes an empty string, so getBucketName never returns null after this setter
        // runs.
        if (bucketName != null) {
            this.bucketName = bucketName;
        } else {
            this.bucketName = "";
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDateStr() {
        return dateStr;
    }

    public long getId() {
        return id;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Date getDate() {
        return date;
    }

    public void setPath(String path) {
        if (path != null) {
            this.path = path;
        } else {
            this.path = "";
        }
    }

    @Override
    public AdView clone() {
        AdView picture = null;
        try {
            // Object.clone copies field references, so the copy shares the same Date, File and
            // Context objects with the original.
            picture = (AdView) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return picture;
    }

    /** The image to load for this item: its file path. */
    public String getImageUrl() {
        return getPath();
    }

    public String getPath() {
        return path;
    }

    /**
     * Formats both now and the given date with the month, day and year pattern in LocaleUtil's
     * locale, then compares the strings. A same-day match becomes the today text, a match with one
     * day back becomes the yesterday text, and anything else keeps the formatted date itself.
     */
    public void setDate(Date date) {
        this.date = date;

        Locale locale = LocaleUtil.getLocale();

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", locale);

        String today = sdf.format(new Date());
        String releaseDate = sdf.format(date);

        Calendar calendar = Calendar.getInstance();
        // Calendar handles month and year rollover when stepping back one day.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = sdf.format(calendar.getTime());
        // The pattern has no time fields, so any moment on the same calendar day counts as a
        // match.
        if (today != null && today.equals(releaseDate)) {
            // This branch and the yesterday branch dereference context, so an item without one
            // fails here for recent dates.
            dateStr = context.getString(AppHolder.today_text);
        } else if (yesterday != null && yesterday.equals(releaseDate)) {
            dateStr = context.getString(AppHolder.yesterday_text);
        } else {
            dateStr = releaseDate;
        }
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor reads against.
        dest.writeString(this.path);
        dest.writeLong(this.dateAdded);
        // Stored as one byte, 1 for true and 0 for false.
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
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeLong(this.duration);
        dest.writeInt(this.orientation);
        dest.writeString(this.album);
    }
}
