/*
 * Builds a one-field FlatBuffers table holding an int id, plus a helper that packs already created
 * table offsets into a vector.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CutoutSticker extends Table {
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createTagsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // The builder fills its buffer from the end backwards, so adding from the last element
        // keeps data[0] first in the finished vector.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createCutoutSticker(FlatBufferBuilder builder, int id) {
        builder.startTable(1);
        addId(builder, id);
        return endTable(builder);
    }

    public static void addId(FlatBufferBuilder builder, int id) {
        builder.addInt(0, id, 0);
    }
}
