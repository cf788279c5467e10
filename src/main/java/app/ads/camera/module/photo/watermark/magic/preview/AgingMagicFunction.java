package app.ads.camera.module.photo.watermark.magic.preview;

import java.util.List;

import kotlin.coroutines.Continuation;
import photo.watermark.magic.module.feature.function.record.RecordItem;

/**
 * The age effect's preview: the old-to-young preview's four choices, the one its age and gender
 * pick, and its texts.
 */
public final class AgingMagicFunction extends MagicFunction {
    public final app.filter.magic.cache.core.fusion.aging.preview.AgingMagicPreview preview =
            new app.filter.magic.cache.core.fusion.aging.preview.AgingMagicPreview();

    @Override
    public Object loadItems(Continuation<? super List<RecordItem>> $completion) {
        if (getItems().isEmpty()) {
            getItems().addAll((List<RecordItem>) preview.fetchItems($completion));
        }
        return getItems();
    }

    @Override
    public Object getItem(Continuation<? super RecordItem> $completion) {
        return preview.selectItem($completion);
    }

    @Override
    public String getTips() {
        return preview.getTips();
    }

    @Override
    public String getTitle() {
        return preview.getTitle();
    }

    @Override
    public int getType() {
        return 4;
    }
}
