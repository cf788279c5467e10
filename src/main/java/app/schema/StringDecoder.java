/*
 * Builds an eight-field FlatBuffers table in which name and label are offsets to objects written
 * earlier in the same builder and the other six fields are ints.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class StringDecoder extends Table {
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addName(FlatBufferBuilder builder, int name) {
        // An offset of 0 equals the default and is not written, which leaves the field absent for
        // readers.
        builder.addOffset(0, name, 0);
    }

    public static void addCode(FlatBufferBuilder builder, int code) {
        builder.addInt(1, code, 0);
    }

    public static void addFlags(FlatBufferBuilder builder, int flags) {
        builder.addInt(2, flags, 0);
    }

    public static void addLabel(FlatBufferBuilder builder, int label) {
        builder.addOffset(3, label, 0);
    }

    public static void addSize(FlatBufferBuilder builder, int size) {
        builder.addInt(4, size, 0);
    }

    public static void addLength(FlatBufferBuilder builder, int length) {
        builder.addInt(5, length, 0);
    }

    public static void addMode(FlatBufferBuilder builder, int mode) {
        builder.addInt(6, mode, 0);
    }

    public static void addLevel(FlatBufferBuilder builder, int level) {
        builder.addInt(7, level, 0);
    }

    /**
     * Every field is 4 bytes wide, so adding them from slot 7 down to slot 0 costs no padding;
     * name and label must be created before startTable since the builder rejects nested objects.
     */
    public static int createStringDecoder(FlatBufferBuilder builder, int name, int code, int flags, int label, int size, int length, int mode, int level) {
        builder.startTable(8);
        addLevel(builder, level);
        addMode(builder, mode);
        addLength(builder, length);
        addSize(builder, size);
        addLabel(builder, label);
        addFlags(builder, flags);
        addCode(builder, code);
        addName(builder, name);
        return endTable(builder);
    }
}
