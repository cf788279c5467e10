package app.common.sdk.internal.support.tracking;

import java.util.ArrayList;
import java.util.List;

import app.core.module.ui.material.store.data.model.StoreMaterialItem;
import app.widget.StickerBackgroundView2;

/** The items a cutout editor has added, and the callback told when an item has loaded. */
public class CutoutEditorItems {
    /** Told when the previewed item has finished loading. */
    public interface BucketNode {
        void onComplete();
    }

    public final List<StoreMaterialItem> items = new ArrayList<>();

    public int getCount() {
        return items.size();
    }

    /** Adds the item to the edit view's page with the given type and runs done once it is in. */
    public void addItem(StoreMaterialItem item, StickerBackgroundView2 view, int type, Runnable done) {
        items.add(item);
        if (done != null) {
            done.run();
        }
    }
}
