package app.editor.layers.loader;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.ScreenContract;
import app.ui.data.ScreenNode;

/** The top material list of the cutout tools: a screen for each node, the selected one and where to scroll. */
public class CutoutTopListModel {
    public final List<ScreenContract> contracts = new ArrayList<>();
    public int selectedIndex = -1;

    /** The screen for the node: the one made before, or a new one. */
    public ScreenContract getContract(ScreenNode node) {
        for (ScreenContract contract : contracts) {
            if (contract.getNode() == node) {
                return contract;
            }
        }
        ScreenContract contract = new app.ui.base2.events.StickerSelectEvent(node);
        contracts.add(contract);
        return contract;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getScrollIndex() {
        return Math.max(selectedIndex, 0);
    }
}
