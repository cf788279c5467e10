package app.resource.lock;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.ads.camera.module.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(indices = { @Index(value = "resource_id", unique = true) }, tableName = "resource_lock_info")
public final class ResourceLock {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "resource_id")
    public String resourceId;

    public ResourceLock(long id, String resourceId) {
        Intrinsics.checkNotNullParameter(resourceId, StringDecoder.decode(""));
        this.id = id;
        this.resourceId = resourceId;
    }

    public ResourceLock(long id, String resourceId, int defaults, DefaultConstructorMarker marker) {
        // Bit 2 of defaults swaps the given resource id for an empty one
        this(id, (defaults & 2) == 0 ? resourceId : "");
    }

    public ResourceLock(String resId) {
        this(0L, null, 2, null);
        Intrinsics.checkNotNullParameter(resId, StringDecoder.decode(""));
        this.resourceId = resId;
    }

    public final long getId() {
        return this.id;
    }

    public final String getResourceId() {
        return this.resourceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceLock)) {
            return false;
        }
        ResourceLock resourceLock = (ResourceLock)obj;
        if (this.id != resourceLock.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resourceId, resourceLock.resourceId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.id)*31)+ this.resourceId.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")+this.id + StringDecoder.decode("")+this.resourceId+ ")";
    }
}
