package app.editor.camera.module.cutout.loader;

import java.util.List;

import app.editor.camera.module.cutout.panel.action.ActionCallback;
import app.ui.data.ScreenNode;

/** A screen tree of an editor: the entries under each entry type and the action panel it made. */
public abstract class DbSchema {
    /** The action panel; null until the tree makes it. */
    public ActionCallback actionCallback;

    /** The entries shown under the entry type. */
    public abstract List<ScreenNode> getItems(int type);
}
