package app.screen.common.tab;

import app.ui.data.ScreenNode;
import app.ui.screen.impl.ScreenContractImpl;

/** A listed panel entry for one item: its node and title, no view of its own. */
public class ContractImpl extends ScreenContractImpl {

    public ContractImpl(ScreenNode item) {
        super(item);
    }
}
