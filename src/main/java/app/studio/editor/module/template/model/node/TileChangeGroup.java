/*
 * Plain holder pairing two tile elements with a list of change records, all as public fields.
 */
package app.studio.editor.module.template.model.node;

import app.layout.node.TileElement;

import java.util.List;

public class TileChangeGroup {
    public TileElement element;
    public TileElement next;
    public List<TileChangeRecord> events;

    @Override
    public String toString() {
        // Uses Object's toString, giving class name and hash code rather than field values.
        return super.toString();
    }

}
