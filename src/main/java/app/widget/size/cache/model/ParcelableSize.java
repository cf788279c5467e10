package app.widget.size.cache.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.ads.camera.module.StringDecryptor;

public class ParcelableSize implements Comparable<ParcelableSize>, Parcelable {

    public final int width, height;

    public static final Creator<ParcelableSize> CREATOR = new Creator<ParcelableSize>() {
        @Override
        public ParcelableSize createFromParcel(final Parcel in) {
            final int width = in.readInt();
            final int height = in.readInt();
            return new ParcelableSize(width, height);
        }

        @Override
        public ParcelableSize[] newArray(final int size) {
            return new ParcelableSize[size];
        }
    };

    public ParcelableSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (other instanceof ParcelableSize) {
            final ParcelableSize size = (ParcelableSize) other;
            return width == size.width && height == size.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + StringDecryptor.decode("GQ==") + height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int compareTo(@NonNull final ParcelableSize another) {
        return width * height - another.width * another.height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

}
