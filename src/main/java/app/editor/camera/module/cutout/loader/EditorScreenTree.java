package app.editor.camera.module.cutout.loader;

import java.util.List;

import app.editor.camera.module.cutout.panel.action.ActionCallback;
import app.ui.data.ChildFinder;
import app.ui.data.ScreenNode;

/**
 * A screen tree of an editor: the entries under each entry type and the action panel it made. It
 * is a {@link ChildFinder}, as the editor menu's loaders are: a node built while it is registered
 * gets its entries as children.
 */
public abstract class EditorScreenTree implements ChildFinder {
    /** The action panel; null until the tree makes it. */
    public ActionCallback actionCallback;

    /** The entries shown under the entry type. */
    public abstract List<ScreenNode> getItems(int type);

    @Override
    public List<ScreenNode> findChildren(int type) {
        return getItems(type);
    }
}
