/*
 * Holds the mutable state of one function entry as the effects see it: selection and lock flags, a
 * title, the value string kept in subtitle, the faces and the chosen tap item. The setters for the
 * String and list fields reject null through Intrinsics, but the fields are public, so direct
 * writes skip that check. selectedTap has no check and starts as null.
 */
package app.aging.filter;

import java.util.List;

import photo.watermark.FaceInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 功能状态
 */
public final class FunctionState {

    public boolean selected;

    public boolean locked;

    /**
     * The subtitle must be set to an integer string before ChangeGenderFunction.transform runs,
     * because that method parses it.
     */
    public String subtitle = "";

    /**
     * The list starts empty, so readers that take the first face fail until setFaces is called.
     */
    public List<FaceInfo> faces = CollectionsKt.emptyList();

    public boolean tapEnabled;

    /**
     * This stays null until setSelectedTap is called, and getTapItem and getSelectedTap both
     * return it.
     */
    public TimeEntry selectedTap;

    public String title = "";

    /** The key the photo guide keeps this picture's result under. */
    public String key = "";

    public final String getKey() {
        return key;
    }

    public final void setTapEnabled(boolean b) {
        tapEnabled = b;
    }

    public final void setLocked(boolean b) {
        locked = b;
    }

    public final List<FaceInfo> getFaces() {
        return faces;
    }

    public final boolean isTapEnabled() {
        return tapEnabled;
    }

    public final String getTitle() {
        return title;
    }

    public final void setSelected(boolean b) {
        selected = b;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setTitle(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        title = string;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final void setSubtitle(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        subtitle = string;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setFaces(List<FaceInfo> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        faces = list;
    }

    // The effects' other names for the faces, the chosen option and the value (the subtitle).
    public final List<FaceInfo> getFaceInfos() {
        return faces;
    }

    /**
     * Despite its name, this returns the face list, not the tap options.
     */
    public final List<FaceInfo> getOptions() {
        return faces;
    }

    public final TimeEntry getTapItem() {
        return selectedTap;
    }

    public final String getValue() {
        return subtitle;
    }

    public final TimeEntry getSelectedTap() {
        return selectedTap;
    }

    public final void setSelectedTap(TimeEntry tapItem) {
        selectedTap = tapItem;
    }
}
