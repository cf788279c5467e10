package app.editor.layers.model;

import app.editor.layers.layers.LayerBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * 图层信息
 */
public final class LayerInfo extends LayerBase {

    @NotNull
    public String layerName;
    public int layerId;
    public LayerInfo(@NotNull String layerName, int layerId) {
        super();
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        this.layerName = layerName;
        this.layerId = layerId;
    }

    public final int getLayerId() {
        return this.layerId;
    }

    @NotNull
    public final String getLayerName() {
        return this.layerName;
    }

    @NotNull
    public final String describe(boolean log, boolean pad) {
        String text = "";
        String text1 = text + "layer print start:\n";
        text1 += "layerName=" + this.layerName + "\n";
        // The comma comes at the start of the line after the name and after the newline here, so
        // the dump starts with a comma.
        text1 += ",layerID=" + layerId + "\n,";
        text1 += getProperties().dump(log, pad);
        text1 += "layer print end.\n";
        return text1;
    }

    /**
     * Mask 3 defaults both arguments, giving name "name0" and id -1.
     */
    public LayerInfo() {
        this(null, 0, 3, null);
    }

    // Default-arguments constructor: bit 1 defaults the name to "name0", bit 2 the id to -1
    public LayerInfo(String name, int i, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "name0" : name, (mask & 2) != 0 ? -1 : i);
    }
}
