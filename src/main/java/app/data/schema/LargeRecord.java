/*
 * Serializes a thirty-slot FlatBuffers table plus the vectors that feed it. Slots 2, 3, 20 and 29
 * are bytes, slots 1 and 27 are plain ints, and every other slot is an offset to an object already
 * written to the same builder. The fourteen createVectorN helpers differ only in what they push:
 * createVector1, createVector4 and createVector13 store raw int values, and the rest store
 * offsets. Any vector or nested object must be finished before createRecord, or a manual
 * startTable(30), opens the table; the resulting offsets are then passed in as field arguments.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class LargeRecord extends Table {
  /**
   * Stores the ints themselves, four bytes each at four-byte alignment. The loop runs from the
   * last index down because the builder writes back to front, so data[0] is first when read: for
   * {7, 8} it pushes 8, then 7.
   */
  public static int createVector1(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }

  /**
   * Same layout as createVector1, but each element goes through addOffset, so every entry must be
   * an offset returned earlier by this builder. addOffset stores it relative to the element's own
   * position rather than as the raw number.
   */
  public static int createVector2(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  public static void addField24(FlatBufferBuilder builder, int field24) {
    builder.addOffset(24, field24, 0);
  }

  /**
   * A byte of 0 is the default and is skipped, so slot 29 stays absent from the table.
   */
  public static void addField29(FlatBufferBuilder builder, byte field29) {
    builder.addByte(29, field29, 0);
  }

  public static int createVector3(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  public static void addField4(FlatBufferBuilder builder, int field4) {
    builder.addOffset(4, field4, 0);
  }

  public static void addField9(FlatBufferBuilder builder, int field9) {
    builder.addOffset(9, field9, 0);
  }

  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  /**
   * A raw-int vector like createVector1; an empty array still writes a length-zero vector and
   * returns its offset.
   */
  public static int createVector4(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }

  public static void addField17(FlatBufferBuilder builder, int field17) {
    builder.addOffset(17, field17, 0);
  }

  public static void addField3(FlatBufferBuilder builder, byte field3) {
    builder.addByte(3, field3, 0);
  }

  public static void addField14(FlatBufferBuilder builder, int field14) {
    builder.addOffset(14, field14, 0);
  }

  public static void addField19(FlatBufferBuilder builder, int field19) {
    builder.addOffset(19, field19, 0);
  }

  public static void addField16(FlatBufferBuilder builder, int field16) {
    builder.addOffset(16, field16, 0);
  }

  public static void addField12(FlatBufferBuilder builder, int field12) {
    builder.addOffset(12, field12, 0);
  }

  public static void addField28(FlatBufferBuilder builder, int field28) {
    builder.addOffset(28, field28, 0);
  }

  public static void addField10(FlatBufferBuilder builder, int field10) {
    builder.addOffset(10, field10, 0);
  }

  public static int createVector5(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  public static int createVector6(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  /**
   * One of two raw-int slots, with slot 1; the value is written directly and is not resolved as an
   * offset.
   */
  public static void addField27(FlatBufferBuilder builder, int field27) {
    builder.addInt(27, field27, 0);
  }

  public static void addField7(FlatBufferBuilder builder, int field7) {
    builder.addOffset(7, field7, 0);
  }

  public static int createVector7(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  /**
   * An offset of 0 equals the default, which marks the field as not set, so it is omitted.
   */
  public static void addField0(FlatBufferBuilder builder, int field0) {
    builder.addOffset(0, field0, 0);
  }

  public static void addField25(FlatBufferBuilder builder, int field25) {
    builder.addOffset(25, field25, 0);
  }

  public static void addField8(FlatBufferBuilder builder, int field8) {
    builder.addOffset(8, field8, 0);
  }

  public static int createVector8(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  public static int createVector9(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  public static int createVector10(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  public static void addField15(FlatBufferBuilder builder, int field15) {
    builder.addOffset(15, field15, 0);
  }

  public static int createVector11(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  public static void addField26(FlatBufferBuilder builder, int field26) {
    builder.addOffset(26, field26, 0);
  }

  public static void addField13(FlatBufferBuilder builder, int field13) {
    builder.addOffset(13, field13, 0);
  }

  public static void addField20(FlatBufferBuilder builder, byte field20) {
    builder.addByte(20, field20, 0);
  }

  public static void addField11(FlatBufferBuilder builder, int field11) {
    builder.addOffset(11, field11, 0);
  }

  public static void addField6(FlatBufferBuilder builder, int field6) {
    builder.addOffset(6, field6, 0);
  }

  public static int createRecord(FlatBufferBuilder builder, int field0,
      int field1, byte field2, byte field3, int field4, int field5,
      int field6, int field7, int field8, int field9, int field10,
      int field11, int field12, int field13, int field14, int field15,
      int field16, int field17, int field18, int field19, byte field20,
      int field21, int field22, int field23, int field24, int field25,
      int field26, int field27, int field28, byte field29) {
    // The table needs 30 vtable slots, one per field index 0 to 29.
    builder.startTable(30);
    // Four-byte values go in first, from slot 28 down to slot 0, and the four byte fields go in
    // last. Placing a byte among the wider fields would force up to three filler bytes before the
    // next four-byte value.
    LargeRecord.addField28(builder, field28);
    LargeRecord.addField27(builder, field27);
    LargeRecord.addField26(builder, field26);
    LargeRecord.addField25(builder, field25);
    LargeRecord.addField24(builder, field24);
    LargeRecord.addField23(builder, field23);
    LargeRecord.addField22(builder, field22);
    LargeRecord.addField21(builder, field21);
    LargeRecord.addField19(builder, field19);
    LargeRecord.addField18(builder, field18);
    LargeRecord.addField17(builder, field17);
    LargeRecord.addField16(builder, field16);
    LargeRecord.addField15(builder, field15);
    LargeRecord.addField14(builder, field14);
    LargeRecord.addField13(builder, field13);
    LargeRecord.addField12(builder, field12);
    LargeRecord.addField11(builder, field11);
    LargeRecord.addField10(builder, field10);
    LargeRecord.addField9(builder, field9);
    LargeRecord.addField8(builder, field8);
    LargeRecord.addField7(builder, field7);
    LargeRecord.addField6(builder, field6);
    LargeRecord.addField5(builder, field5);
    LargeRecord.addField4(builder, field4);
    LargeRecord.addField1(builder, field1);
    LargeRecord.addField0(builder, field0);
    // From here on only one-byte fields are added, so their order among themselves has no effect
    // on alignment.
    LargeRecord.addField29(builder, field29);
    LargeRecord.addField20(builder, field20);
    LargeRecord.addField3(builder, field3);
    LargeRecord.addField2(builder, field2);
    // endTable writes the vtable for the fields added since startTable(30) and returns the table's
    // offset, which can be passed to another table or used to finish the buffer.
    return LargeRecord.end(builder);
  }

  public static int createVector12(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  public static void addField23(FlatBufferBuilder builder, int field23) {
    builder.addOffset(23, field23, 0);
  }

  public static void addField18(FlatBufferBuilder builder, int field18) {
    builder.addOffset(18, field18, 0);
  }

  /**
   * Slot 1 stores the int as given; a zero is left out as the default.
   */
  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addInt(1, field1, 0);
  }

  /**
   * The third raw-int helper, with the same layout as createVector1 and createVector4.
   */
  public static int createVector13(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }

  public static void addField22(FlatBufferBuilder builder, int field22) {
    builder.addOffset(22, field22, 0);
  }

  public static void addField21(FlatBufferBuilder builder, int field21) {
    builder.addOffset(21, field21, 0);
  }

  /**
   * The last of the offset-vector helpers; as with the others, a null array fails at data.length.
   */
  public static int createVector14(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }

  /**
   * Byte slot 2 is added last in createRecord, making it the final field written before the
   * vtable.
   */
  public static void addField2(FlatBufferBuilder builder, byte field2) {
    builder.addByte(2, field2, 0);
  }

  public static void addField5(FlatBufferBuilder builder, int field5) {
    builder.addOffset(5, field5, 0);
  }
}
