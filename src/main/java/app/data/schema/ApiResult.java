/*
 * Reads and writes one FlatBuffers table with thirteen slots, holding strings, ints, a byte and
 * longs. Reading starts at getRootAsApiResult, which finds the table in a finished buffer and
 * binds an instance to it. Each accessor then looks up its slot through the table's vtable.
 * Writing goes through createApiResult, or through startTable, the addFieldN calls and
 * endApiResult in that order. Every string or child offset must be created on the builder
 * beforehand.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ApiResult extends Table {
  public static ApiResult getRootAsApiResult(ByteBuffer _bb) { return getRootAsApiResult(_bb, new ApiResult()); }
  /**
   * Sets the caller's buffer to little-endian order. It then reads the root offset stored at the
   * buffer's current position and adds that position. For example, a buffer at position 0 whose
   * first int is 12 binds the table at byte 12.
   */
  public static ApiResult getRootAsApiResult(ByteBuffer _bb, ApiResult obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ApiResult init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * The argument to __offset is the vtable slot 4 + 2 × id, so id 0 is 4 and id 12 is 28. __offset
   * returns 0 when the slot was not written, and that becomes null for strings and 0 for numbers.
   */
  public String field0() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public String field1() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public int field2() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public byte field3() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public String field4() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public String field5() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public int field6() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public long field9() { int o = __offset(22); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long field10() { int o = __offset(24); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String field11() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public long field12() { int o = __offset(28); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  /**
   * Offsets passed in must already exist in the builder, because it cannot create strings or
   * tables while this table is open. Values are added largest first: longs, then ints and offsets,
   * then the byte. The builder writes back to front, so this order keeps alignment padding to a
   * minimum.
   */
  public static int createApiResult(FlatBufferBuilder builder,
      int field0Offset,
      int field1Offset,
      int field2Offset,
      byte field3,
      int field4Offset,
      int field5Offset,
      int field6,
      long field7,
      long field8,
      long field9,
      long field10,
      int field11Offset,
      long field12) {
    builder.startTable(13);
    ApiResult.addField12(builder, field12);
    ApiResult.addField10(builder, field10);
    ApiResult.addField9(builder, field9);
    ApiResult.addField8(builder, field8);
    ApiResult.addField7(builder, field7);
    ApiResult.addField11(builder, field11Offset);
    ApiResult.addField6(builder, field6);
    ApiResult.addField5(builder, field5Offset);
    ApiResult.addField4(builder, field4Offset);
    ApiResult.addField2(builder, field2Offset);
    ApiResult.addField1(builder, field1Offset);
    ApiResult.addField0(builder, field0Offset);
    ApiResult.addField3(builder, field3);
    return ApiResult.endApiResult(builder);
  }

  /**
   * Each adder passes 0 as the default, so a zero value or an offset of 0 is left out of the table
   * and reads back as 0 or null.
   */
  public static void addField0(FlatBufferBuilder builder, int field0Offset) { builder.addOffset(0, field0Offset, 0); }
  public static void addField1(FlatBufferBuilder builder, int field1Offset) { builder.addOffset(1, field1Offset, 0); }
  public static void addField2(FlatBufferBuilder builder, int field2Offset) { builder.addInt(2, field2Offset, 0); }
  public static void addField3(FlatBufferBuilder builder, byte field3) { builder.addByte(3, field3, 0); }
  public static void addField4(FlatBufferBuilder builder, int field4Offset) { builder.addOffset(4, field4Offset, 0); }
  public static void addField5(FlatBufferBuilder builder, int field5Offset) { builder.addOffset(5, field5Offset, 0); }
  public static void addField6(FlatBufferBuilder builder, int field6) { builder.addInt(6, field6, 0); }
  public static void addField7(FlatBufferBuilder builder, long field7) { builder.addLong(7, field7, 0L); }
  public static void addField8(FlatBufferBuilder builder, long field8) { builder.addLong(8, field8, 0L); }
  public static void addField9(FlatBufferBuilder builder, long field9) { builder.addLong(9, field9, 0L); }
  public static void addField10(FlatBufferBuilder builder, long field10) { builder.addLong(10, field10, 0L); }
  public static void addField11(FlatBufferBuilder builder, int field11Offset) { builder.addOffset(11, field11Offset, 0); }
  public static void addField12(FlatBufferBuilder builder, long field12) { builder.addLong(12, field12, 0L); }
  /**
   * endTable writes the vtable and returns the table's offset, which can go to builder.finish or
   * into another table's offset slot.
   */
  public static int endApiResult(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
