/*
 * Callbacks for reporting a free click, a selected record item and a title string.
 */
package app.result.tap;

import photo.watermark.magic.module.feature.function.record.RecordItem;

public interface ResultListener {
    void onFreeClick();

    void onItemSelected(RecordItem recordItem);

    void onTitle(String str);
}
