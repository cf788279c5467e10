package app.ui.data;

import java.util.List;

/**
 * The filter menu's node and child finder as the camera edit menu's items ({@code app/menu/items/CameraEditMenuItems})
 * name them: a node made from its id, with its title and icons under their own names.
 */
public final class FilterPresenter {
    private FilterPresenter() {
    }

    public interface ChildFinder {
        List<ScreenNode> findChildren(int parentId);
    }

    public static class ScreenNode {
        public final int id;
        public int titleResId;
        public int iconResId;
        public int selectedIconResId;

        public ScreenNode(int id) {
            this.id = id;
        }

        /** The same entry as a screen tree node. */
        public app.ui.data.ScreenNode toScreenNode() {
            app.ui.data.ScreenNode node = new app.ui.data.ScreenNode(0);
            node.id = id;
            node.type = id;
            node.mode = id;
            node.titleRes = titleResId;
            node.iconRes = iconResId;
            node.selectedIconRes = selectedIconResId;
            return node;
        }
    }
}
