/*
 * Builds one FlatBuffers table with five slots: slots 0, 1 and 3 hold bytes, and slots 2 and 4
 * hold offsets to objects already written into the same builder. Callers either use createRecord
 * in one go, or call startTable(5), then any of the add methods, then end.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ByteIntRecord extends Table {
  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static void addField3(FlatBufferBuilder builder, byte field3) {
    builder.addByte(3, field3, 0);
  }
  public static void addField0(FlatBufferBuilder builder, byte field0) {
    builder.addByte(0, field0, 0);
  }
  public static void addField1(FlatBufferBuilder builder, byte field1) {
    builder.addByte(1, field1, 0);
  }
  public static void addField4(FlatBufferBuilder builder, int field4) {
    builder.addOffset(4, field4, 0);
  }
  public static int createRecord(FlatBufferBuilder builder,
      byte field0,
      byte field1,
      int field2,
      byte field3,
      int field4) {
    // The offsets go in before the bytes so that four-byte values are placed ahead of one-byte
    // ones, which keeps alignment padding low.
    builder.startTable(5);
    ByteIntRecord.addField4(builder, field4);
    ByteIntRecord.addField2(builder, field2);
    ByteIntRecord.addField3(builder, field3);
    ByteIntRecord.addField1(builder, field1);
    ByteIntRecord.addField0(builder, field0);
    return ByteIntRecord.end(builder);
  }
  public static void addField2(FlatBufferBuilder builder, int field2) {
    builder.addOffset(2, field2, 0);
  }
}
