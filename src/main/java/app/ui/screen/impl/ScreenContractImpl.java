package app.ui.screen.impl;

import app.ui.base2.TitledPresenter;
import app.ui.data.ScreenNode;

/** A menu entry that is only listed (with its node and title) and opens no view of its own. */
public class ScreenContractImpl extends TitledPresenter<Object> {

    public ScreenContractImpl(ScreenNode node) {
        setNode(node);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
