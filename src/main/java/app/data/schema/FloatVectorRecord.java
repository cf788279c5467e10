/*
 * Writes a two-slot FlatBuffers table, with a float in slot 0 and an offset in slot 1. It
 * separately builds vectors of shorts whose offset can fill slot 1, and such a vector must be
 * built before the table is started.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * A float field plus a second field, with a helper for vectors of shorts.
 */
public final class FloatVectorRecord extends Table {
  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createVector(FlatBufferBuilder builder, short[] data) {
    // Elements are two bytes with two-byte alignment. The loop runs backwards so that data[0]
    // comes first once the back-to-front buffer is read.
    builder.startVector(2, data.length, 2);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addShort(data[i]);
    }
    return builder.endVector();
  }

  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addOffset(1, field1, 0);
  }

  public static int createRecord(FlatBufferBuilder builder, float field0,
      int field1) {
    builder.startTable(2);
    FloatVectorRecord.addField1(builder, field1);
    FloatVectorRecord.addField0(builder, field0);
    return FloatVectorRecord.end(builder);
  }

  public static void addField0(FlatBufferBuilder builder, float field0) {
    builder.addFloat(0, field0, 0.0);
  }
}
