/*
 * Reads and writes a three-slot table holding a string in slot 0, a vector of longs in slot 1 and
 * a vector of ints in slot 2. The vectors are built first with createLongsVector and
 * createIntsVector, and the string with the builder. Their offsets are then passed to
 * createMixedVectorTable. getRootAs and the getters read the values back, returning null or 0 for
 * an absent slot.
 */
package app.data.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MixedVectorTable extends Table {
  public static MixedVectorTable getRootAs(ByteBuffer _bb) { return getRootAs(_bb, new MixedVectorTable()); }
  public static MixedVectorTable getRootAs(ByteBuffer _bb, MixedVectorTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public MixedVectorTable init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String getSlot0() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * __vector gives the start of the vector's elements, so element j sits j × 8 bytes further on. j
   * must lie from 0 to slot1Length() - 1, and an absent vector returns 0 for every j.
   */
  public long getSlot1(int j) { int o = __offset(6); return o != 0 ? bb.getLong(__vector(o) + j * 8) : 0; }
  public int slot1Length() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public int getSlot2(int j) { int o = __offset(8); return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0; }
  public int slot2Length() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public static int createMixedVectorTable(FlatBufferBuilder builder, int slot0, int slot1, int slot2) {
    builder.startTable(3);
    MixedVectorTable.addIntsSlot2(builder, slot2);
    MixedVectorTable.addSlot1(builder, slot1);
    MixedVectorTable.addSlot0(builder, slot0);
    return MixedVectorTable.endObject(builder);
  }

  public static int endObject(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }


  /**
   * Elements are added last to first because the builder grows backward, which leaves data[0]
   * first in the finished vector.
   */
  public static int createIntsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createLongsVector(FlatBufferBuilder builder, long[] data) { builder.startVector(8, data.length, 8); for (int i = data.length - 1; i >= 0; i--) builder.addLong(data[i]); return builder.endVector(); }
  public static void addSlot0(FlatBufferBuilder builder, int slot0) {
    builder.addOffset(0, slot0, 0);
  }

  public static void addSlot1(FlatBufferBuilder builder, int slot1) {
    builder.addOffset(1, slot1, 0);
  }

  public static void addIntsSlot2(FlatBufferBuilder builder, int intsOffset) {
    builder.addOffset(2, intsOffset, 0);
  }
}
