package app.filter.data;

import app.ui.base2.AdjustPanelEntry;
import app.ui.data.ScreenNode;

/** The adjust panel's entries: the brightness, contrast, saturation (22001 to 22003) and tone (12032 to 12036) sliders. */
public class AdjustPanelItems {
    /** A list entry for the node, or null when the panel has no slider for it. */
    public AdjustPanelEntry findItem(ScreenNode node) {
        int type = node.type;
        if ((type >= 22001 && type <= 22003) || (type >= 12032 && type <= 12036)) {
            return new AdjustPanelEntry();
        }
        return null;
    }

    public String getTitle(ScreenNode node) {
        return node.title;
    }
}
