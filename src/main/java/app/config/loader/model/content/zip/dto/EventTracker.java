package app.config.loader.model.content.zip.dto;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventTracker implements Parcelable {
    public static final Creator<EventTracker> CREATOR = new Creator<EventTracker>() {
        @Override
        public EventTracker createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringDecryptor.decode(""));
            return new EventTracker(parcel);
        }

        @Override
        public EventTracker[] newArray(int size) {
            return new EventTracker[size];
        }
    };
    public final int code;
    public final String name;
    public final String value;
    public boolean flag;

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decode(""));
        builder.append(this.code);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.name);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.value);
        builder.append(StringDecryptor.decode(""));
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, StringDecryptor.decode(""));
        parcel.writeInt(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }

    public final int getCode() {
        return this.code;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public EventTracker(int code, String name, String value) {
        super();
        Intrinsics.checkNotNullParameter(name, StringDecryptor.decode(""));
        this.code = code;
        this.name = name;
        this.value = value;
    }

    // Bit 4 of the mask means "value was omitted", so it defaults to null
    public EventTracker(int code, String name, String value, int mask, DefaultConstructorMarker marker) {
        this(code, name, (mask & 4) != 0 ? null : value);
    }

    public EventTracker(Parcel parcel) {
        this(parcel.readInt(), java.util.Objects.requireNonNull(parcel.readString()), parcel.readString());
    }
}
