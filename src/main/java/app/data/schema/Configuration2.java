/*
 * Builds, but never reads, a FlatBuffers table with twenty-nine slots: twenty-four offset slots
 * and five byte slots. Every object an offset slot points to must be written to the builder first,
 * including the vectors made by the create*Vector helpers. The returned offsets are then passed to
 * createConfiguration2, or to the matching addFieldN calls between startTable and
 * endConfiguration2.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Configuration2 extends Table {
  /**
   * startTable(29) opens slots 0 to 28. The id passed to each adder fixes which slot a value lands
   * in, so the call order only controls byte layout. All 4-byte offsets are added before the five
   * 1-byte values.
   */
  public static int createConfiguration2(FlatBufferBuilder builder,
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
      int field11,
      int field12,
      int field13,
      byte field14,
      byte field15,
      byte field16,
      byte field17,
      int field18,
      int field19,
      int field20,
      int field21,
      int field22,
      byte field23,
      int field24,
      int field25,
      int field26,
      int field27,
      int field28) {
    builder.startTable(29);
    Configuration2.addField28(builder, field28);
    Configuration2.addField27(builder, field27);
    Configuration2.addField26(builder, field26);
    Configuration2.addField25(builder, field25);
    Configuration2.addField24(builder, field24);
    Configuration2.addField22(builder, field22);
    Configuration2.addField21(builder, field21);
    Configuration2.addField20(builder, field20);
    Configuration2.addField19(builder, field19);
    Configuration2.addField18(builder, field18);
    Configuration2.addField13(builder, field13);
    Configuration2.addField12(builder, field12);
    Configuration2.addField11(builder, field11);
    Configuration2.addField10(builder, field10);
    Configuration2.addField9(builder, field9);
    Configuration2.addField8(builder, field8);
    Configuration2.addField7(builder, field7);
    Configuration2.addField6(builder, field6);
    Configuration2.addField5(builder, field5);
    Configuration2.addField4(builder, field4);
    Configuration2.addField3(builder, field3);
    Configuration2.addField2(builder, field2);
    Configuration2.addField1(builder, field1);
    Configuration2.addField0(builder, field0);
    // The bytes are added last because the builder grows toward the front. A byte written before a
    // 4-byte offset would force up to three padding bytes to realign the offset.
    Configuration2.addField23(builder, field23);
    Configuration2.addField17(builder, field17);
    Configuration2.addField16(builder, field16);
    Configuration2.addField15(builder, field15);
    Configuration2.addField14(builder, field14);
    return Configuration2.endConfiguration2(builder);
  }

  /**
   * An offset slot takes the value returned when the referenced object was built. Passing 0, the
   * default, leaves the slot out.
   */
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addOffset(0, field0, 0); }
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.addOffset(1, field1, 0); }
  public static void addField2(FlatBufferBuilder builder, int field2) { builder.addOffset(2, field2, 0); }
  public static void addField3(FlatBufferBuilder builder, int field3) { builder.addOffset(3, field3, 0); }
  public static void addField4(FlatBufferBuilder builder, int field4) { builder.addOffset(4, field4, 0); }
  public static void addField5(FlatBufferBuilder builder, int field5) { builder.addOffset(5, field5, 0); }
  public static void addField6(FlatBufferBuilder builder, int field6) { builder.addOffset(6, field6, 0); }
  public static void addField7(FlatBufferBuilder builder, int field7) { builder.addOffset(7, field7, 0); }
  public static void addField8(FlatBufferBuilder builder, int field8) { builder.addOffset(8, field8, 0); }
  public static void addField9(FlatBufferBuilder builder, int field9) { builder.addOffset(9, field9, 0); }
  public static void addField10(FlatBufferBuilder builder, int field10) { builder.addOffset(10, field10, 0); }
  public static void addField11(FlatBufferBuilder builder, int field11) { builder.addOffset(11, field11, 0); }
  public static void addField12(FlatBufferBuilder builder, int field12) { builder.addOffset(12, field12, 0); }
  public static void addField13(FlatBufferBuilder builder, int field13) { builder.addOffset(13, field13, 0); }
  /**
   * Byte slots are stored inline, and a value of 0 equals the default, so it is not written.
   */
  public static void addField14(FlatBufferBuilder builder, byte field14) { builder.addByte(14, field14, 0); }
  public static void addField15(FlatBufferBuilder builder, byte field15) { builder.addByte(15, field15, 0); }
  public static void addField16(FlatBufferBuilder builder, byte field16) { builder.addByte(16, field16, 0); }
  public static void addField17(FlatBufferBuilder builder, byte field17) { builder.addByte(17, field17, 0); }
  public static void addField18(FlatBufferBuilder builder, int field18) { builder.addOffset(18, field18, 0); }
  public static void addField19(FlatBufferBuilder builder, int field19) { builder.addOffset(19, field19, 0); }
  public static void addField20(FlatBufferBuilder builder, int field20) { builder.addOffset(20, field20, 0); }
  public static void addField21(FlatBufferBuilder builder, int field21) { builder.addOffset(21, field21, 0); }
  public static void addField22(FlatBufferBuilder builder, int field22) { builder.addOffset(22, field22, 0); }
  public static void addField23(FlatBufferBuilder builder, byte field23) { builder.addByte(23, field23, 0); }
  public static void addField24(FlatBufferBuilder builder, int field24) { builder.addOffset(24, field24, 0); }
  public static void addField25(FlatBufferBuilder builder, int field25) { builder.addOffset(25, field25, 0); }
  public static void addField26(FlatBufferBuilder builder, int field26) { builder.addOffset(26, field26, 0); }
  public static void addField27(FlatBufferBuilder builder, int field27) { builder.addOffset(27, field27, 0); }
  public static void addField28(FlatBufferBuilder builder, int field28) { builder.addOffset(28, field28, 0); }
  /**
   * Builds a vector of offsets with 4-byte elements and 4-byte alignment. Elements are added from
   * the last index down because the builder grows toward the front, so data[0] ends up as element
   * 0; for {a, b, c} the adds run c, b, a. Each addOffset stores a distance relative to its own
   * position, so every entry must be an offset already in this builder. An empty array gives an
   * empty vector, and a null array throws at data.length.
   */
  public static int createValueVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Uses the same layout as createValueVector: a reversed walk that stores each entry as a
   * relative offset.
   */
  public static int createEntryVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Entries are written with addInt as raw 4-byte integers instead of relative offsets, still in
   * reverse so that data[0] comes first.
   */
  public static int createItemVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  /**
   * Closes the table opened by startTable(29) and writes its vtable. Returns the table's offset
   * for a parent slot or for builder.finish.
   */
  public static int endConfiguration2(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
