/*
 * Serializes a seventeen-slot FlatBuffers table in which slot 2 is a plain int, slots 11 and 12
 * are longs, slot 14 is a byte, and every other slot holds an offset to an object already in the
 * builder. createVector writes a vector of such offsets, and its result can then be passed as one
 * of the offset fields. Nested vectors and objects must be finished before createRecord calls
 * startTable, because the builder refuses to start a vector while a table is open.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ExtendedRecord extends Table {
  public static void addField8(FlatBufferBuilder builder, int field8) {
    builder.addOffset(8, field8, 0);
  }
  public static void addField6(FlatBufferBuilder builder, int field6) {
    builder.addOffset(6, field6, 0);
  }
  public static void addField10(FlatBufferBuilder builder, int field10) {
    builder.addOffset(10, field10, 0);
  }
  public static void addField4(FlatBufferBuilder builder, int field4) {
    builder.addOffset(4, field4, 0);
  }
  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addOffset(1, field1, 0);
  }
  /**
   * Walks the array from the end because the builder fills its buffer back to front: for offsets
   * a, b, c it pushes c, b, a, so readers see a, b, c. Each element is a four-byte offset aligned
   * to four, and an empty array gives an empty vector.
   */
  public static int createVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }
  public static void addField15(FlatBufferBuilder builder, int field15) {
    builder.addOffset(15, field15, 0);
  }
  public static void addField13(FlatBufferBuilder builder, int field13) {
    builder.addOffset(13, field13, 0);
  }
  public static void addField2(FlatBufferBuilder builder, int field2) {
    // Unlike its neighbours, this slot stores the int itself rather than an offset. A value of 0
    // equals the default and is left out unless the builder forces defaults.
    builder.addInt(2, field2, 0);
  }
  public static void addField0(FlatBufferBuilder builder, int field0) {
    builder.addOffset(0, field0, 0);
  }
  public static void addField16(FlatBufferBuilder builder, int field16) {
    builder.addOffset(16, field16, 0);
  }
  public static void addField5(FlatBufferBuilder builder, int field5) {
    builder.addOffset(5, field5, 0);
  }
  public static void addField11(FlatBufferBuilder builder, long field11) {
    builder.addLong(11, field11, 0L);
  }
  public static void addField3(FlatBufferBuilder builder, int field3) {
    builder.addOffset(3, field3, 0);
  }
  public static void addField9(FlatBufferBuilder builder, int field9) {
    builder.addOffset(9, field9, 0);
  }
  public static int createRecord(FlatBufferBuilder builder,
      int field0,
      int field1,
      int field2,
      int field3,
      int field4,
      int field5,
      int field6,
      int field7,
      int field8,
      int field9,
      int field10,
      long field11,
      long field12,
      int field13,
      byte field14,
      int field15,
      int field16) {
    // The two eight-byte longs go first, then all the four-byte values, and the single byte last,
    // so alignment padding between fields stays minimal.
    builder.startTable(17);
    ExtendedRecord.addField12(builder, field12);
    ExtendedRecord.addField11(builder, field11);
    ExtendedRecord.addField16(builder, field16);
    ExtendedRecord.addField15(builder, field15);
    ExtendedRecord.addField13(builder, field13);
    ExtendedRecord.addField10(builder, field10);
    ExtendedRecord.addField9(builder, field9);
    ExtendedRecord.addField8(builder, field8);
    ExtendedRecord.addField7(builder, field7);
    ExtendedRecord.addField6(builder, field6);
    ExtendedRecord.addField5(builder, field5);
    ExtendedRecord.addField4(builder, field4);
    ExtendedRecord.addField3(builder, field3);
    ExtendedRecord.addField2(builder, field2);
    ExtendedRecord.addField1(builder, field1);
    ExtendedRecord.addField0(builder, field0);
    ExtendedRecord.addField14(builder, field14);
    return ExtendedRecord.end(builder);
  }
  public static void addField12(FlatBufferBuilder builder, long field12) {
    builder.addLong(12, field12, 0L);
  }
  public static void addField14(FlatBufferBuilder builder, byte field14) {
    builder.addByte(14, field14, 0);
  }
  public static void addField7(FlatBufferBuilder builder, int field7) {
    builder.addOffset(7, field7, 0);
  }
}
