package app.photo.module.newphoto.notify;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable title/description pair; either may be null.
 */
public final class NotifyContent implements Parcelable {


    public static final Creator<NotifyContent> CREATOR = new Creator<NotifyContent>() {
        @Override
        public NotifyContent createFromParcel(Parcel source) {
            // Must read in the same order writeToParcel writes: title, then desc.
            String title = source.readString();
            String desc = source.readString();
            return new NotifyContent(title, desc);
        }

        @Override
        public NotifyContent[] newArray(int size) {
            return new NotifyContent[size];
        }
    };
    public final String title;
    public final String desc;

    public NotifyContent(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    /** The notification text (the config's "des"). */
    public final String getContent() {
        return desc;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // Equality and hash use both fields; nulls compare equal and hash to 0.
        if (this == object) return true;
        if (!(object instanceof NotifyContent)) return false;
        NotifyContent notify = (NotifyContent) object;
        if (!Intrinsics.areEqual(title, notify.title)) return false;
        if (!Intrinsics.areEqual(desc, notify.desc)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the name Notify, not the class name.
        return "Notify(title=" + title + ", desc=" + desc + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(desc);
    }

}
