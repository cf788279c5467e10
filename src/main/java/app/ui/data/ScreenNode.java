package app.ui.data;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Bounds, depth and child list of one screen; children stays null if no finder answers.
 */
public class ScreenNode implements app.ui.screen.ScreenMarker {
    public int left, right, bottom, top;
    public int depth;
    /** The place of the node's screen among its level's screens. */
    public int order;
    /** The menu code this node stands for (10002 adjust, 10201 brightness ...); the same as id. */
    public int type;
    public int id;
    /** The screen's code, which some panels offer extra options for. */
    public int code;
    public String title;
    public String label;
    public int titleRes;
    public int labelRes;
    public int iconRes;
    public int altIconRes;
    /** The icon the entry shows while chosen. */
    public int selectedIconRes;
    public int secondIconRes;
    public List<ScreenNode> children;
    /** The children, under the adjust panel's name for them. */
    public List<ScreenNode> picture;
    public boolean pinned = false;
    public boolean locked = false;
    /** The layout of the page the node stands for (21100: no layer shown, 21101: the background only). */
    public int layoutType;
    /** The kind of what the layer loaders edit (21100 the whole background, 21101 the background, 21102 and 21150 up a layer). */
    public int kind;


    /**
     * Children are fixed once at construction; finders registered later do not affect this node.
     */
    public ScreenNode(int depth) {
        this.depth = depth;
        this.type = depth;
        this.id = depth;
        // children come from the first registered finder that returns a list
        Set<ChildFinder> finders = ScreenRegistry.getFinders();
        if (finders != null) {
            // Set order is unspecified, so with several answering finders which list wins is not
            // predictable.
            for (ChildFinder finder : finders) {
                List<ScreenNode> childNodes = finder.findChildren(depth);
                if (childNodes != null) {
                    this.children = childNodes;
                    this.picture = childNodes;
                    break;
                }
            }
        }
    }

    /** The adjust mode of the camera edit page's items (41001 to 41008). */
    public int mode;
    /** What closing the node's open screen does (the camera edit panel's clearSelection). */
    public Runnable closeAction;

    @Override
    public void close() {
        if (closeAction != null) {
            closeAction.run();
        }
    }

    /** The node has the focus of its screen. */
    public boolean focused;

    public boolean isFocused() {
        return focused;
    }

    /** The template the node stands for: its id as text. */
    public String getTemplateId() {
        return String.valueOf(id);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
