/*
 * Reads and writes a thirteen-slot table that mixes ints, doubles, floats, a byte, a long and
 * offsets to strings or other objects. Reading starts with getRootAs, which binds a
 * MeasurementTable to the root table of a buffer. Each getter then looks up its slot and falls
 * back to 0, 0.0 or null when the slot is absent. Writing goes through createMeasurementTable,
 * which adds all thirteen fields between startTable(13) and endTable and returns the new table's
 * offset.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MeasurementTable extends Table {
  public static MeasurementTable getRootAs(ByteBuffer _bb) { return getRootAs(_bb, new MeasurementTable()); }
  /**
   * Sets the buffer to little-endian, as FlatBuffers requires, then reads the 32-bit offset stored
   * at the buffer's current position and adds that position to locate the root table. For example,
   * position 0 holding 12 puts the table at byte 12. Passing obj lets a caller reuse one instance
   * instead of allocating a new one.
   */
  public static MeasurementTable getRootAs(ByteBuffer _bb, MeasurementTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public MeasurementTable init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * __offset takes the vtable entry, which is 4 + 2 × slot, so 4 means slot 0. It returns 0 when
   * the table has no such field, and the getter then yields its default.
   */
  public int getIntField0() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  /** String field */
  public String getStringField1() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }

  /** Double fields */
  public double getDoubleField2() { int o = __offset(8); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public double getDoubleField3() { int o = __offset(10); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public double getDoubleField4() { int o = __offset(12); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }

  /** Float fields */
  public float getFloatField5() { int o = __offset(14); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float getFloatField6() { int o = __offset(16); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }

  /** Byte field */
  public byte getByteField7() { int o = __offset(18); return o != 0 ? bb.get(o + bb_pos) : 0; }

  /** More int fields */
  public int getIntField8() { int o = __offset(20); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  /** Another float */
  public float getFloatField9() { int o = __offset(22); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }

  /** More strings */
  public String getStringField10() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }

  /** Long field */
  public long getLongField11() { int o = __offset(26); return o != 0 ? bb.getLong(o + bb_pos) : 0; }

  /** Another string */
  public String getStringField12() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }

  /**
   * The int arguments for slots 1, 10 and 12 are offsets of objects already built in this builder,
   * such as strings, rather than values; pass 0 to omit one. Every other argument is stored in
   * place, and any that equals its 0 or 0.0 default is left out.
   */
  public static int createMeasurementTable(FlatBufferBuilder builder,
      int intField0,
      int stringField1,
      double doubleField2,
      double doubleField3,
      double doubleField4,
      float floatField5,
      float floatField6,
      byte byteField7,
      int intField8,
      float floatField9,
      int intField10,
      long longField11,
      int intField12) {
    builder.startTable(13);
    // Fields go in by size: the 8-byte long and doubles first, then 4-byte values and offsets, and
    // the byte last, which keeps alignment padding small. The slot numbers, not this order, decide
    // where readers find each field.
    MeasurementTable.addLongField11(builder, longField11);
    MeasurementTable.addDoubleField4(builder, doubleField4);
    MeasurementTable.addDoubleField3(builder, doubleField3);
    MeasurementTable.addDoubleField2(builder, doubleField2);
    MeasurementTable.addIntField12(builder, intField12);
    MeasurementTable.addIntField10(builder, intField10);
    MeasurementTable.addFloatField9(builder, floatField9);
    MeasurementTable.addIntField8(builder, intField8);
    MeasurementTable.addFloatField6(builder, floatField6);
    MeasurementTable.addFloatField5(builder, floatField5);
    MeasurementTable.addField1(builder, stringField1);
    MeasurementTable.addIntField0(builder, intField0);
    MeasurementTable.addByteField7(builder, byteField7);
    return MeasurementTable.endObject(builder);
  }

  public static void addIntField0(FlatBufferBuilder builder, int intField0) { builder.addInt(0, intField0, 0); }
  public static void addField1(FlatBufferBuilder builder, int stringField1) { builder.addOffset(1, stringField1, 0); }
  public static void addDoubleField2(FlatBufferBuilder builder, double doubleField2) { builder.addDouble(2, doubleField2, 0.0); }
  public static void addDoubleField3(FlatBufferBuilder builder, double doubleField3) { builder.addDouble(3, doubleField3, 0.0); }
  public static void addDoubleField4(FlatBufferBuilder builder, double doubleField4) { builder.addDouble(4, doubleField4, 0.0); }
  public static void addFloatField5(FlatBufferBuilder builder, float floatField5) { builder.addFloat(5, floatField5, 0.0); }
  public static void addFloatField6(FlatBufferBuilder builder, float floatField6) { builder.addFloat(6, floatField6, 0.0); }
  public static void addByteField7(FlatBufferBuilder builder, byte byteField7) { builder.addByte(7, byteField7, 0); }
  public static void addIntField8(FlatBufferBuilder builder, int intField8) { builder.addInt(8, intField8, 0); }
  public static void addFloatField9(FlatBufferBuilder builder, float floatField9) { builder.addFloat(9, floatField9, 0.0); }
  public static void addIntField10(FlatBufferBuilder builder, int intField10) { builder.addOffset(10, intField10, 0); }
  public static void addLongField11(FlatBufferBuilder builder, long longField11) { builder.addLong(11, longField11, 0); }
  public static void addIntField12(FlatBufferBuilder builder, int intField12) { builder.addOffset(12, intField12, 0); }
  public static int endObject(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
