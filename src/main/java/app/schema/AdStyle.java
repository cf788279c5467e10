/*
 * Writes a four-field FlatBuffers table of int values into a FlatBufferBuilder; createAdStyle
 * opens the table, adds each field by its slot and closes it, returning the table's offset for use
 * by an enclosing object or a finish call.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AdStyle extends Table {
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addWidth(FlatBufferBuilder builder, int width) {
        builder.addInt(0, width, 0);
    }

    public static void addHeight(FlatBufferBuilder builder, int height) {
        builder.addInt(1, height, 0);
    }

    public static void addPadding(FlatBufferBuilder builder, int padding) {
        builder.addInt(2, padding, 0);
    }

    public static void addColor(FlatBufferBuilder builder, int color) {
        builder.addInt(3, color, 0);
    }

    public static int createAdStyle(FlatBufferBuilder builder, int width, int height, int padding, int color) {
        // Each add call must fall between startTable and endTable; the call order only affects
        // byte layout, not which slot a value lands in.
        builder.startTable(4);
        addColor(builder, color);
        addPadding(builder, padding);
        addHeight(builder, height);
        addWidth(builder, width);
        return endTable(builder);
    }
}
