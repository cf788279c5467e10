package photo.watermark.magic.module.feature.function.record;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecordItem implements Parcelable {

    public static final Parcelable.Creator<RecordItem> CREATOR = new Parcelable.Creator<RecordItem>() {
        @Override
        public RecordItem createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String name = parcel.readString();
            String label = parcel.readString();
            String type = parcel.readString();
            String tag = parcel.readString();
            String description = parcel.readString();
            // A leading 0 marks a null list; otherwise the size and the items follow.
            List<RecordItem> items;
            if (parcel.readInt() == 0) {
                items = null;
            } else {
                int size = parcel.readInt();
                items = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    items.add(RecordItem.CREATOR.createFromParcel(parcel));
                }
            }
            String extra = parcel.readString();
            return new RecordItem(id, name, label, type, tag, description, items, extra);
        }

        @Override
        public RecordItem[] newArray(int size) {
            return new RecordItem[size];
        }
    };

    public String id;
    public String name;
    public String label;
    public String type;
    public String tag;
    public String description;
    public List<RecordItem> items;
    public String extra;

    public RecordItem(String id, String name, String label, String type, String tag, String description,
            List<RecordItem> items, String extra) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.type = type;
        this.tag = tag;
        this.description = description;
        this.items = items;
        this.extra = extra;
    }

    // Each bit set in mask replaces the matching argument with its default value null.
    public RecordItem(String id, String name, String label, String type, String tag, String description,
            List<RecordItem> items, String extra, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : label,
                (mask & 8) != 0 ? null : type, (mask & 0x10) != 0 ? null : tag,
                (mask & 0x20) != 0 ? null : description, (mask & 0x40) != 0 ? null : items,
                (mask & 0x80) == 0 ? extra : null);
    }

    public RecordItem() {
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }

    public final void setItems(List<RecordItem> items) {
        this.items = items;
    }

    public final String getDescription() {
        return description;
    }

    /** The choice's key: its id. */
    public final String getKey() {
        return id;
    }

    public final String getId() {
        return id;
    }

    public final String getTag() {
        return tag;
    }

    public final String getLabel() {
        return label;
    }

    public final List<RecordItem> getItems() {
        return items;
    }

    public final String getExtra() {
        return extra;
    }

    /** A trick's second id (for a fusion, the material it uses), kept in description. */
    public final String getExtId() {
        return description;
    }

    /** The gender a trick is made for, kept in tag; null for either. */
    public final String getGender() {
        return tag;
    }

    // The record select page's names: its type, menu id (the id), gender (the tag) and topic
    // (extra); its records are the items held.
    public final void setType(String type) {
        this.type = type;
    }

    public final void setMenuId(String menuId) {
        this.id = menuId;
    }

    public final void setGender(String gender) {
        this.tag = gender;
    }

    public final void setTopicId(String topicId) {
        this.extra = topicId;
    }

    public final String getTopicId() {
        return extra;
    }

    public final List<RecordItem> getCachedChildren() {
        return items;
    }

    public final List<RecordItem> getChildren() {
        return items;
    }

    /** The record chosen first: the first held. */
    public final RecordItem getDefault() {
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    public final int count() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(type);
        dest.writeString(tag);
        dest.writeString(description);
        List<RecordItem> items = this.items;
        if (items == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(items.size());
            for (RecordItem item : items) {
                item.writeToParcel(dest, flags);
            }
        }
        dest.writeString(extra);
    }

    /** The record's value as the recognition engine logs it: its id. */
    public final String getValue() {
        return id;
    }
}
