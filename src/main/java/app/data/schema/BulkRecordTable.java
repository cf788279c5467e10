/*
 * Builds a ten-slot FlatBuffers table in which each slot holds an offset to an object already
 * written in the same builder, and provides helpers that write vectors of 4-byte offsets.
 * createBulkRecord opens the table with startTable(10), stores each field through its addFieldN
 * helper from slot 9 down to slot 0, and closes it with endObject, returning the table's offset.
 * Every offset passed in must come from an object finished before createBulkRecord is called,
 * because the builder refuses to start another object while a table is open.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class BulkRecordTable extends Table {
  /**
   * Each argument is an offset returned earlier by this builder. A 0 equals the default, so
   * addOffset skips that slot and readers see it as absent. For example, createBulkRecord(b, s, 0,
   * 0, 0, 0, 0, 0, 0, 0, 0) writes only slot 0.
   */
  public static int createBulkRecord(FlatBufferBuilder builder, int field0, int field1, int field2, int field3, int field4, int field5, int field6, int field7, int field8, int field9) {
    builder.startTable(10);
    BulkRecordTable.addField9(builder, field9);
    BulkRecordTable.addField8(builder, field8);
    BulkRecordTable.addField7(builder, field7);
    BulkRecordTable.addField6(builder, field6);
    BulkRecordTable.addField5(builder, field5);
    BulkRecordTable.addField4(builder, field4);
    BulkRecordTable.addField3(builder, field3);
    BulkRecordTable.addField2(builder, field2);
    BulkRecordTable.addField1(builder, field1);
    BulkRecordTable.addField0(builder, field0);
    return BulkRecordTable.endObject(builder);
  }

  /**
   * The builder writes back to front, so looping from the last element to the first leaves data[0]
   * first in the finished vector. startVector(4, n, 4) reserves n four-byte elements aligned to 4.
   * Each element goes through addOffset, so it is stored relative to its own position and must
   * name an object already in the buffer. The seven methods below repeat this body unchanged.
   */
  public static int createIntVector1(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createIntVector2(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createIntVector3(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createIntVector4(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createIntVector5(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createIntVector6(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createIntVector7(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createIntVector8(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * endTable writes the vtable for the fields added since startTable and returns the table's
   * offset, which a parent table or the builder's finish call then takes.
   */
  public static int endObject(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static void addField0(FlatBufferBuilder builder, int field0) {
    builder.addOffset(0, field0, 0);
  }

  public static void addField2(FlatBufferBuilder builder, int field2) {
    builder.addOffset(2, field2, 0);
  }

  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addOffset(1, field1, 0);
  }

  public static void addField4(FlatBufferBuilder builder, int field4) {
    builder.addOffset(4, field4, 0);
  }

  public static void addField3(FlatBufferBuilder builder, int field3) {
    builder.addOffset(3, field3, 0);
  }

  public static void addField6(FlatBufferBuilder builder, int field6) {
    builder.addOffset(6, field6, 0);
  }

  public static void addField5(FlatBufferBuilder builder, int field5) {
    builder.addOffset(5, field5, 0);
  }

  public static void addField9(FlatBufferBuilder builder, int field9) {
    builder.addOffset(9, field9, 0);
  }

  public static void addField8(FlatBufferBuilder builder, int field8) {
    builder.addOffset(8, field8, 0);
  }

  public static void addField7(FlatBufferBuilder builder, int field7) {
    builder.addOffset(7, field7, 0);
  }
}
