/*
 * Holds one gallery album that crosses Android Parcels and sorts by descending order. Two
 * overlapping field sets exist: setBucketName also writes title, setBucketId writes id and
 * setImageCount writes order, while getName, getCover and getCount read the bucket-side fields.
 * Only id, title, subtitle, order and type cross a Parcel, so bucket name, bucket id, path, image
 * count and priority come back at their defaults.
 */
package app.gallery.guide.item.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Album implements Cloneable, Parcelable, Comparable<Album> {
    public long id;
    public int order;
    public String subtitle;
    public String title;
    public int type;

    public Album() {
    }

    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel parcel) {
            return new Album(parcel);
        }

        @Override
        public Album[] newArray(int i) {
            return new Album[i];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: a long, two strings, two ints. Changing one
     * side without the other shifts every later field.
     */
    public Album(Parcel parcel) {
        this.id = parcel.readLong();
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.order = parcel.readInt();
        this.type = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.order);
        parcel.writeInt(this.type);
    }

    public long getId() {
        return this.id;
    }

    public void setId(long j) {
        this.id = j;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public void setDate(Date date) {

    }

    /** The media store folder (bucket) this album lists. */
    public String bucketName;
    public long bucketId;
    /** A picture of the album, shown as its cover. */
    public String path;
    /**
     * Mirrored into order by setImageCount, which makes sorting follow the photo count.
     */
    public int imageCount;
    /**
     * Neither parceled nor used by compareTo.
     */
    public int priority;

    /** The album's name as the album page shows it: its folder's name. */
    public String getName() {
        return bucketName;
    }

    /**
     * Writes bucketName only; unlike setBucketName it leaves title unchanged.
     */
    public void setName(String name) {
        this.bucketName = name;
    }

    /** The album list presenter's names for the cover picture and the number of photos. */
    public String getCover() {
        return path;
    }

    public void setCover(String cover) {
        this.path = cover;
    }

    public int getCount() {
        return imageCount;
    }

    public void setCount(int count) {
        this.imageCount = count;
    }

    public String getBucketName() {
        return bucketName;
    }

    /** The bucket's name, which is also the album's title. */
    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
        // title is the field a Parcel carries, so after a round trip getTitle still gives the name
        // while getName gives null.
        this.title = bucketName;
    }

    public long getBucketId() {
        return bucketId;
    }

    /**
     * Also sets id, so setBucketId(42) makes getId() return 42.
     */
    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
        this.id = bucketId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getImageCount() {
        return imageCount;
    }

    /**
     * setImageCount(12) sets both imageCount and order to 12; a later setOrder call changes the
     * sort key alone.
     */
    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
        this.order = imageCount;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getType() {
        return this.type;
    }


    public void setType(int i) {
        this.type = i;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int i) {
        this.order = i;
    }

    /**
     * Shallow field copy through Object.clone; because the class is Cloneable the catch branch is
     * not reached in practice, and the strings are shared.
     */
    public Album clone() {
        Album album = null;
        try {
            album = (Album) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return album;
    }

    @Override
    public int compareTo(Album album) {
        // Other minus this gives descending order: orders 10 and 3 sort the 10 first.
        return album.getOrder() - this.getOrder();
    }
}
