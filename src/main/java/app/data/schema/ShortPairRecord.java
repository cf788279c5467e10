/*
 * Builds a five-slot FlatBuffers table: slot 2 holds a short, and slots 0, 1, 3 and 4 hold
 * offsets, one of which can point at the vector of offsets that createVector writes. The vector
 * has to be built first, then the table through createRecord or startTable(5), the add methods and
 * end.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ShortPairRecord extends Table {
  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static void addField3(FlatBufferBuilder builder, int field3) {
    builder.addOffset(3, field3, 0);
  }
  public static int createVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    // Pushes from the last element to the first so that, in the back-to-front buffer, data[0]
    // comes first; a null array throws at data.length.
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addOffset(data[i]);
    }
    return builder.endVector();
  }
  public static void addField2(FlatBufferBuilder builder, short field2) {
    builder.addShort(2, field2, 0);
  }
  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addOffset(1, field1, 0);
  }
  public static int createRecord(FlatBufferBuilder builder,
      int field0,
      int field1,
      short field2,
      int field3,
      int field4) {
    // The four-byte offsets are added before the two-byte short to keep alignment padding low.
    builder.startTable(5);
    ShortPairRecord.addField4(builder, field4);
    ShortPairRecord.addField3(builder, field3);
    ShortPairRecord.addField1(builder, field1);
    ShortPairRecord.addField0(builder, field0);
    ShortPairRecord.addField2(builder, field2);
    return ShortPairRecord.end(builder);
  }
  public static void addField4(FlatBufferBuilder builder, int field4) {
    builder.addOffset(4, field4, 0);
  }
  public static void addField0(FlatBufferBuilder builder, int field0) {
    builder.addOffset(0, field0, 0);
  }
}
