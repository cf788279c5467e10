/*
 * Builds a five-field FlatBuffers table of byte and int fields; createAppContext2 writes the two
 * ints before the three bytes so the larger values are placed first and less alignment padding is
 * needed.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AppContext2 extends Table {
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addFlags(FlatBufferBuilder builder, byte flags) {
        builder.addByte(3, flags, 0);
    }

    public static void addMode(FlatBufferBuilder builder, byte mode) {
        builder.addByte(0, mode, 0);
    }

    public static void addStyle(FlatBufferBuilder builder, byte style) {
        builder.addByte(1, style, 0);
    }

    public static void addCount(FlatBufferBuilder builder, int count) {
        builder.addInt(4, count, 0);
    }

    /**
     * The parameters (mode, style, index, flags, count) follow slots 0 to 4, even though addFlags
     * and addIndex are declared out of that order.
     */
    public static int createAppContext2(FlatBufferBuilder builder, byte mode, byte style, int index, byte flags, int count) {
        builder.startTable(5);
        addCount(builder, count);
        addIndex(builder, index);
        addFlags(builder, flags);
        addStyle(builder, style);
        addMode(builder, mode);
        return endTable(builder);
    }

    public static void addIndex(FlatBufferBuilder builder, int index) {
        builder.addInt(2, index, 0);
    }
}
