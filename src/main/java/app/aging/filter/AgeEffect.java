/*
 * Implements the age-change effect on top of BaseFunction. pickOption reads the first option for
 * the current title from the filter state's fortune or default option map. transform turns the
 * tapped option and the first face into an age-face request through FaceApi. createFilterState
 * derives an age value to choose an ad unit, then hands back the filter state, which is shared
 * through getFilterState and replaced by a fresh empty object when null. The remaining overrides
 * return fixed settings: layout 0, single tap, tap required, minimum selection 1 and type key
 * "age".
 */
package app.aging.filter;

import java.util.List;
import java.util.Map;

import photo.watermark.AdProvider;
import photo.watermark.AgeParserKt;
import photo.watermark.FaceApi;
import photo.watermark.FaceInfo;
import photo.watermark.FilterRegistry;
import photo.watermark.PlayConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Age change effect for the given function type.
 */
public final class AgeEffect extends BaseFunction {

    public AgeEffect(String functionType) {
        super(functionType);
        Intrinsics.checkNotNullParameter(functionType, "functionType");
    }

    @Override
    public int getSelectionCount() {
        // The selection count equals the number of options reported by getOptionCount, not a fixed
        // maximum.
        return getOptionCount();
    }

    @Override
    public TimeEntry pickOption(List<FaceInfo> list) {
        // Both branches pick the first option listed under the current title, and fall back to an
        // empty TimeEntry when the state, the map, the title entry or the list is missing or empty.
        boolean z = isFortuneMode();
        if (z) {
            Map<String, List<TimeEntry>> linkedHashMap = null;
            FilterState filterState = getFilterState();
            if (filterState != null) {
                linkedHashMap = filterState.getFortuneOptions();
            }
            if (linkedHashMap != null) {
                FilterState filterState2 = getFilterState();
                String title = filterState2 == null ? null : filterState2.getTitle();
                List<TimeEntry> items = linkedHashMap.get(title);
                if (items != null) {
                    Object item = CollectionsKt.getOrNull(items, 0);
                    if (item != null) {
                        return (TimeEntry) item;
                    }
                }
            }
            // Reached when any lookup step yields null or the list is empty, so this method never
            // returns null.
            return new TimeEntry();
        } else {
            Map<String, List<TimeEntry>> linkedHashMap = null;
            FilterState filterState = getFilterState();
            if (filterState != null) {
                linkedHashMap = filterState.getDefaultOptions();
            }
            if (linkedHashMap != null) {
                FilterState filterState2 = getFilterState();
                String title = filterState2 == null ? null : filterState2.getTitle();
                List<TimeEntry> items = linkedHashMap.get(title);
                if (items != null) {
                    Object item = CollectionsKt.getOrNull(items, 0);
                    if (item != null) {
                        return (TimeEntry) item;
                    }
                }
            }
            return new TimeEntry();
        }
    }

    @Override
    public int getSourceType() {
        return PlayConfig.getFusionMode();
    }

    @Override
    public boolean acceptsOption(TimeEntry option, boolean fortuneMode) {
        return matchesOption(option, fortuneMode);
    }

    @Override
    public String transform(FunctionState param) {
        Intrinsics.checkNotNullParameter(param, "param");
        int i;
        TimeEntry tapItem = param.getTapItem();
        String str = null;
        String title = tapItem == null ? null : tapItem.getTitle();
        // A missing tap item or title gives index -1, so the title is passed on unchanged,
        // possibly as null.
        if (title == null) {
            i = -1;
        } else {
            i = StringsKt.indexOf(title, "\u5c81", 0, false);
        }
        String title2 = title;
        // The title is cut just before the first occurrence of the fixed character only when at
        // least one character precedes it. With two digits followed by that character, the marker
        // sits at index 2 and the two digits are kept. With the marker at index 0, or no marker at
        // all, the whole title is kept.
        if (i > 0) {
            title2 = title2.substring(0, i);
            Intrinsics.checkNotNullExpressionValue(title2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        // Only the first face supplies the image and, below, the detected gender, so an empty face
        // list fails here.
        String imagePath = param.getFaceInfos().get(0).getImagePath();
        int filterId = FilterRegistry.INSTANCE.getFilterId("cartoon_face");
        TimeEntry tapItem2 = param.getTapItem();
        String url = tapItem2 == null ? null : tapItem2.getUrl();
        TimeEntry tapItem3 = param.getTapItem();
        String name = tapItem3 == null ? null : tapItem3.getName();
        FaceInfo faceInfo = getSelectedFace();
        // Without a selected face, the face id string stays null.
        if (faceInfo != null) {
            str = Integer.valueOf(faceInfo.getId()).toString();
        }
        TimeEntry tapItem4 = param.getTapItem();
        // The id defaults to 1 when there is no tap item or it has no id. Only an id equal to
        // Integer 2 selects "female" below, so the default maps to "male".
        Object id = 1;
        if (tapItem4 != null) {
            Object id2 = tapItem4.getId();
            if (id2 != null) {
                id = id2;
            }
        }
        String str2 = Intrinsics.areEqual(id, Integer.valueOf(2)) ? "female" : "male";
        // The target gender comes from the tapped option, while this last argument is the detected
        // gender of the first face.
        String str3 = param.getFaceInfos().get(0).isMale() ? "male" : "female";
        return FaceApi.INSTANCE.requestAgeFace(
                imagePath, url, name, filterId, title2, str, str2, str3);
    }

    @Override
    public FilterState createFilterState() {
        int ageValue;
        // The face at the current face index supplies the id used as the base value for the ad
        // lookup, and a missing face counts as 0.
        FaceInfo faceInfo = findFace(getFaceIndex());
        int i = AgeParserKt.parseAge(getAgeValue());
        // Negative parse results are clamped to 0, so the offset cannot flip direction.
        int exactAge = Math.max(i, 0);
        // Reverse subtracts the offset and floors at 0: id 30 with offset 20 gives 10, and id 10
        // with offset 20 gives 0. Otherwise the two add, so 30 + 20 gives 50.
        if (isReverse()) {
            int i2 = faceInfo == null ? 0 : faceInfo.getId();
            i2 -= exactAge;
            ageValue = i2 > 0 ? i2 : 0;
        } else {
            ageValue = (faceInfo != null ? faceInfo.getId() : 0) + exactAge;
        }
        AdProvider adProvider = FilterRegistry.INSTANCE.getAdProvider();
        // Without an ad provider, the ad unit is set to null.
        setAdUnit(adProvider == null ? null : adProvider.getAdUnit(getAgeType(), isMaleSelected(), getFusionMode(), isReverse(), ageValue));
        FilterState filterState = getFilterState();
        // The shared state is returned so options set elsewhere are kept, and a fresh empty one is
        // used only when none exists.
        return filterState == null ? new FilterState() : filterState;
    }

    @Override
    public int getLayoutIndex() {
        return 0;
    }

    @Override
    public boolean isMultiTap() {
        return false;
    }

    @Override
    public boolean isTapRequired() {
        return true;
    }

    @Override
    public int getMinSelection() {
        return 1;
    }

    @Override
    public String getTypeKey() {
        return "age";
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isTapEnabled() {
        return true;
    }
}
