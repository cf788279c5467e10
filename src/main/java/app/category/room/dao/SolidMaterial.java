package app.category.room.dao;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(
  tableName = "solid_material",
  indices = {@Index(value = "_resId", unique = true)}
)
public final class SolidMaterial {
  @PrimaryKey(autoGenerate = true)
  public long id;

  @ColumnInfo(name = "_resId")
  public String resId;

  public String title;

  public long type;

  public String thumb;

  public String url;

  @ColumnInfo(name = "preview")
  public String preview;

  @ColumnInfo(name = "banner")
  public String banner;

  @ColumnInfo(name = "origin")
  public String origin;

  @ColumnInfo(name = "sticker_type")
  public int stickerType;

  @ColumnInfo(name = "local")
  public String local;

  @ColumnInfo(name = "topic_id")
  public long topicId;

  @ColumnInfo(name = "topic_name")
  public String topicName;

  @ColumnInfo(name = "time")
  public long time;

  public boolean selected;

  // The second generation's material row (app/core/face/resource/material/archive/util/MaterialCategoryStore):
  // its material id is the resource id, its thumb and preview addresses the thumb and preview.
  @ColumnInfo(name = "category_id")
  public long categoryId;

  public long size;

  public int version;

  @ColumnInfo(name = "update_time")
  public long updateTime;

  public final void setMaterialId(String materialId) {
    this.resId = materialId;
  }

  public final void setCategoryId(long categoryId) {
    this.categoryId = categoryId;
  }

  public final void setThumbUrl(String thumbUrl) {
    this.thumb = thumbUrl;
  }

  public final void setPreviewUrl(String previewUrl) {
    this.preview = previewUrl;
  }

  public final void setSize(long size) {
    this.size = size;
  }

  public final void setVersion(int version) {
    this.version = version;
  }

  public final void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  /** The material's file: its local copy, else the path kept as its url. */
  public final String getPath() {
    return this.local != null ? this.local : this.url;
  }

  /** A material of type 0 is given away: it needs no purchase. */
  public final boolean isFree() {
    return type == 0;
  }

  public final long getType() {
    return this.type;
  }

  public final void setUrl(String url) {
    this.url = url;
  }

  public final long getTime() {
    return this.time;
  }

  public final void setThumb(String thumb) {
    this.thumb = thumb;
  }

  public final long getTopicId() {
    return this.topicId;
  }

  public final void setResId(String resId) {
    this.resId = resId;
  }

  public final String getUrl() {
    return this.url;
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }

  public final String getOrigin() {
    return this.origin;
  }

  public final void setTime(long time) {
    this.time = time;
  }

  public final void setTopicId(long topicId) {
    this.topicId = topicId;
  }

  public final String getThumb() {
    return this.thumb;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setLocal(String local) {
    this.local = local;
  }

  public final String getResId() {
    return this.resId;
  }

  public final String getLocal() {
    return this.local;
  }

  public final void setOrigin(String origin) {
    this.origin = origin;
  }

  public final void setPreview(String preview) {
    this.preview = preview;
  }

  public final void setTopicName(String topicName) {
    this.topicName = topicName;
  }

  public final String getTopicName() {
    return this.topicName;
  }

  public final String getTitle() {
    return this.title;
  }

  public final int getStickerType() {
    return this.stickerType;
  }

  public final void setType(long type) {
    this.type = type;
  }

  public final void setBanner(String banner) {
    this.banner = banner;
  }

  public final String getBanner() {
    return this.banner;
  }

  public final String getPreview() {
    return this.preview;
  }

  public final void setStickerType(int stickerType) {
    this.stickerType = stickerType;
  }

  public final long getId() {
    return this.id;
  }

  public final boolean isSelected() {
    return this.selected;
  }

  public SolidMaterial(long id, String resId, String title, long type, String thumb, String url, String preview, String banner, String origin, int stickerType, String local, long topicId, String topicName, long time, boolean selected) {
    this.id = id;
    this.resId = resId;
    this.title = title;
    this.type = type;
    this.thumb = thumb;
    this.url = url;
    this.preview = preview;
    this.banner = banner;
    this.origin = origin;
    this.stickerType = stickerType;
    this.local = local;
    this.topicId = topicId;
    this.topicName = topicName;
    this.time = time;
    this.selected = selected;
  }

  // Uses the default value for every argument whose bit is set in mask.
  public SolidMaterial(long id, String resId, String title, long type, String thumb, String url, String preview, String banner, String origin, int stickerType, String local, long topicId, String topicName, long time, boolean selected, int mask, DefaultConstructorMarker marker) {
    this(id,
        (mask & 2) != 0 ? null : resId,
        (mask & 4) != 0 ? null : title,
        (mask & 8) != 0 ? 0L : type,
        (mask & 16) != 0 ? null : thumb,
        (mask & 32) != 0 ? null : url,
        (mask & 64) != 0 ? null : preview,
        (mask & 128) != 0 ? null : banner,
        (mask & 256) != 0 ? null : origin,
        (mask & 512) != 0 ? 0 : stickerType,
        (mask & 1024) != 0 ? null : local,
        (mask & 2048) != 0 ? 0L : topicId,
        (mask & 4096) != 0 ? null : topicName,
        (mask & 8192) != 0 ? 0L : time,
        (mask & 16384) != 0 ? false : selected);
  }

  public SolidMaterial() {
    this(0L, (String)null, (String)null, 0L, (String)null, (String)null, (String)null, (String)null, (String)null, 0, (String)null, 0L, (String)null, 0L, false, 32766, (DefaultConstructorMarker)null);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SolidMaterial)) {
      return false;
    } else {
      SolidMaterial that = (SolidMaterial)other;
      if (this.id != that.id) {
        return false;
      } else if (!Intrinsics.areEqual(this.resId, that.resId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.title, that.title)) {
        return false;
      } else if (this.type != that.type) {
        return false;
      } else if (!Intrinsics.areEqual(this.thumb, that.thumb)) {
        return false;
      } else if (!Intrinsics.areEqual(this.url, that.url)) {
        return false;
      } else if (!Intrinsics.areEqual(this.preview, that.preview)) {
        return false;
      } else if (!Intrinsics.areEqual(this.banner, that.banner)) {
        return false;
      } else if (!Intrinsics.areEqual(this.origin, that.origin)) {
        return false;
      } else if (this.stickerType != that.stickerType) {
        return false;
      } else if (!Intrinsics.areEqual(this.local, that.local)) {
        return false;
      } else if (this.topicId != that.topicId) {
        return false;
      } else if (!Intrinsics.areEqual(this.topicName, that.topicName)) {
        return false;
      } else if (this.time != that.time) {
        return false;
      } else {
        return this.selected == that.selected;
      }
    }
  }

  public int hashCode() {
    int result = Long.hashCode(this.id) * 31;
    result = (result + (this.resId == null ? 0 : this.resId.hashCode())) * 31;
    result = ((result + (this.title == null ? 0 : this.title.hashCode())) * 31 + Long.hashCode(this.type)) * 31;
    result = (result + (this.thumb == null ? 0 : this.thumb.hashCode())) * 31;
    result = (result + (this.url == null ? 0 : this.url.hashCode())) * 31;
    result = (result + (this.preview == null ? 0 : this.preview.hashCode())) * 31;
    result = (result + (this.banner == null ? 0 : this.banner.hashCode())) * 31;
    result = ((result + (this.origin == null ? 0 : this.origin.hashCode())) * 31 + this.stickerType) * 31;
    result = ((result + (this.local == null ? 0 : this.local.hashCode())) * 31 + Long.hashCode(this.topicId)) * 31;
    result = ((result + (this.topicName == null ? 0 : this.topicName.hashCode())) * 31 + Long.hashCode(this.time)) * 31;
    return result + (this.selected ? 1 : 0);
  }

  public String toString() {
    return StringDecryptor.decrypt("") + this.id + StringDecryptor.decrypt("") + this.resId + StringDecryptor.decrypt("") + this.title + StringDecryptor.decrypt("") + this.type + StringDecryptor.decrypt("") + this.thumb + StringDecryptor.decrypt("") + this.url + StringDecryptor.decrypt("") + this.preview + StringDecryptor.decrypt("") + this.banner + StringDecryptor.decrypt("") + this.origin + StringDecryptor.decrypt("") + this.stickerType + StringDecryptor.decrypt("") + this.local + StringDecryptor.decrypt("") + this.topicId + StringDecryptor.decrypt("") + this.topicName + StringDecryptor.decrypt("") + this.time + StringDecryptor.decrypt("") + this.selected + ')';
  }

  /**
   * Saves a store category under its parent (0 for a top category): one already saved there under the same id gets
   * the new name, any other is added.
   */
  public static void save(Context context, int classifyId, String name, int parentId) {
    SolidCategoryRepository repository = SolidCategoryRepository.INSTANCE;
    long now = System.currentTimeMillis();
    for (SolidCategory category : repository.getCategories(context, parentId)) {
      if (category.getChildId() == classifyId) {
        category.setChildName(name);
        category.setTime(now);
        repository.saveCategory(context, category, true);
        return;
      }
    }
    repository.saveCategory(context, new SolidCategory(0, classifyId, parentId, name, "", "", "", now), false);
  }
}
