/*
 * LayerNode subtype whose constructor only checks that the name is non-null; neither the name nor
 * the id is stored in this class.
 */
package app.editor.layers.model;

import app.editor.layers.layers.LayerNode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LayerRecord extends LayerNode {

    public LayerRecord(String layerName, int layerID) {
        super();
        Intrinsics.checkNotNullParameter(layerName, "layerName");
    }

    public LayerRecord() {
        // Mask 3 gives "name0" and -1, so the null never reaches the check.
        this(null, 0, 3, null);
    }

    // Default-arguments constructor: bit 1 defaults the name to "name0", bit 2 the id to -1
    public LayerRecord(String name, int i, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "name0" : name, (mask & 2) != 0 ? -1 : i);
    }

}
