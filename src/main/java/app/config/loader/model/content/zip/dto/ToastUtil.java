package app.config.loader.model.content.zip.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class ToastUtil extends DownloadTask {
    public static final Creator<ToastUtil> CREATOR = new Creator<ToastUtil>() {
        @Override
        public ToastUtil createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringDecryptor.decode(""));
            return new ToastUtil(parcel);
        }

        @Override
        public ToastUtil[] newArray(int size) {
            return new ToastUtil[size];
        }
    };
    @ColumnInfo(
            name = "prev_url"
    )
    public String prevUrl;

    public ToastUtil(int id, int catId, String prevUrl, String resUrl) {
        super(id, catId,  resUrl);
        Intrinsics.checkNotNullParameter(prevUrl, StringDecryptor.decode(""));
        Intrinsics.checkNotNullParameter(resUrl, StringDecryptor.decode(""));
        this.prevUrl = prevUrl;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decode(""));
        builder.append(this.getId());
        builder.append(StringDecryptor.decode(""));
        builder.append(this.getCatId());
        builder.append(StringDecryptor.decode(""));
        builder.append(this.prevUrl);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.getResUrl());
        builder.append(StringDecryptor.decode(""));
        builder.append(super.toString());
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, StringDecryptor.decode(""));
        parcel.writeInt(this.getId());
        parcel.writeInt(this.getCatId());
        parcel.writeString(this.prevUrl);
        parcel.writeString(this.getResUrl());

        parcel.writeString(this.getTitle());
        parcel.writeString(this.getName());

        parcel.writeLong(this.getSize());
        parcel.writeInt(this.isTop() ? 1 : 0);
        parcel.writeInt(this.getLockType());
        parcel.writeDouble(this.getPrice());
        parcel.writeInt(this.getAuthorId());
        parcel.writeString(this.getBeautyGroup());
        parcel.writeString(this.getAuthorPortrait());
        parcel.writeString(this.getDescription());
        parcel.writeString(this.getXunfeiId());
    }

    public final String getPrevUrl() {
        return this.prevUrl;
    }

    public ToastUtil(Parcel parcel) {
        this(parcel.readInt(), parcel.readInt(), java.util.Objects.requireNonNull(parcel.readString()),
                java.util.Objects.requireNonNull(parcel.readString()));
        this.setTitle(parcel.readString());
        this.setName(parcel.readString());

        this.setSize(parcel.readLong());
        this.setTop(1 == parcel.readInt());
        this.setLockType(parcel.readInt());
        this.setPrice(parcel.readDouble());
        this.setAuthorId(parcel.readInt());
        this.setBeautyGroup(parcel.readString());
        this.setAuthorPortrait(parcel.readString());
        this.setDescription(parcel.readString());
        this.setXunfeiId(parcel.readString());

    }
}
