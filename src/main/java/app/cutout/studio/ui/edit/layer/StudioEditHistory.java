package app.cutout.studio.ui.edit.layer;

import java.util.ArrayList;
import java.util.List;

import app.cutout.studio.ui.data.StickerItem;
import app.cutout.studio.ui.edit.model.HistoryAction;

/** The studio editor's history: its steps, the items applied and the target path. */
public class StudioEditHistory {
    public final List<HistoryAction> nodes = new ArrayList<>();
    public final List<StickerItem> items = new ArrayList<>();
    public String target;

    public void addNode(HistoryAction node) {
        nodes.add(node);
    }

    public void updateItem(StickerItem item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
