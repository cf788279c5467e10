package app.shadow.ui.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Watermark list entry; equality and hashing use the four fields declared here.
 */
public final class WatermarkBean {
    public final WatermarkDataType dataType;
    public final int iconResId;
    public final int iconPreviewResId;

    public final WatermarkDataType getDataType() {
        return this.dataType;
    }

    public final TapItem unlockType;

    public final TapItem getUnlockType() {
        return this.unlockType;
    }

    public final int getIconResId() {
        return iconResId;
    }

    /** The id its base screen was given (the first commit built it with ""). */
    public final String getId() {
        return "";
    }

    /** getId under the cutout page's name. */
    public final String id() {
        return getId();
    }

    /** The name the watermark list selects it by: its id. */
    public final String getName() {
        return getId();
    }

    /** The group (tab) of the watermark list it stands in: its kind, as the tabs follow the kinds' order. */
    /** The group (the list's tab) of the watermark, as the watermark list names it. */
    public final String getCategory() {
        return getGroupName();
    }

    public final String getGroupName() {
        return dataType.name();
    }

    /** The entry's key in the watermark list: its kind and its icon. */
    public final String getKey() {
        return dataType.name().toLowerCase(java.util.Locale.ROOT) + "_" + iconResId;
    }

    public final int getIconPreviewResId() {
        return iconPreviewResId;
    }

    /** A user picture row: its file, and its badge flag (a positive flag shows the badge). */
    public String filePath;
    public int flag;

    public final String getFilePath() {
        return filePath;
    }

    public final int getFlag() {
        return flag;
    }

    /** The badge count the list's holders read: the badge flag. */
    public final int getCount() {
        return flag;
    }

    public WatermarkBean(
        WatermarkDataType dataType, int iconResId, int iconPreviewResId, TapItem unlockType
    ) {
        this.dataType = dataType;
        this.iconResId = iconResId;
        this.iconPreviewResId = iconPreviewResId;
        this.unlockType = unlockType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof WatermarkBean)) {
            return false;
        }

        WatermarkBean that = (WatermarkBean) object;
        // Enums are compared by reference, which matches their identity in Java.
        if (this.dataType != that.dataType) {
            return false;
        }

        if (this.iconResId != that.iconResId) {
            return false;
        }

        if (this.iconPreviewResId != that.iconPreviewResId) {
            return false;
        }

        if (this.unlockType != that.unlockType) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Throws if dataType or unlockType is null, though equals() accepts nulls.
        int result = this.dataType.hashCode();
        result = 31 * result + this.iconResId;
        result = 31 * result + this.iconPreviewResId;
        return 31 * result + this.unlockType.hashCode();
    }

    @Override
    public String toString() {
        return "WatermarkBean(dataType=" +
                this.dataType +
                ", iconResId=" +
                this.iconResId +
                ", iconPreviewResId=" +
                this.iconPreviewResId +
                ", unlockType=" +
                this.unlockType +
                ')';
    }

    // Bits set in mask replace the matching arguments with their defaults
    public WatermarkBean(
        WatermarkDataType dataType,
        int iconResId,
        int iconPreviewResId,
        TapItem unlockType,
        int mask,
        DefaultConstructorMarker defaultMarker
    ) {
        // Bit 2 clears iconResId to 0, bit 4 clears iconPreviewResId to 0, bit 8 sets unlockType
        // to NONE; bit 1 and defaultMarker are ignored. Example: mask 10 keeps iconPreviewResId
        // but zeroes iconResId and unlocks with NONE.
        this(
            dataType,
            (mask & 2) != 0 ?
            0 : iconResId,
            (mask & 4) != 0 ?
            0 : iconPreviewResId,
            (mask & 8) != 0 ? TapItem.NONE : unlockType
        );
    }
}
