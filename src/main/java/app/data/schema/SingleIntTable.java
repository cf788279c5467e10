/*
 * Reads a single int from a FlatBuffers table; getRootAs binds the root table of a little-endian
 * buffer.
 */
package app.data.schema;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SingleIntTable extends Table {
  public static SingleIntTable getRootAs(ByteBuffer _bb) { return getRootAs(_bb, new SingleIntTable()); }
  public static SingleIntTable getRootAs(ByteBuffer _bb, SingleIntTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public SingleIntTable init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable entry 6 is slot 1, since entries are 4 + 2 × slot. An absent slot reads as 0.
   */
  public int getValue() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
}
