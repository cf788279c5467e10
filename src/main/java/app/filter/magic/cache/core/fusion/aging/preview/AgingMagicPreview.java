package app.filter.magic.cache.core.fusion.aging.preview;

import java.util.List;

import photo.watermark.ResourceKeys;
import photo.watermark.WatermarkHelper;
import photo.watermark.magic.module.feature.function.record.RecordItem;
import app.ads.camera.item.resource.PackageUtils;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/**
 * Aging preview offering four fixed choices laid out two per row.
 */
public final class AgingMagicPreview extends MagicPreview {

    @Override
    public Object fetchItems(Continuation<? super List<RecordItem>> $completion) {
        // Items are built only once; later calls return the same list, so the fixed order below
        // holds.
        if (!getItems().isEmpty()) {
            return getItems();
        }
        // Positions 0 to 3 are female young, female old, male young, male old; selectItem depends
        // on this order.
        RecordItem normLeft = new RecordItem(
                "1",
                PackageUtils.getString(ResourceKeys.preview_select_women_to_younger),
                WatermarkHelper.INSTANCE.resolve("female_young"),
                "young",
                "female",
                null,
                null,
                WatermarkHelper.INSTANCE.resolve("original_female_young"),
                96,
                null);
        getItems().add(normLeft);
        RecordItem normRight = new RecordItem(
                "2",
                PackageUtils.getString(ResourceKeys.preview_select_women_to_old),
                WatermarkHelper.INSTANCE.resolve("female_old"),
                "old",
                "female",
                null,
                null,
                WatermarkHelper.INSTANCE.resolve("original_female_old"),
                96,
                null);
        getItems().add(normRight);
        RecordItem gameLeft = new RecordItem(
                "3",
                PackageUtils.getString(ResourceKeys.preview_select_men_to_younger),
                WatermarkHelper.INSTANCE.resolve("male_young"),
                "young",
                "male",
                null,
                null,
                WatermarkHelper.INSTANCE.resolve("original_male_young"),
                96,
                null);
        getItems().add(gameLeft);
        RecordItem gameRight = new RecordItem(
                "4",
                PackageUtils.getString(ResourceKeys.preview_select_men_to_old),
                WatermarkHelper.INSTANCE.resolve("male_old"),
                "old",
                "male",
                null,
                null,
                WatermarkHelper.INSTANCE.resolve("original_male_old"),
                96,
                null);
        getItems().add(gameRight);
        return getItems();
    }

    @Override
    public Object selectItem(Continuation<? super RecordItem> $completion) {
        RecordItem item;
        // Gender then age, for example "male" and "old" give "male_old", which picks index 3.
        String key = getGender() + "_" + getAge();
        switch (key) {
            case "female_young":
                item = CollectionsKt.getOrNull(getItems(), 0);
                break;
            case "female_old":
                item = CollectionsKt.getOrNull(getItems(), 1);
                break;
            case "male_young":
                item = CollectionsKt.getOrNull(getItems(), 2);
                break;
            case "male_old":
                item = CollectionsKt.getOrNull(getItems(), 3);
                break;
            // Any other pair, including the empty defaults, falls back to the first item.
            default:
                // getOrNull yields null when fetchItems has not yet filled the list.
                item = CollectionsKt.getOrNull(getItems(), 0);
                break;
        }
        return item;
    }

    @Override
    public String getTips() {
        String ret = PackageUtils.getString(ResourceKeys.preview_select_old_to_young_tips);
        // A missing string is shown as empty text rather than null.
        return ret == null ? "" : ret;
    }

    @Override
    public String getTitle() {
        String ret = PackageUtils.getString(ResourceKeys.preview_select_title_old_to_young);
        return ret == null ? "" : ret;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

}
