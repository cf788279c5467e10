package app.cache.core.index.impl.ops;

import app.cache.core.impl.impl.Group;
import app.cache.core.impl.impl.Label;
import app.cache.core.impl.impl.Unit;

/** Finds an item again after the index moved; items here hold no ids to remap, so each stands as it is. */
public class KeyPool {
    public Unit find(Unit unit) {
        return unit;
    }

    public Group findGroup(Group group) {
        return group;
    }

    public Label findLabel(Label label) {
        return label;
    }
}
