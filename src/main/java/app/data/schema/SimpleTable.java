/*
 * Builds a two-slot table with an offset to an already-built object in slot 0 and a plain int in
 * slot 1. It adds slot 1 first and returns the offset from endTable. Either argument equal to 0
 * leaves its slot out of the table.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SimpleTable extends Table {
  public static int createSimpleTable(FlatBufferBuilder builder, int first, int second) {
    builder.startTable(2);
    SimpleTable.addSecond(builder, second);
    SimpleTable.addFirst(builder, first);
    return SimpleTable.endObject(builder);
  }

  public static int endObject(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static void addFirst(FlatBufferBuilder builder, int first) {
    builder.addOffset(0, first, 0);
  }

  public static void addSecond(FlatBufferBuilder builder, int second) {
    builder.addInt(1, second, 0);
  }
}
