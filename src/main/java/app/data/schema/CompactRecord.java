/*
 * Writes a three-slot FlatBuffers table holding two object offsets (slots 0 and 1) and one byte
 * (slot 2), either through createRecord or through startTable(3), the add methods and end.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CompactRecord extends Table {
  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static void addField2(FlatBufferBuilder builder, byte field2) {
    builder.addByte(2, field2, 0);
  }
  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addOffset(1, field1, 0);
  }
  public static int createRecord(FlatBufferBuilder builder,
      int field0,
      int field1,
      byte field2) {
    // The two four-byte offsets are added before the byte, widest values first, to keep padding
    // low.
    builder.startTable(3);
    CompactRecord.addField1(builder, field1);
    CompactRecord.addField0(builder, field0);
    CompactRecord.addField2(builder, field2);
    return CompactRecord.end(builder);
  }
  public static void addField0(FlatBufferBuilder builder, int field0) {
    builder.addOffset(0, field0, 0);
  }
}
