/*
 * Builds a three-slot table in which slots 0 and 1 take offsets to objects finished earlier in the
 * same builder, and slot 2 takes a plain int stored in place. Fields are added from slot 2 down to
 * slot 0 between startTable(3) and endTable. Any argument equal to 0 leaves its slot out.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntTripleTable extends Table {
  public static int createIntTriple(FlatBufferBuilder builder, int first, int second, int third) {
    builder.startTable(3);
    IntTripleTable.addThird(builder, third);
    IntTripleTable.addSecond(builder, second);
    IntTripleTable.addFirst(builder, first);
    return IntTripleTable.endObject(builder);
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

  public static void addThird(FlatBufferBuilder builder, int third) {
    builder.addInt(2, third, 0);
  }
}
