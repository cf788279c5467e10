/*
 * Holds six nullable strings describing a promotion entry and moves them across process boundaries
 * as a Parcelable. writeToParcel writes them in constructor parameter order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. equals and hashCode
 * both cover all six fields, and several getters return the same field under different names.
 */
package app.cache.storage;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 推广的 Item 项
 */
public final class PromoItem implements Parcelable {

    // 标识
    public String id;

    // `deep-link`链接地址
    public String deepLink;

    // 图标
    public final String imgUrl;

    // 百分比
    public final String percent;

    // 按钮
    public String buttonContent;

    // 标题
    public String title;

    /**
     * Parameter order puts title before imgUrl, unlike the field declarations; the parcel write
     * and read sequences follow this parameter order.
     */
    public PromoItem(
            String id,
            String deepLink,
            String title,
            String imgUrl,
            String percent,
            String buttonContent) {
        this.id = id;
        this.deepLink = deepLink;
        this.title = title;
        this.imgUrl = imgUrl;
        this.percent = percent;
        this.buttonContent = buttonContent;
    }

    @Override
    public String toString() {
        return "id = " + id + ",deepLink = " + deepLink + ",title = " + title + ",id = " + id + ",imgUrl = " + imgUrl + ",percent = "
                + percent + ",buttonContent = " + buttonContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Parcels carry no field names, so this write order must stay identical to the read order
        // in the Parcel constructor; swapping two writes silently swaps those values on the other
        // side.
        parcel.writeString(this.id);
        parcel.writeString(this.deepLink);
        parcel.writeString(this.title);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.percent);
        parcel.writeString(this.buttonContent);
    }

    public final String getButtonContent() {
        return this.buttonContent;
    }

    /** The guide pager's names: the item's id (its path) and button text. */
    public final String getPath() {
        return id;
    }

    /** The start guide's names: the name shown in its text (the share that liked it), its button text, link and picture. */
    public final String getName() {
        // Returns percent, not title; getDesc and getButton both return buttonContent, and
        // getImageUrl returns the same field as getImgUrl.
        return percent;
    }

    public final String getDesc() {
        return buttonContent;
    }

    public final String getLink() {
        return deepLink;
    }

    public final String getImageUrl() {
        return imgUrl;
    }

    public final String getButton() {
        return buttonContent;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDeepLink() {
        return deepLink;
    }

    public final String getPercent() {
        return percent;
    }

    public PromoItem(Parcel parcel) {
        // The six reads fill the constructor parameters left to right, matching the write sequence
        // id, deepLink, title, imgUrl, percent, buttonContent.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromoItem)) {
            return false;
        }
        PromoItem that = (PromoItem) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, that.deepLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgUrl, that.imgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.percent, that.percent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonContent, that.buttonContent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, so an item with all six null hashes to 0. Example: id "a"
        // (hash 97) with the rest null gives 97 * 31^5 = 2777027647, which wraps in int arithmetic
        // to -1517939649.
        int result = this.id == null ? 0 : this.id.hashCode();
        // id, deepLink, title and buttonContent are mutable and feed this hash, so changing one
        // after the item is stored in a hash-based collection leaves it filed under its old hash.
        result = result * 31 + (this.deepLink == null ? 0 : this.deepLink.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.imgUrl == null ? 0 : this.imgUrl.hashCode());
        result = result * 31 + (this.percent == null ? 0 : this.percent.hashCode());
        result = result * 31 + (this.buttonContent == null ? 0 : this.buttonContent.hashCode());
        return result;
    }

    public static final class PromoItemCreator implements Parcelable.Creator<PromoItem> {
        public PromoItemCreator() {
        }

        @Override
        public PromoItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PromoItem(parcel);
        }

        @Override
        public PromoItem[] newArray(int size) {
            return new PromoItem[size];
        }

        public PromoItemCreator(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects; the
     * marker constructor only delegates to the no-argument one.
     */
    public static final PromoItemCreator CREATOR = new PromoItemCreator(null);

}
