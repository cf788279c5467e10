/*
 * Writes one FlatBuffers table of 21 slots from values and offsets already placed in the builder,
 * and returns the table's offset for a parent object or the buffer root. A value equal to its
 * slot's default is left out, so a reader gets that default back.
 */
package app.cache5;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AgeParser extends Table {
    public static int createAge(FlatBufferBuilder builder, int fidOffset, long et, short wo, int lidOffset,
                                int vidOffset, int idOffset, int clusterCodeOffset, int galleryOffset, long firstTimeOffset,
                                long lastTimeOffset, int levelOffset, int userIdOffset, int lastUserIdOffset, byte userIdFlags,
                                int cfgOffset, int netTypeCfgOffset, int platformOffset, int netTypeOffset,
                                int sdkOffset, int dabbaContainerOffset) {
        // Every offset argument must come from an object finished before this call, because the
        // builder cannot start another object while this table is open.
        builder.startTable(21);
        // Eight-byte values go first, then four-byte ones, then the short and the byte, which
        // keeps padding small; the slot numbers fix the layout, not this order.
        builder.addLong(10, lastTimeOffset, 0L);
        builder.addLong(9, firstTimeOffset, 0L);
        builder.addLong(2, et, 0L);
        builder.addOffset(20, dabbaContainerOffset, 0);
        builder.addOffset(19, sdkOffset, 0);
        builder.addOffset(18, netTypeOffset, 0);
        builder.addOffset(17, platformOffset, 0);
        builder.addOffset(16, netTypeCfgOffset, 0);
        builder.addOffset(15, cfgOffset, 0);
        builder.addInt(13, lastUserIdOffset, 0);
        builder.addOffset(12, userIdOffset, 0);
        builder.addOffset(11, levelOffset, 0);
        builder.addOffset(8, galleryOffset, 0);
        builder.addInt(7, clusterCodeOffset, 0);
        builder.addOffset(6, idOffset, 0);
        builder.addOffset(5, vidOffset, 0);
        builder.addOffset(4, lidOffset, 0);
        builder.addOffset(1, 0, 0);
        builder.addOffset(0, fidOffset, 0);
        builder.addShort(3, wo, 0);
        builder.addByte(14, userIdFlags, 0);
        return builder.endTable();
    }
}
