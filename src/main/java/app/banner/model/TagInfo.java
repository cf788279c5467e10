/*
 * Holds one tag's id, name, change count and selection flag as a mutable value object. The
 * two-argument and mask constructors both pass their values on to the four-argument constructor.
 * Equality and hashing cover all four fields, so changing numberOfChanges or selected through the
 * setters changes how an instance compares and hashes.
 */
package app.banner.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TagInfo {
    public int tagId;
    public String tagName;
    public int numberOfChanges;
    public boolean selected;

    public int getNumberOfChanges() {
        return numberOfChanges;
    }

    public String getTagName() {
        return tagName;
    }

    public void setNumberOfChanges(int numberOfChanges) {
        this.numberOfChanges = numberOfChanges;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getTagId() {
        return tagId;
    }

    public boolean isSelected() {
        return selected;
    }

    // mask bit 4 falls back to numberOfChanges = 0, bit 8 to selected = false
    public TagInfo(int tagId, String tagName, int numberOfChanges, boolean selected, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 12 sets both bits, so TagInfo(3, "a", 7, true, 12, null) ends up with
        // numberOfChanges 0 and selected false, while mask 4 would keep selected true; the marker
        // argument is not read.
        this(tagId, tagName, (mask & 4) != 0 ? 0 : numberOfChanges, (mask & 8) != 0 ? false : selected);
    }

    public TagInfo(int tagId, String tagName) {
        // A tag built from just id and name starts with zero changes and unselected.
        this(tagId, tagName, 0, false);
    }

    public TagInfo(int tagId, String tagName, int numberOfChanges, boolean selected) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.numberOfChanges = numberOfChanges;
        this.selected = selected;
    }

    @Override
    public String toString() {
        // selected is not part of the text, so two instances differing only in selection print the
        // same even though equals tells them apart.
        return " tagId = " + tagId + ",tagName = " + tagName + ", numberOfChanges = " + numberOfChanges;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TagInfo)) return false;
        TagInfo tagInfo = (TagInfo) other;
        if (tagId != tagInfo.tagId) return false;
        // Intrinsics.areEqual counts two null names as equal.
        if (!Intrinsics.areEqual(tagName, tagInfo.tagName)) return false;
        if (numberOfChanges != tagInfo.numberOfChanges) return false;
        return selected == tagInfo.selected;
    }

    @Override
    public int hashCode() {
        int result = tagId;
        // The 31-multiplier combination uses the same four fields as equals, so equal instances
        // hash alike, with selected adding 1 or 0; changing a field while the instance sits in a
        // hash-based collection leaves it filed under its old hash.
        result = 31 * result + tagName.hashCode();
        result = 31 * result + numberOfChanges;
        return 31 * result + (selected ? 1 : 0);
    }
}
