package app.edit.core.ui.adjust.runtime;

import app.ui.base2.ScreenContract;
import app.ui.data.ScreenNode;

/** Gives the adjust panel its listed entry for each child node and the value it shows. */
public interface AdjustEntryProvider {
    ScreenContract createContract(ScreenNode node);

    int getValue(ScreenNode node);
}
