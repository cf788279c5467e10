/*
 * Immutable parcelable value holding one picture's gallery record: ids, album name, timestamps,
 * content Uri and byte size. Equality and hashing cover all seven fields, so two instances built
 * from the same record compare equal. writeToParcel and the nested Creator form a pair that must
 * write and read the fields in the same order. PhotoAlbum relies on that pair to flatten and
 * rebuild each picture inside an album parcel.
 */
package app.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Photo implements Media {
    public final int id;
    public final int albumId;
    public final String albumName;
    public final long addedTime;
    public final long modifiedTime;
    public final Uri uri;
    public final long size;

    public Photo(int id, int albumId, String albumName, long addedTime, long modifiedTime, Uri uri, long size) {
        super();
        this.id = id;
        this.albumId = albumId;
        this.albumName = albumName;
        this.addedTime = addedTime;
        this.modifiedTime = modifiedTime;
        this.uri = uri;
        this.size = size;
    }

    public final int getId() {
        return id;
    }

    public final int getAlbumId() {
        return albumId;
    }

    public final String getAlbumName() {
        return albumName;
    }

    public final long getAddedTime() {
        return addedTime;
    }

    public final long getModifiedTime() {
        return modifiedTime;
    }

    public Uri getUri() {
        return uri;
    }

    public final long getSize() {
        return size;
    }

    /**
     * Compares field by field and stops at the first mismatch; Intrinsics.areEqual handles the
     * album name and Uri, so two nulls count as equal there.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Photo) {
                Photo other = (Photo) obj;
                if (this.getId() == other.getId()) {
                    if (this.getAlbumId() == other.getAlbumId()) {
                        if (Intrinsics.areEqual(this.getAlbumName(), other.getAlbumName())) {
                            if (this.getAddedTime() == other.getAddedTime()) {
                                if (this.getModifiedTime() == other.getModifiedTime()) {
                                    if (Intrinsics.areEqual(this.getUri(), other.getUri())) {
                                        return this.getSize() == other.getSize();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields with the usual 31 multiplier, e.g. id 1 and albumId 2 give 31*1+2 = 33
     * before the name hash is mixed in; album name and Uri are dereferenced directly, so both must
     * be non-null.
     */
    public int hashCode() {
        int result = this.getId();
        result = 31 * result + this.getAlbumId();
        int hash = this.getAlbumName().hashCode();
        result = 31 * result + hash;
        // Long.hashCode folds the high and low 32 bits of the value into one int.
        hash = Long.hashCode(this.getAddedTime());
        result = 31 * result + hash;
        hash = Long.hashCode(this.getModifiedTime());
        result = 31 * result + hash;
        result = 31 * result + this.getUri().hashCode();
        hash = Long.hashCode(this.getSize());
        return 31 * result + hash;
    }

    public String toString() {
        return "Photo(id=" + this.getId() + ", albumId=" + this.getAlbumId() + ", albumName=" + this.getAlbumName() + ", addedTime=" + this.getAddedTime() + ", modifiedTime=" + this.getModifiedTime() + ", uri=" + this.getUri() + ", size=" + this.getSize() + ")";
    }

    /**
     * Field order here is the wire format: Creator.createFromParcel reads int, int, string, long,
     * long, Uri, long in exactly this sequence, so adding or reordering a field means changing
     * both sides together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeInt(this.albumId);
        out.writeString(this.albumName);
        out.writeLong(this.addedTime);
        out.writeLong(this.modifiedTime);
        // The Uri is written as a nested parcelable, and the reader restores it with this class's
        // class loader.
        out.writeParcelable(this.uri, flags);
        out.writeLong(this.size);

    }

    /**
     * Zero means the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Kept private; callers reach it through the public CREATOR field, which is the name the
     * Android parcel machinery looks up.
     */
    private static final class Creator implements Parcelable.Creator<Photo> {

        /**
         * Java evaluates arguments left to right, so each read consumes the next value in the
         * order writeToParcel produced.
         */
        public Photo createFromParcel(Parcel parcel) {
            return new Photo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    (Uri) parcel.readParcelable(Photo.class.getClassLoader()),
                    parcel.readLong()
            );
        }

        /**
         * Supplies typed arrays when photos are unparceled in bulk.
         */
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Photo.Creator();

}
