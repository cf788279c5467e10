/*
 * Implements the grow-older effect. createFilterState builds the tap options, and pickOption
 * returns the option at the first tap index after applying it as the current selection. transform
 * sends the tapped option's year value with the first face's image to FaceApi. The option list
 * from getTapPositions is shared state that createFilterState fills when empty and reuses
 * afterwards, placing a "now" option with value "0" first. Other overrides fix single tap, tap
 * required, minimum selection 1 and type key "old".
 */
package app.aging.filter;

import java.util.ArrayList;
import java.util.List;

import app.aging.AgingOptionTexts;
import photo.watermark.FaceInfo;
import photo.watermark.FilterRegistry;
import photo.watermark.Icons;
import photo.watermark.PlayConfig;
import photo.watermark.FaceApi;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;

/**
 * Grow older effect ("grow_old").
 */
public final class GrowOldEffect extends BaseFunction {

    public GrowOldEffect() {
        super("grow_old");
    }

    @Override
    public int getSelectionCount() {
        // Unlike the option count used by AgeEffect, the count here is the maximum selection.
        return getMaxSelection();
    }

    @Override
    public TimeEntry pickOption(List<FaceInfo> faces) {
        // Called before the list is read at the first tap index, and that index must be in range
        // or get throws.
        ensureTapCount(1);
        TimeEntry tapItem;
        Object item = getTapPositions().get(getFirstTapIndex());
        Intrinsics.checkNotNullExpressionValue(item, "tapPosition[firstTapIndex]");
        tapItem = (TimeEntry) item;
        // The returned option is also recorded as the selection at the current selection index.
        applyTapSelection(tapItem, getSelectionIndex());
        return tapItem;
    }

    @Override
    public int getSourceType() {
        return PlayConfig.getFusionMode();
    }

    @Override
    public String transform(FunctionState param) {
        Intrinsics.checkNotNullParameter(param, "param");
        // The value must be a decimal integer: the "now" option carries "0", and a non-numeric
        // value throws NumberFormatException.
        int intValue = Integer.parseInt(param.getValue());
        // The subtitle is rewritten in normalized form, so "020" becomes "20".
        param.setSubtitle(String.valueOf(intValue));
        // A single year value and the first face's image path go to the face-change request under
        // the grow_old filter id.
        return FaceApi.requestFaceChange(
                FaceApi.INSTANCE, CollectionsKt.listOf(intValue),
                param.getFaceInfos().get(0).getImagePath(),
                null, FilterRegistry.INSTANCE.getFilterId("grow_old"), false, 4, null);
    }

    @Override
    public FilterState createFilterState() {
        // A non-empty list is reused as is, so options are appended only while the shared list is
        // empty.
        if (!getTapPositions().isEmpty()) {
            FilterState filterParam = new FilterState();
            filterParam.setOptions(getTapPositions());
            return filterParam;
        } else {
            // Each configured value becomes one option, counted from position 0.
            Iterable items = PlayConfig.getOldValues();
            Intrinsics.checkNotNullExpressionValue(items, "old");
            int index = 0;
            for (Object item : items) {
                int position = index++;
                // Guards against the position counter wrapping past Integer.MAX_VALUE.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Integer age = (Integer) item;
                ArrayList<TimeEntry> positions = getTapPositions();
                TimeEntry param = new TimeEntry();
                param.setValue(String.valueOf(age));
                // Only positions 0, 1 and 2 get an icon and a title (the twenty, thirty and forty
                // years later texts, in that order). A fourth or later value keeps only its value.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            param.setIconRes(Icons.icon_grow_old_3);
                            String string = AppFacade.getContext().getString(AgingOptionTexts.forty_years_later);
                            Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.forty_years_later)");
                            param.setTitle(string);
                        }
                    } else {
                        param.setIconRes(Icons.icon_grow_old_2);
                        String string = AppFacade.getContext().getString(AgingOptionTexts.thirty_years_later);
                        Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.thirty_years_later)");
                        param.setTitle(string);
                    }
                } else {
                    param.setIconRes(Icons.icon_grow_old_1);
                    String string = AppFacade.getContext().getString(AgingOptionTexts.twenty_years_later);
                    Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.twenty_years_later)");
                    param.setTitle(string);
                }
                // The option is appended whether or not it received an icon and title.
                positions.add(param);
            }
            ArrayList<TimeEntry> positions2 = getTapPositions();
            TimeEntry param2 = new TimeEntry();
            param2.setValue("0");
            param2.setIconRes(Icons.icon_grow_old_now);
            String string = AppFacade.getContext().getString(AgingOptionTexts.now);
            Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.now)");
            param2.setTitle(string);
            // Inserted at index 0 after the loop, so with three configured values the list reads
            // now, then the three later ages.
            positions2.add(0, param2);
            FilterState filterParam2 = new FilterState();
            filterParam2.setOptions(getTapPositions());
            return filterParam2;
        }
    }

    @Override
    public int getLayoutIndex() {
        // The layout index follows the first tap index rather than a fixed 0.
        return getFirstTapIndex();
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
        return "old";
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
