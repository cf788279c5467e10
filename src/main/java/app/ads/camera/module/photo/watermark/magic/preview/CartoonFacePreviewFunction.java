package app.ads.camera.module.photo.watermark.magic.preview;

import java.util.List;

import app.ads.camera.item.resource.PackageUtils;
import photo.watermark.ResourceKeys;
import photo.watermark.WatermarkHelper;
import photo.watermark.magic.module.feature.function.record.RecordItem;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

/**
 * Cartoon-face preview with three fixed styles. All of them share one original image, read once.
 */
public final class CartoonFacePreviewFunction extends MagicFunction {
    @Override
    public Object loadItems(Continuation<? super List<RecordItem>> $completion) {
        if (!getItems().isEmpty()) {
            return getItems();
        }
        String ori = WatermarkHelper.INSTANCE.getCartoonFacePath("original_url");
        // The list order is fixed at cartoon, 3d, ac; getItem returns items by these indexes, so
        // reordering changes which preview is chosen.
        getItems().add(new RecordItem(
                "1",
                PackageUtils.getString(ResourceKeys.preview_select_comic),
                WatermarkHelper.INSTANCE.getCartoonFacePath("magic_cartoon"),
                "magic_cartoon",
                null, null, null,
                ori,
                112,
                null
        ));
        getItems().add(new RecordItem(
                "2",
                PackageUtils.getString(ResourceKeys.preview_select_3d_cartoon),
                WatermarkHelper.INSTANCE.getCartoonFacePath("magic_3d"),
                "magic_3d",
                null, null, null,
                ori,
                112,
                null
        ));
        getItems().add(new RecordItem(
                "3",
                PackageUtils.getString(ResourceKeys.preview_select_hand_drawn),
                WatermarkHelper.INSTANCE.getCartoonFacePath("magic_ac"),
                "magic_ac",
                null, null, null,
                ori,
                112,
                null
        ));
        return getItems();
    }

    @Override
    public Object getItem(Continuation<? super RecordItem> $completion) {
        String functionType = getFunctionType();
        // String switch in hashCode form. Each case confirms with equals, because different
        // strings can share a hash; a mismatch breaks out to the default.
        switch (functionType.hashCode()) {
            case -1773194532:
                if (!functionType.equals("magic_cartoon")) {
                    break;
                }
                return (RecordItem) CollectionsKt.getOrNull(getItems(), 0);
            case -69876125:
                if (!functionType.equals("magic_3d")) {
                    break;
                }
                return (RecordItem) CollectionsKt.getOrNull(getItems(), 1);
            case -69874700:
                if (!functionType.equals("magic_ac")) {
                    break;
                }
                return (RecordItem) CollectionsKt.getOrNull(getItems(), 2);
        }
        // Unknown function types, and a hash match whose equals check fails, both fall back to the
        // first style.
        return (RecordItem) CollectionsKt.getOrNull(getItems(), 0);
    }

    @Override
    public String getTips() {
        String str = PackageUtils.getString(ResourceKeys.tvTips);
        return str == null ? "" : str;
    }

    @Override
    public String getTitle() {
        String str = PackageUtils.getString(ResourceKeys.preview_select_title_cartoon_face);
        return str == null ? "" : str;
    }

    @Override
    public int getType() {
        return 1;
    }
}
