package app.ads.camera.module.photo.watermark.magic.preview;

import java.util.List;

import app.ads.camera.item.resource.PackageUtils;
import photo.watermark.ResourceKeys;
import photo.watermark.WatermarkHelper;
import photo.watermark.magic.module.feature.function.record.RecordItem;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gender-swap preview: always exactly two fixed items, female-to-male first and male-to-female
 * second.
 */
public final class GenderSwapFunction extends MagicFunction {
    @Override
    public Object loadItems(Continuation<? super List<RecordItem>> $completion) {
        if (!getItems().isEmpty()) {
            return getItems();
        }
        // Index 0 must stay female-to-male; getItem maps every type other than "male_to_female" to
        // this slot.
        getItems().add(new RecordItem(
                "6",
                PackageUtils.getString(ResourceKeys.preview_select_female_to_male),
                WatermarkHelper.INSTANCE.getGenderTransferPath("female_to_male"),
                "female_to_male",
                null,
                null, null,
                WatermarkHelper.INSTANCE.getGenderTransferPath("original_female_to_male"),
                112,
                null
        ));
        // Index 1 is what getItem returns for "male_to_female"; its key is the negation of the
        // first item's key.
        getItems().add(new RecordItem(
                "-6",
                PackageUtils.getString(ResourceKeys.preview_select_male_to_female),
                WatermarkHelper.INSTANCE.getGenderTransferPath("male_to_female"),
                "male_to_female",
                null,
                null, null,
                WatermarkHelper.INSTANCE.getGenderTransferPath("original_male_to_female"),
                112,
                null
        ));
        return getItems();
    }

    @Override
    public Object getItem(Continuation<? super RecordItem> $completion) {
        // Only an exact "male_to_female" picks index 1; every other value, including unknown ones,
        // gets index 0.
        return Intrinsics.areEqual(getFunctionType(), "male_to_female")
                ? (RecordItem) CollectionsKt.getOrNull(getItems(), 1)
                : (RecordItem) CollectionsKt.getOrNull(getItems(), 0);
    }

    @Override
    public String getTips() {
        String str = PackageUtils.getString(ResourceKeys.preview_select_gender_tips);
        return str == null ? "" : str;
    }

    @Override
    public String getTitle() {
        String str = PackageUtils.getString(ResourceKeys.preview_select_gender_title);
        return str == null ? "" : str;
    }

    @Override
    public int getType() {
        return 3;
    }
}
