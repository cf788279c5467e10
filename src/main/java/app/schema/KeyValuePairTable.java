package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class KeyValuePairTable extends Table {
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addValue(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    /**
     * Two slots; limit is added before value, and the order only affects byte layout.
     */
    public static int createPreconditions2(FlatBufferBuilder builder, int value, int limit) {
        builder.startTable(2);
        addLimit(builder, limit);
        addValue(builder, value);
        return endTable(builder);
    }

    /**
     * Zero is the default, so limit 0 is not stored and reads back as 0.
     */
    public static void addLimit(FlatBufferBuilder builder, int limit) {
        builder.addInt(1, limit, 0);
    }
}
