/*
 * Builds an eleven-field FlatBuffers table with a long time, a one-byte mode, two offsets (text
 * and title) and seven ints. createToastUtil takes its arguments in slot order and writes them by
 * size, the long first, then the 4-byte ints and offsets, then the byte, to keep alignment padding
 * low.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ToastUtil extends Table {
    public static void addGravity(FlatBufferBuilder builder, int gravity) {
        builder.addInt(10, gravity, 0);
    }

    public static void addWidth(FlatBufferBuilder builder, int width) {
        builder.addInt(8, width, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addText(FlatBufferBuilder builder, int text) {
        builder.addOffset(4, text, 0);
    }

    public static void addMode(FlatBufferBuilder builder, byte mode) {
        // Slot 3 holds a single byte; a mode of 0 equals the default and is left out.
        builder.addByte(3, mode, 0);
    }

    public static void addTime(FlatBufferBuilder builder, long time) {
        builder.addLong(2, time, 0L);
    }

    public static void addHeight(FlatBufferBuilder builder, int height) {
        builder.addInt(9, height, 0);
    }

    public static void addTitle(FlatBufferBuilder builder, int title) {
        builder.addOffset(6, title, 0);
    }

    public static void addPosition(FlatBufferBuilder builder, int position) {
        builder.addInt(7, position, 0);
    }

    public static void addColor(FlatBufferBuilder builder, int color) {
        builder.addInt(5, color, 0);
    }

    /**
     * text and title must be built before this call, because the builder refuses to start another
     * object while a table is open; passing 0 for either leaves that field unset.
     */
    public static int createToastUtil(FlatBufferBuilder builder, int id, int kind, long time, byte mode, int text, int color, int title, int position, int width, int height, int gravity) {
        builder.startTable(11);
        addTime(builder, time);
        addGravity(builder, gravity);
        addHeight(builder, height);
        addWidth(builder, width);
        addPosition(builder, position);
        addTitle(builder, title);
        addColor(builder, color);
        addText(builder, text);
        addKind(builder, kind);
        addId(builder, id);
        addMode(builder, mode);
        return endTable(builder);
    }

    public static void addKind(FlatBufferBuilder builder, int kind) {
        builder.addInt(1, kind, 0);
    }

    public static void addId(FlatBufferBuilder builder, int id) {
        builder.addInt(0, id, 0);
    }
}
