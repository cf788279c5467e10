/*
 * Builds a two-field FlatBuffers table of an int tag in slot 0 and int flags in slot 1, with a
 * helper for vectors of offsets.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class DownloadTask extends Table {
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createValuesVector(FlatBufferBuilder builder, int[] data) {
        // Element size 4 and alignment 4 fit an offset; every offset in data must already be
        // built, since the builder cannot start a table or string while a vector is open.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static void addFlags(FlatBufferBuilder builder, int flags) {
        builder.addInt(1, flags, 0);
    }

    public static int createDownloadTask(FlatBufferBuilder builder, int tag, int flags) {
        builder.startTable(2);
        addFlags(builder, flags);
        addTag(builder, tag);
        return endTable(builder);
    }

    public static void addTag(FlatBufferBuilder builder, int tag) {
        builder.addInt(0, tag, 0);
    }
}
