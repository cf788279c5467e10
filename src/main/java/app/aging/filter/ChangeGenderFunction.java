/*
 * Builds the "change_gender" effect. It offers a list of gender choices, picks a starting choice
 * from how many faces are checked, and turns the chosen value into a face request. getOptions
 * fills the inherited tap item list once. selectTappedItem then reads that list by index and
 * records the index as the first tap, and getInitialIndex reports it back, so getOptions has to
 * run before selectTappedItem. transform takes the value from the FunctionState subtitle and the
 * first face's image path, and passes them to FaceApi with the filter id registered for
 * "change_gender".
 */
package app.aging.filter;

import java.util.ArrayList;
import java.util.List;

import photo.watermark.FaceApi;
import photo.watermark.FaceInfo;
import photo.watermark.FilterRegistry;
import photo.watermark.Icons;
import photo.watermark.PlayConfig;
import photo.watermark.ResourceKeys;
import app.cache.util.AppFacade;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 改变性别
 */
public final class ChangeGenderFunction extends BaseFunction {

    /**
     * Passes "change_gender", the same type string that FunctionFactory maps to this class.
     */
    public ChangeGenderFunction() {
        super("change_gender");
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public String getKey() {
        return "gender";
    }

    @Override
    public boolean isDefaultVisible() {
        return true;
    }

    @Override
    public boolean isAutoApply() {
        return true;
    }

    @Override
    public int getTapIndexOffset() {
        return getDefaultTapIndex();
    }

    @Override
    public int getMinTapCount() {
        return 1;
    }

    @Override
    public TimeEntry selectTappedItem(List<FaceInfo> faceInfos) {
        // With no face list, index 2 is chosen at once; otherwise index 2 is chosen only when
        // every face is checked, and index 0 in any other case.
        if (faceInfos != null) {
            List<FaceInfo> faceInfos1 = new ArrayList<>();
            for (FaceInfo faceInfo : faceInfos) {
                if (faceInfo.isChecked()) {
                    faceInfos1.add(faceInfo);
                }
            }

            // Example: three faces all checked give 2, and three faces with two checked give 0. A
            // non-null list needs at least one face, because get(0) is read even when both counts
            // are zero.
            int index = faceInfos.size() == faceInfos1.size() && faceInfos.get(0).isChecked() ? 2 : 0;
            setFirstTapIndex(index);
        }
        else {
            setFirstTapIndex(2);
        }

        // The tap list must already be filled by getOptions, since looking up an index in an empty
        // list throws.
        TimeEntry item = getTapItems().get(getFirstTapIndex());
        Intrinsics.checkNotNullExpressionValue(item, "tapPosition[firstTapIndex]");
        TimeEntry tapItem = item;
        // The chosen item is applied with the current tap count before it is returned.
        applyTap(tapItem, getTapCount());
        return tapItem;
    }

    @Override
    public int getGenderIndex() {
        return PlayConfig.defaultGender();
    }

    @Override
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public int getInitialIndex() {
        return getFirstTapIndex();
    }

    @Override
    public String transform(FunctionState atomicAgingFilter) {
        Intrinsics.checkNotNullParameter(atomicAgingFilter, "param");
        // The subtitle must be an integer string, or parseInt throws NumberFormatException;
        // writing the parsed value back normalizes it, so "07" is stored as "7".
        String str = atomicAgingFilter.getSubtitle();
        int age = Integer.parseInt(str);
        String age2 = String.valueOf(age);

        atomicAgingFilter.setSubtitle(age2);
        // Only the first face is sent, so getFaces must hold at least one entry, and the filter id
        // is looked up by the same "change_gender" type.
        FaceApi client = FaceApi.instance;
        // mask 4: the third argument takes its default value
        return FaceApi.requestMagicFaceByType$default(client, CollectionsKt.listOf(age), atomicAgingFilter.getFaces().get(0).getImagePath(), null, FilterRegistry.instance.getFilterId("change_gender"), false, 4, null);
    }

    @Override
    public FilterState getOptions() {
        // Items are built only on the first call, and later calls reuse the filled inherited list,
        // so the order and labels stay fixed.
        if (getTapItems().isEmpty()) {
            Iterable genders = PlayConfig.genderValues();
            Intrinsics.checkNotNullExpressionValue(genders, "genders");
            int index = 0;
            for (Object gender : genders) {
                int index1 = index + 1;
                // This guard comes from Kotlin's indexed iteration; the index turns negative only
                // after int overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                Integer g = (Integer) gender;
                List<TimeEntry> arrayList = getTapItems();
                TimeEntry tapItem = new TimeEntry();
                tapItem.setValue(String.valueOf(g));
                // Only the first gender value gets the man icon and label; every later value gets
                // the woman ones.
                if (index == 0) {
                    tapItem.setIcon(Icons.icon_change_gender_man);
                    String string = AppFacade.getContext().getString(ResourceKeys.sex_man);
                    Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.sex_man)");
                    tapItem.setLabel(string);
                }
                else {
                    tapItem.setIcon(Icons.icon_change_gender_woman);
                    String string = AppFacade.getContext().getString(ResourceKeys.sex_woman);
                    Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.sex_woman)");
                    tapItem.setLabel(string);
                }

                arrayList.add(tapItem);
                index = index1;
            }

            // Inserting at index 1 needs at least one gender item already added, or add(1, ...)
            // throws IndexOutOfBoundsException; with two gender values the list becomes first
            // gender, "now" with value "0", second gender, which is why indexes 0 and 2 above are
            // the gender entries.
            List<TimeEntry> arrayList = getTapItems();
            TimeEntry tapItem = new TimeEntry();
            tapItem.setValue("0");
            tapItem.setIcon(Icons.icon_grow_old_now);
            String string = AppFacade.getContext().getString(ResourceKeys.now);
            Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.now)");
            tapItem.setLabel(string);
            // the "now" option goes in at position 1
            arrayList.add(1, tapItem);
        }

        // A new FilterState is created on each call and given the inherited tap list.
        FilterState atomicAgingViewOptions = new FilterState();
        atomicAgingViewOptions.setOptions(getTapItems());
        return atomicAgingViewOptions;
    }
}
