/*
 * Builds a five-slot FlatBuffers table in which slots 0 and 3 store plain ints and slots 1, 2 and
 * 4 store offsets to objects already in the builder. It is used through createRecord, or through
 * startTable(5), the add methods and end.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntTupleRecord extends Table {
  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static void addField4(FlatBufferBuilder builder, int field4) {
    builder.addOffset(4, field4, 0);
  }
  public static void addField0(FlatBufferBuilder builder, int field0) {
    // A field0 of 0 matches the default and is not written, so slot 0 stays absent from the table.
    builder.addInt(0, field0, 0);
  }
  public static void addField2(FlatBufferBuilder builder, int field2) {
    builder.addOffset(2, field2, 0);
  }
  public static void addField3(FlatBufferBuilder builder, int field3) {
    builder.addInt(3, field3, 0);
  }
  public static int createRecord(FlatBufferBuilder builder,
      int field0,
      int field1,
      int field2,
      int field3,
      int field4) {
    // Every field here is four bytes wide, so the descending slot order adds no padding between
    // fields.
    builder.startTable(5);
    IntTupleRecord.addField4(builder, field4);
    IntTupleRecord.addField3(builder, field3);
    IntTupleRecord.addField2(builder, field2);
    IntTupleRecord.addField1(builder, field1);
    IntTupleRecord.addField0(builder, field0);
    return IntTupleRecord.end(builder);
  }
  public static void addField1(FlatBufferBuilder builder, int field1) {
    builder.addOffset(1, field1, 0);
  }
}
