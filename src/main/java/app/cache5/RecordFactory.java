/*
 * Builds FlatBuffers data for one record: createRecord writes a table of 28 slots from scalars and
 * from offsets of finished strings, vectors or tables, and the vector helpers produce such offset
 * vectors. The helpers must run, and their results be passed in, before createRecord opens its
 * table, because the builder cannot build one object inside another. Scalars equal to the default
 * of 0 are omitted from the table.
 */
package app.cache5;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordFactory extends Table {
    public static int createRecord(FlatBufferBuilder builder, int fidOffset, long et, short wo, int lidOffset,
                                   int vidOffset, int cfgOffset, int dabbaContainerOffset, int expTbOffset, int enableAtOffset,
                                   long timestampOffset, long expOffset, int expSpanOffset, int firstTimeOffset, int lastTimeOffset,
                                   int idsOffset, int lvOffset, int sdkOffset, int netTypeCfgOffset, int netTypeOffset,
                                   int inner2OffsetOffset, int inner2Offset1, int inner2Offset0, int inner2OffsetLimit,
                                   int inner1OffsetOffset, int inner1OffsetLimit, int inner1OffsetCount, int innerTbOffset) {
        builder.startTable(28);
        // Eight-byte slots come first, then four-byte offsets and ints, then the short, which
        // keeps padding small; the slot numbers fix the layout.
        builder.addLong(11, expOffset, 0L);
        builder.addLong(10, timestampOffset, 0L);
        builder.addLong(2, et, 0L);
        builder.addOffset(27, innerTbOffset, 0);
        builder.addOffset(26, inner1OffsetCount, 0);
        builder.addOffset(25, inner1OffsetLimit, 0);
        builder.addOffset(24, inner1OffsetOffset, 0);
        builder.addOffset(23, inner2OffsetLimit, 0);
        builder.addOffset(22, inner2Offset0, 0);
        builder.addOffset(21, inner2Offset1, 0);
        builder.addOffset(20, inner2OffsetOffset, 0);
        builder.addOffset(19, netTypeOffset, 0);
        builder.addInt(18, netTypeCfgOffset, 0);
        builder.addInt(17, sdkOffset, 0);
        builder.addOffset(16, lvOffset, 0);
        builder.addOffset(15, idsOffset, 0);
        builder.addOffset(14, lastTimeOffset, 0);
        builder.addOffset(13, firstTimeOffset, 0);
        builder.addOffset(12, expSpanOffset, 0);
        builder.addOffset(9, enableAtOffset, 0);
        builder.addInt(8, expTbOffset, 0);
        builder.addOffset(7, dabbaContainerOffset, 0);
        builder.addOffset(6, cfgOffset, 0);
        builder.addOffset(5, vidOffset, 0);
        builder.addOffset(4, lidOffset, 0);
        // Passing 0, which is the default, leaves slot 1 absent from the table.
        builder.addOffset(1, 0, 0);
        builder.addOffset(0, fidOffset, 0);
        builder.addShort(3, wo, 0);
        return builder.endTable();
    }

    public static int createIdsVector(FlatBufferBuilder builder, int[] data) {
        // Elements are 4-byte offsets with 4-byte alignment. The builder writes backwards, so
        // adding from the last entry to the first leaves the vector in the array's order; an empty
        // array gives a zero-length vector.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createTagsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createCfgVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    // Builds a one-element vector from the first entry of data.
    public static int createSingleVector(FlatBufferBuilder builder, int[] data) {
        // The loop runs once, for i = 0, so only data[0] is stored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        builder.startVector(4, 1, 4);
        for (int i = 0; i >= 0; i--) {
            builder.addOffset(data[0]);
        }
        return builder.endVector();
    }
}
