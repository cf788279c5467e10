package app.cartoon.edit.page.feature.record.select.view;

import java.util.List;

import app.ui.loading.overlay.OverlayHost;
import photo.watermark.magic.module.feature.function.record.RecordItem;

/** The record select page, as its presenter drives it: title, the records, the one chosen, loading. */
public interface RecordSelectView extends OverlayHost {
    void showTitle(String title, String topicId);

    void showList(List<RecordItem> list);

    void updateItem(RecordItem item, int position);
}
