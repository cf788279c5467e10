package app.ui.data;

import java.util.List;

/**
 * Returns null when it has no children for that depth, letting the next finder try.
 */
public interface ChildFinder {
    List<ScreenNode> findChildren(int depth);

    /** The same children under the name the editor menu's loader gives them. */
    default List<ScreenNode> getChildren(int nodeId) {
        return findChildren(nodeId);
    }
}
