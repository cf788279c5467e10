package app.aging.filter;

import java.util.ArrayList;
import java.util.List;

import photo.watermark.FaceInfo;
import photo.watermark.PlayConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the fun effects that FunctionFactory makes (age, gender, grow old, younger, cartoon):
 * the effect's type, its options (tap items), the chosen option and the state an age step builds.
 * The effects were written against several generations of this class, each naming the same rules
 * in its own words; each generation's overridable members are here, answering nothing until an
 * effect overrides them.
 */
public abstract class BaseFunction {

    public final String functionType;
    public final ArrayList<TimeEntry> tapItems = new ArrayList<>();
    public int firstTapIndex;
    public int selectCount;
    public TimeEntry selectedTap;
    public FilterState filterState;
    public FaceInfo selectedFace;
    public List<FaceInfo> faces;

    public BaseFunction(String functionType) {
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        this.functionType = functionType;
    }

    // The options, built once by each effect and kept.
    public final ArrayList<TimeEntry> getTapItems() {
        return tapItems;
    }

    public final ArrayList<TimeEntry> getTapPositions() {
        return tapItems;
    }

    public final int getFirstTapIndex() {
        return firstTapIndex;
    }

    public final void setFirstTapIndex(int index) {
        firstTapIndex = index;
    }

    public final int getDefaultTapIndex() {
        return firstTapIndex;
    }

    public final int getMaxTapCount() {
        return tapItems.size();
    }

    public final int getMaxSelection() {
        return tapItems.size();
    }

    public final int getOptionCount() {
        return tapItems.size();
    }

    // How many results the chosen option asks for.
    public final void setSelectCount(int count) {
        selectCount = count;
    }

    public final void ensureTapCount(int count) {
        selectCount = count;
    }

    public final int getTapTarget() {
        return selectCount;
    }

    public final int getSelectionIndex() {
        return selectCount;
    }

    /** Makes item the chosen option, asking for count results. */
    public final void applyTap(TimeEntry item, int count) {
        Intrinsics.checkNotNullParameter(item, "item");
        selectedTap = item;
        selectCount = count;
    }

    public final void bindTapItem(TimeEntry item, int count) {
        applyTap(item, count);
    }

    public final void applyTapSelection(TimeEntry item, int count) {
        applyTap(item, count);
    }

    // The age step's state and face.
    public final FilterState getFilterState() {
        return filterState;
    }

    public final void setAdUnit(FilterState state) {
        filterState = state;
    }

    public final boolean isFortuneMode() {
        return PlayConfig.isFaceValueFortune();
    }

    public final boolean matchesOption(TimeEntry option, boolean fortuneMode) {
        return option != null;
    }

    public final FaceInfo getSelectedFace() {
        return selectedFace;
    }

    public final FaceInfo findFace(int index) {
        return faces == null ? null : (FaceInfo) CollectionsKt.getOrNull(faces, index);
    }

    public final int getFaceIndex() {
        return 0;
    }

    /** The chosen option's age text, e.g. "30岁". */
    public final String getAgeValue() {
        return selectedTap == null ? "" : selectedTap.getTitle();
    }

    public final boolean isReverse() {
        return false;
    }

    public final String getAgeType() {
        return functionType;
    }

    public final boolean isMaleSelected() {
        return selectedFace != null && selectedFace.isMale();
    }

    public final int getFusionMode() {
        return PlayConfig.getFusionMode();
    }

    // One generation's rules.
    public int getDefaultIndex() { return 0; }
    public boolean shouldShowHeader() { return false; }
    public int getTapCount() { return 0; }
    public String getTypeName() { return ""; }
    public boolean isCountable() { return false; }
    public boolean isPreviewable() { return false; }
    public boolean isTapEnabled() { return false; }
    public int getRequestCount() { return 0; }
    public int getMinTaps() { return 0; }
    public TimeEntry createTapItem(List<FaceInfo> faces) { return null; }
    public FilterState buildOptions() { return null; }
    public String buildRequest(FunctionState param) { return null; }

    // The next generation's.
    public int getSelectionCount() { return 0; }
    public TimeEntry pickOption(List<FaceInfo> faces) { return null; }
    public int getSourceType() { return 0; }
    public boolean acceptsOption(TimeEntry option, boolean fortuneMode) { return false; }
    public String transform(FunctionState param) { return null; }
    public FilterState createFilterState() { return null; }
    public int getLayoutIndex() { return 0; }
    public boolean isMultiTap() { return false; }
    public boolean isTapRequired() { return false; }
    public int getMinSelection() { return 0; }
    public String getTypeKey() { return ""; }
    public boolean isSelectable() { return false; }

    // And the gender effect's.
    public String getKey() { return ""; }
    public boolean isDefaultVisible() { return false; }
    public boolean isAutoApply() { return false; }
    public int getTapIndexOffset() { return 0; }
    public int getMinTapCount() { return 0; }
    public TimeEntry selectTappedItem(List<FaceInfo> faces) { return null; }
    public int getGenderIndex() { return 0; }
    public boolean isMultiSelect() { return false; }
    public int getInitialIndex() { return 0; }
    public FilterState getOptions() { return null; }
}
