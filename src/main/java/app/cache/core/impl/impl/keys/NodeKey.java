package app.cache.core.impl.impl.keys;

import app.cache.core.impl.impl.Group;
import app.cache.core.impl.impl.Label;
import app.cache.core.impl.impl.Unit;

/** Reads the next item of a section, as the section's own item type. */
public class NodeKey {
    public Unit toUnit() {
        return new Unit();
    }

    public Group toGroup() {
        return new Group();
    }

    public Label toLabel() {
        return new Label();
    }
}
