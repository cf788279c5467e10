package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** A table holding one vector of tables (the key/value pairs of {@link KeyValuePairTable}). */
public final class KeyValueListTable extends Table {
    /** Elements are pushed in reverse so the reader sees them in the original order. */
    public static int createVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createTapItem(FlatBufferBuilder builder, int items) {
        builder.startTable(1);
        builder.addOffset(0, items, 0);
        return builder.endTable();
    }
}
