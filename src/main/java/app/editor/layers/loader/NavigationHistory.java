package app.editor.layers.loader;

import java.util.ArrayList;
import java.util.List;

import app.layout.node.TileDescriptor;
import app.layout.node.TileElement;
import app.ui.data.ScreenNode;

/** The steps of a cutout edit page, newest last. */
public class NavigationHistory {
    public final List<Object> entries = new ArrayList<>();
    /** The background tile the page shows now. */
    public TileElement currentTile = TileElement.empty();
    /** The background as the template-node steps (app/layout/node/EditHistoryNode) keep it. */
    public app.layout.node.BackgroundState current;
    /** The template about to be applied. */
    public app.template.record.TemplateRecord pendingItem;

    /** The position of the next step: the number of steps so far. */
    public int getIndex() {
        return entries.size();
    }

    public void setPendingItem(app.template.record.TemplateRecord item) {
        pendingItem = item;
    }

    public void push(Object entry) {
        entries.add(entry);
    }

    /** Records an edit command as the newest step. */
    public void execute(Object command) {
        push(command);
    }

    /** The newest descriptor recorded for the screen, or null. */
    public TileDescriptor findEntry(ScreenNode screen) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Object entry = entries.get(i);
            if (entry instanceof TileDescriptor && ((TileDescriptor) entry).screen == screen) {
                return (TileDescriptor) entry;
            }
        }
        return null;
    }

    /** A cutout edit page's step (a sticker added). */
    public void add(app.cutout.util.LayerAction action) {
        push(action);
    }

    /** The template a reopened cutout edit started from. */
    public void setItem(app.template.record.TemplateRecord item) {
        setPendingItem(item);
    }
}
