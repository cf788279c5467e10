/*
 * Builds a two-slot table of plain 32-bit ints. createCounterTable opens it, adds slot 1 and then
 * slot 0 with addInt, and returns the offset from endTable. A value of 0 equals the default, so
 * that slot is left out and reads back as 0.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CounterTable extends Table {
  public static int createCounterTable(FlatBufferBuilder builder, int slot0, int slot1) {
    builder.startTable(2);
    CounterTable.addSlot1(builder, slot1);
    CounterTable.addSlot0(builder, slot0);
    return CounterTable.endObject(builder);
  }

  public static int endObject(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static void addSlot0(FlatBufferBuilder builder, int slot0) {
    builder.addInt(0, slot0, 0);
  }

  public static void addSlot1(FlatBufferBuilder builder, int slot1) {
    builder.addInt(1, slot1, 0);
  }
}
