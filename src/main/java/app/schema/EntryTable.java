/*
 * Builds a FlatBuffers table with a single int id field and offers a helper that turns an array of
 * offsets into a vector.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class EntryTable extends Table {
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createItemsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    /**
     * An id of 0 equals the field default, so with default builder settings nothing is stored and
     * readers get 0.
     */
    public static int createEntryTable(FlatBufferBuilder builder, int id) {
        builder.startTable(1);
        addId(builder, id);
        return endTable(builder);
    }

    public static void addId(FlatBufferBuilder builder, int id) {
        builder.addInt(0, id, 0);
    }
}
