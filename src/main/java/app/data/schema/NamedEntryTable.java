/*
 * Reads and writes a four-slot table: a name string in slot 0, an int vector in slot 1, a long in
 * slot 2 and a title string in slot 3. A writer creates the strings, and the vector through
 * createIntsField1Vector, before calling createNamedEntryTable, since the builder rejects new
 * objects while a table is open. A reader binds the buffer with getRootAs and calls the getters,
 * which return null or 0 for absent slots.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NamedEntryTable extends Table {
  public static NamedEntryTable getRootAs(ByteBuffer _bb) { return getRootAs(_bb, new NamedEntryTable()); }
  public static NamedEntryTable getRootAs(ByteBuffer _bb, NamedEntryTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public NamedEntryTable init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Reads element j of the slot 1 vector, with elements 4 bytes apart. Valid j runs from 0 to
   * intsField1Length() - 1.
   */
  public int getIntsField1(int j) { int o = __offset(6); return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0; }
  public int intsField1Length() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public long getLongField2() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public String getTitle() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public static int createNamedEntryTable(FlatBufferBuilder builder, int name, int intsField1, long longField2, int title) {
    builder.startTable(4);
    // The 8-byte long goes in first so that its alignment does not add padding after the 4-byte
    // offsets.
    NamedEntryTable.addLongField2(builder, longField2);
    NamedEntryTable.addTitle(builder, title);
    NamedEntryTable.addIntsField1(builder, intsField1);
    NamedEntryTable.addName(builder, name);
    return NamedEntryTable.endObject(builder);
  }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(0, nameOffset, 0); }
  public static void addIntsField1(FlatBufferBuilder builder, int intsField1Offset) { builder.addOffset(1, intsField1Offset, 0); }
  public static void addLongField2(FlatBufferBuilder builder, long longField2) { builder.addLong(2, longField2, 0); }
  public static int createIntsField1Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(3, titleOffset, 0); }
  public static int endObject(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
