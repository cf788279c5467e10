package app.category.room.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "solid_category")
public final class SolidCategory {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "child_id")
    public long childId;

    @ColumnInfo(name = "parent_id")
    public long parentId;

    @ColumnInfo(name = "child_name")
    public String childName;

    @ColumnInfo(name = "icon")
    public String icon;

    @ColumnInfo(name = "banner")
    public String banner;

    @ColumnInfo(name = "topic_author")
    public String topicAuthor;

    @ColumnInfo(name = "time")
    public long time;

    // The second generation's category row (app/core/face/resource/material/archive/util/MaterialCategoryStore):
    // its topic is the parent, its name the child name, its cover the icon; order and type are its own.
    @ColumnInfo(name = "sort_order")
    public int sortOrder;

    @ColumnInfo(name = "type_id")
    public int typeId;

    public final void setTopicId(int topicId) {
        this.parentId = topicId;
    }

    public final String getClassifyName() {
        return this.childName;
    }

    public final void setClassifyName(String classifyName) {
        this.childName = classifyName;
    }

    public final String getCoverUrl() {
        return this.icon;
    }

    public final void setCoverUrl(String coverUrl) {
        this.icon = coverUrl;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final int getTypeId() {
        return this.typeId;
    }

    public final void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public SolidCategory(long id, long childId, long parentId, String childName,
                         String icon, String banner, String topicAuthor, long time) {
        this.id = id;
        this.childId = childId;
        this.parentId = parentId;
        this.childName = childName;
        this.icon = icon;
        this.banner = banner;
        this.topicAuthor = topicAuthor;
        this.time = time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public final void setChildName(String childName) {
        this.childName = childName;
    }

    public final String getBanner() {
        return this.banner;
    }

    public final String getTopicAuthor() {
        return this.topicAuthor;
    }

    public final String getChildName() {
        return this.childName;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final long getId() {
        return this.id;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final long getParentId() {
        return this.parentId;
    }

    public final void setChildId(long childId) {
        this.childId = childId;
    }

    public final long getChildId() {
        return this.childId;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setTopicAuthor(String topicAuthor) {
        this.topicAuthor = topicAuthor;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SolidCategory(long id, long childId, long parentId, String childName, String icon, String banner,
                     String topicAuthor, long time, int mask, DefaultConstructorMarker constructor) {
        this(id,
                (mask & 2) != 0 ? 0L : childId,
                (mask & 4) != 0 ? 0L : parentId,
                (mask & 8) != 0 ? null : childName,
                (mask & 16) != 0 ? null : icon,
                (mask & 32) != 0 ? null : banner,
                (mask & 64) != 0 ? null : topicAuthor,
                (mask & 128) != 0 ? 0L : time);
    }

    public SolidCategory() {
        this(0L, 0L, 0L, null, null, null, null, 0L, 0xfe, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidCategory)) {
            return false;
        }
        SolidCategory model = (SolidCategory) obj;
        if (this.id != model.id) {
            return false;
        }
        if (this.childId != model.childId) {
            return false;
        }
        if (this.parentId != model.parentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.childName, model.childName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, model.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, model.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicAuthor, model.topicAuthor)) {
            return false;
        }
        return this.time == model.time;
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.id);
        hash = (31 * hash) + Long.hashCode(this.childId);
        hash = (31 * hash) + Long.hashCode(this.parentId);
        hash = (31 * hash) + (this.childName == null ? 0 : this.childName.hashCode());
        hash = (31 * hash) + (this.icon == null ? 0 : this.icon.hashCode());
        hash = (31 * hash) + (this.banner == null ? 0 : this.banner.hashCode());
        hash = (31 * hash) + (this.topicAuthor != null ? this.topicAuthor.hashCode() : 0);
        return (31 * hash) + Long.hashCode(this.time);
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("")
                + this.id
                + StringDecryptor.decrypt("") + this.childId
                + StringDecryptor.decrypt("") + this.parentId
                + StringDecryptor.decrypt("") + this.childName
                + StringDecryptor.decrypt("") + this.icon
                + StringDecryptor.decrypt("") + this.banner
                + StringDecryptor.decrypt("") + this.topicAuthor
                + StringDecryptor.decrypt("") + this.time
                + ")";
    }
}
