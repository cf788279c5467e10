package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Builder for a five-field table. Four fields are longs and one is a short. Field values equal to
 * 0 may be omitted and read back as default 0.
 */
public final class FourLongOneShortTable extends Table {
  public static int createPicture(FlatBufferBuilder builder,
      long field0,
      short field1,
      long field2,
      long field3,
      long field4) {
    // Fields are added in size order: the 8-byte longs 4, 3, 2 and 0 first, then the 2-byte short
    // last so it sits after the 8-byte values.
    builder.startTable(5);
    FourLongOneShortTable.addField4(builder, field4);
    FourLongOneShortTable.addField3(builder, field3);
    FourLongOneShortTable.addField2(builder, field2);
    FourLongOneShortTable.addField0(builder, field0);
    FourLongOneShortTable.addField1(builder, field1);
    return FourLongOneShortTable.endPicture(builder);
  }

  public static void addField0(FlatBufferBuilder builder, long field0) { builder.addLong(0, field0, 0L); }
  public static void addField1(FlatBufferBuilder builder, short field1) { builder.addShort(1, field1, 0); }
  public static void addField2(FlatBufferBuilder builder, long field2) { builder.addLong(2, field2, 0L); }
  public static void addField3(FlatBufferBuilder builder, long field3) { builder.addLong(3, field3, 0L); }
  public static void addField4(FlatBufferBuilder builder, long field4) { builder.addLong(4, field4, 0L); }
  public static int endPicture(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
