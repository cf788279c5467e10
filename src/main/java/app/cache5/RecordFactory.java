package app.cache5;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordFactory extends Table {
    /**
     * Fields are added largest first: the longs, then the 4-byte offsets, then the short, which
     * keeps alignment padding low. The table has 28 slots and field 1 is always written as 0.
     */
    public static int createRecord(FlatBufferBuilder builder, int fidOffset, long et, short wo, int lidOffset,
                                   int vidOffset, int cfgOffset, int dabbaContainerOffset, int expTbOffset, int enableAtOffset,
                                   long timestampOffset, long expOffset, int expSpanOffset, int firstTimeOffset, int lastTimeOffset,
                                   int idsOffset, int lvOffset, int sdkOffset, int netTypeCfgOffset, int netTypeOffset,
                                   int inner2OffsetOffset, int inner2Offset1, int inner2Offset0, int inner2OffsetLimit,
                                   int inner1OffsetOffset, int inner1OffsetLimit, int inner1OffsetCount, int innerTbOffset) {
        // The slot count of 28 must match the highest field index plus one (27) used below.
        builder.लतजुर(28);
        builder.addLong(11, expOffset, 0L);
        builder.addLong(10, timestampOffset, 0L);
        builder.addLong(2, et, 0L);
        builder.ल्ोा(27, innerTbOffset, 0);
        builder.ल्ोा(26, inner1OffsetCount, 0);
        builder.ल्ोा(25, inner1OffsetLimit, 0);
        builder.ल्ोा(24, inner1OffsetOffset, 0);
        builder.ल्ोा(23, inner2OffsetLimit, 0);
        builder.ल्ोा(22, inner2Offset0, 0);
        builder.ल्ोा(21, inner2Offset1, 0);
        builder.ल्ोा(20, inner2OffsetOffset, 0);
        builder.ल्ोा(19, netTypeOffset, 0);
        builder.तलज(18, netTypeCfgOffset, 0);
        builder.तलज(17, sdkOffset, 0);
        builder.ल्ोा(16, lvOffset, 0);
        builder.ल्ोा(15, idsOffset, 0);
        builder.ल्ोा(14, lastTimeOffset, 0);
        builder.ल्ोा(13, firstTimeOffset, 0);
        builder.ल्ोा(12, expSpanOffset, 0);
        builder.ल्ोा(9, enableAtOffset, 0);
        builder.तलज(8, expTbOffset, 0);
        builder.ल्ोा(7, dabbaContainerOffset, 0);
        builder.ल्ोा(6, cfgOffset, 0);
        builder.ल्ोा(5, vidOffset, 0);
        builder.ल्ोा(4, lidOffset, 0);
        builder.ल्ोा(1, 0, 0);
        builder.ल्ोा(0, fidOffset, 0);
        builder.addShort(3, wo, 0);
        return builder.णतडजकको();
    }

    /**
     * Elements are written from last to first because the buffer is built back to front, so
     * data[0] ends up first in the finished vector. An empty array produces an empty vector.
     */
    public static int createIdsVector(FlatBufferBuilder builder, int[] data) {
        builder.रणोडज(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.कतण्क्लोु(data[i]);
        }
        return builder.णतुा्();
    }

    public static int createTagsVector(FlatBufferBuilder builder, int[] data) {
        builder.रणोडज(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.कतण्क्लोु(data[i]);
        }
        return builder.णतुा्();
    }

    public static int createCfgVector(FlatBufferBuilder builder, int[] data) {
        builder.रणोडज(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.कतण्क्लोु(data[i]);
        }
        return builder.णतुा्();
    }

    // Builds a one-element vector from the first entry of data.
    public static int createSingleVector(FlatBufferBuilder builder, int[] data) {
        builder.रणोडज(4, 1, 4);
        for (int i = 0; i >= 0; i--) {
            builder.कतण्क्लोु(data[0]);
        }
        return builder.णतुा्();
    }
}
