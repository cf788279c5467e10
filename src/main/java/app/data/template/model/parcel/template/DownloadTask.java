package app.data.template.model.parcel.template;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.ads.camera.module.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask implements Parcelable {

    public final String name;

    public final int version;

    public final boolean enabled;

    public final int count;

    public DownloadTask(String name, int version, boolean enabled, int count) {
        Intrinsics.checkNotNull(name, StringDecoder.decode(""));
        this.name = name;
        this.version = version;
        this.enabled = enabled;
        this.count = count;
    }

    /**
     * 从Parcel中创建对象
     *
     * @param parcel Parcel源
     */
    public DownloadTask(Parcel parcel) {
        this(readName(parcel),
             parcel.readInt(),
             1 == parcel.readInt(),
             parcel.readInt());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DownloadTask
                && TextUtils.equals(this.name, ((DownloadTask) obj).name)
                && this.version == ((DownloadTask) obj).version
                && this.enabled == ((DownloadTask) obj).enabled
                && this.count == ((DownloadTask) obj).count;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + version;
        result = 31 * result + Boolean.hashCode(enabled);
        result = 31 * result + count;

        return result;
    }

    @Override
    public String toString() {
        return "[" + name + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNull(parcel, StringDecoder.decode(""));
        parcel.writeString(this.getName());
        parcel.writeInt(this.getVersion());
        parcel.writeInt(this.isEnabled() ? 1 : 0);
        parcel.writeInt(this.getCount());
    }

    public final String getName() {
        return name;
    }

    public final int getVersion() {
        return version;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getCount() {
        return count;
    }

    public final DownloadTask copy() {
        return new DownloadTask(name, version, enabled, count);
    }

    private static String readName(Parcel parcel) {
        Intrinsics.checkNotNull(parcel, StringDecoder.decode(""));
        String name = parcel.readString();
        return null == name ? "" : name;
    }

    public static final Parcelable.Creator<DownloadTask> CREATOR = new Parcelable.Creator<DownloadTask>() {
        @Override
        public DownloadTask createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNull(parcel, StringDecoder.decode(""));
            return new DownloadTask(parcel);
        }

        @Override
        public DownloadTask[] newArray(int i) {
            return new DownloadTask[i];
        }
    };
}
