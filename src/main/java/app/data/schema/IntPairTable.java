/*
 * Builds a two-slot table whose slots both hold offsets to objects already written in the same
 * builder. It adds slot 1 before slot 0 and returns the offset from endTable. Passing 0 for either
 * argument leaves that slot out of the table.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntPairTable extends Table {
  public static int createIntPair(FlatBufferBuilder builder, int first, int second) {
    builder.startTable(2);
    IntPairTable.addSecond(builder, second);
    IntPairTable.addFirst(builder, first);
    return IntPairTable.endObject(builder);
  }

  public static int endObject(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static void addFirst(FlatBufferBuilder builder, int first) {
    builder.addOffset(0, first, 0);
  }

  public static void addSecond(FlatBufferBuilder builder, int second) {
    builder.addOffset(1, second, 0);
  }
}
