package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Read-only view over one table in a FlatBuffers buffer. Each accessor finds its field through the
 * vtable, so a field that was never written reads back as 0, or null for the name.
 */
public final class NamedFloatVectorsTable extends Table {
  public static NamedFloatVectorsTable getRootAsLayer2(ByteBuffer _bb) { return getRootAsLayer2(_bb, new NamedFloatVectorsTable()); }
  /**
   * The buffer is switched to little-endian before anything is read, because FlatBuffers data is
   * always little-endian. The first int at the current position is the root table's offset
   * relative to that position. For example, position 16 holding 12 puts the table at 28.
   */
  public static NamedFloatVectorsTable getRootAsLayer2(ByteBuffer _bb, NamedFloatVectorsTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public NamedFloatVectorsTable init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable slot 4 is field 0. In general, slot = 4 + 2 * field index. Each float is 4 bytes, so
   * element j sits at the vector start + 4j. j is not range-checked here; callers should stay
   * below floats0Length().
   */
  public float floats0(int j) { int o = __offset(4); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public int floats0Length() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public float floats1(int j) { int o = __offset(6); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public int floats1Length() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public float floats2(int j) { int o = __offset(8); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public int floats2Length() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public float floats3(int j) { int o = __offset(10); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public int floats3Length() { int o = __offset(10); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Slot 12 is field 4, which is added by addLongValue. The long is stored inline in the table, so
   * its position is relative to bb_pos. Vectors and strings are instead reached through an offset.
   */
  public long longValue() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String name() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }

  /**
   * The offset arguments must come from objects that were already finished in this builder before
   * this call. Fields are added in descending size: the 8-byte long first, then the 4-byte
   * offsets. This keeps alignment padding small, and it is why the order differs from the field
   * numbers.
   */
  public static int createLayer2(FlatBufferBuilder builder,
      int floats0Offset,
      int floats1Offset,
      int floats2Offset,
      int floats3Offset,
      long longValue,
      int nameOffset) {
    builder.startTable(6);
    NamedFloatVectorsTable.addLongValue(builder, longValue);
    NamedFloatVectorsTable.addName(builder, nameOffset);
    NamedFloatVectorsTable.addFloats3(builder, floats3Offset);
    NamedFloatVectorsTable.addFloats2(builder, floats2Offset);
    NamedFloatVectorsTable.addFloats1(builder, floats1Offset);
    NamedFloatVectorsTable.addFloats0(builder, floats0Offset);
    return NamedFloatVectorsTable.endLayer2(builder);
  }

  public static void addFloats0(FlatBufferBuilder builder, int floats0Offset) { builder.addOffset(0, floats0Offset, 0); }
  /**
   * Elements are pushed from last to first because the builder grows backwards. Reading the vector
   * then gives the original array order. An empty array yields a valid vector of length 0.
   */
  public static int createFloats0Vector(FlatBufferBuilder builder, float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  public static void addFloats1(FlatBufferBuilder builder, int floats1Offset) { builder.addOffset(1, floats1Offset, 0); }
  public static int createFloats1Vector(FlatBufferBuilder builder, float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  public static void addFloats2(FlatBufferBuilder builder, int floats2Offset) { builder.addOffset(2, floats2Offset, 0); }
  public static int createFloats2Vector(FlatBufferBuilder builder, float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  public static void addFloats3(FlatBufferBuilder builder, int floats3Offset) { builder.addOffset(3, floats3Offset, 0); }
  public static int createFloats3Vector(FlatBufferBuilder builder, float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  /**
   * addLong skips the value when it equals the 0L default. A longValue of 0 is therefore not
   * stored, and it reads back as 0 anyway.
   */
  public static void addLongValue(FlatBufferBuilder builder, long longValue) { builder.addLong(4, longValue, 0L); }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(5, nameOffset, 0); }
  public static int endLayer2(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
