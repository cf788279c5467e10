package app.portrait.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "portrait_bean")
public final class PortraitBean {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "picture_id")
    public long pictureId;

    @ColumnInfo(name = "picture_path")
    public String picturePath;

    @ColumnInfo(name = "has_face")
    public boolean hasFace;

    public PortraitBean(long id, long pictureId, String picturePath, boolean hasFace) {
        this.id = id;
        this.pictureId = pictureId;
        this.picturePath = picturePath;
        this.hasFace = hasFace;
    }

    // 按掩码位使用默认值的构造器
    public PortraitBean(long id, long pictureId, String picturePath, boolean hasFace, int i, DefaultConstructorMarker constructorMarker) {
        this(
                id,
                (i & 2) != 0 ? 0L : pictureId,
                (i & 4) != 0 ? null : picturePath,
                (i & 8) != 0 ? false : hasFace
        );
    }

    // 无参构造器（自动提供默认值）
    public PortraitBean() {
        this(0, 0L, null, false, 14, null);
    }

    public final boolean getHasFace() {
        return this.hasFace;
    }

    public final void setPicturePath(String str) {
        this.picturePath = str;
    }

    public final long getPictureId() {
        return this.pictureId;
    }

    public final void setHasFace(boolean z) {
        this.hasFace = z;
    }

    public final void setPictureId(long j) {
        this.pictureId = j;
    }

    public final long getId() {
        return this.id;
    }

    public final String getPicturePath() {
        return this.picturePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortraitBean)) {
            return false;
        }
        PortraitBean portraitBean = (PortraitBean) obj;
        if (this.id != portraitBean.id) {
            return false;
        }
        if (this.pictureId != portraitBean.pictureId) {
            return false;
        }
        return Intrinsics.areEqual(this.picturePath, portraitBean.picturePath) && this.hasFace == portraitBean.hasFace;
    }

    @Override
    public int hashCode() {
        int hashCode = ((Long.hashCode(this.id) * 31) + Long.hashCode(this.pictureId)) * 31;
        String str = this.picturePath;
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.hasFace ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt("")).append(this.id);
        sb.append(StringDecryptor.decrypt("")).append(this.pictureId);
        sb.append(StringDecryptor.decrypt("")).append((Object) this.picturePath);
        sb.append(StringDecryptor.decrypt("")).append(this.hasFace);
        sb.append(')');
        return sb.toString();
    }
}
