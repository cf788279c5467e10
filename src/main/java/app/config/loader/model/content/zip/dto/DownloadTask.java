package app.config.loader.model.content.zip.dto;

import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadTask implements Parcelable, Serializable {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = false)
    public int id;
    @ColumnInfo(name = "cat_id")
    public int catId;
    @ColumnInfo(name = "res_url")
    public String resUrl;
    @ColumnInfo(name = "time")
    public Long time = 0L;
    /**
     * 名称/标题
     */
    @ColumnInfo(name = "title")
    public String title;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "size")
    public long size;
    @ColumnInfo(name = "is_top")
    public boolean isTop;
    @ColumnInfo(name = "lock_type")
    public int lockType;
    @ColumnInfo(name = "price")
    public double price;
    @ColumnInfo(name = "author_id")
    public int authorId;
    @ColumnInfo(name = "author_nick")
    public String beautyGroup;
    @ColumnInfo(name = "author_portrait")
    public String authorPortrait;
    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "xunfeiId")
    public String xunfeiId;

    public DownloadTask(int id, int catId, String resUrl) {
        Intrinsics.checkNotNullParameter(resUrl, StringDecryptor.decode(""));
        this.id = id;
        this.catId = catId;
        this.resUrl = resUrl;
        this.time = 0L;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decode(""));
        builder.append(this.id);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.catId);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.resUrl);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.title);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.name);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.size);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.isTop);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.lockType);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.price);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.authorId);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.beautyGroup);
        builder.append( StringDecryptor.decode(""));
        builder.append(this.authorPortrait);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.description);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.time);
        builder.append(StringDecryptor.decode(""));
        builder.append(this.xunfeiId);
        builder.append(")");
        return builder.toString();
    }

    public final String getResUrl() {
        return this.resUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getLockType() {
        return this.lockType;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public final int getAuthorId() {
        return this.authorId;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final String getAuthorPortrait() {
        return this.authorPortrait;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setXunfeiId(String xunfeiId) {
        this.xunfeiId = xunfeiId;
    }

    public final void setAuthorPortrait(String authorPortrait) {
        this.authorPortrait = authorPortrait;
    }

    public final String getXunfeiId() {
        return this.xunfeiId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTop(boolean top) {
        this.isTop = top;
    }

    public final boolean isTop() {
        return this.isTop;
    }

    public final int getId() {
        return this.id;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getBeautyGroup() {
        return this.beautyGroup;
    }

    public final int getCatId() {
        return this.catId;
    }

    public final void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public final void setBeautyGroup(String beautyGroup) {
        this.beautyGroup = beautyGroup;
    }

    public final double getPrice() {
        return this.price;
    }
}
