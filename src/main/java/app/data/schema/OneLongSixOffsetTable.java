/*
 * Builds a FlatBuffers table with one long slot and six offset slots; no readers are defined. The
 * referenced objects must be created on the builder before createActionHelper opens the table.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class OneLongSixOffsetTable extends Table {
  /**
   * Adds the 8-byte long first, then the offsets from slot 6 down to slot 1, so the larger value
   * is placed without extra padding. A zero long or offset matches its default and is omitted.
   */
  public static int createActionHelper(FlatBufferBuilder builder,
      long field0,
      int field1,
      int field2,
      int field3,
      int field4,
      int field5,
      int field6) {
    builder.startTable(7);
    OneLongSixOffsetTable.addField0(builder, field0);
    OneLongSixOffsetTable.addField6(builder, field6);
    OneLongSixOffsetTable.addField5(builder, field5);
    OneLongSixOffsetTable.addField4(builder, field4);
    OneLongSixOffsetTable.addField3(builder, field3);
    OneLongSixOffsetTable.addField2(builder, field2);
    OneLongSixOffsetTable.addField1(builder, field1);
    return OneLongSixOffsetTable.endActionHelper(builder);
  }

  public static void addField0(FlatBufferBuilder builder, long field0) { builder.addLong(0, field0, 0L); }
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.addOffset(1, field1, 0); }
  public static void addField2(FlatBufferBuilder builder, int field2) { builder.addOffset(2, field2, 0); }
  public static void addField3(FlatBufferBuilder builder, int field3) { builder.addOffset(3, field3, 0); }
  public static void addField4(FlatBufferBuilder builder, int field4) { builder.addOffset(4, field4, 0); }
  public static void addField5(FlatBufferBuilder builder, int field5) { builder.addOffset(5, field5, 0); }
  public static void addField6(FlatBufferBuilder builder, int field6) { builder.addOffset(6, field6, 0); }
  /**
   * Ends the table opened with startTable(7) and returns its offset for a parent table or
   * builder.finish.
   */
  public static int endActionHelper(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
