/*
 * Mirrors the request table for the reply: a FlatBuffers table with one string field, resultData,
 * in vtable slot 0. A Response table embeds this table in its data field, and Response.data
 * returns it as an InletResponse view over the same buffer. When used standalone, a reader calls
 * getRootAsInletResponse on a finished buffer and then resultData. A writer builds the string
 * first, then the table, then calls finishInletResponseBuffer.
 */
package org.lorvaria.mediation.am.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class InletResponse extends Table {
  public static InletResponse getRootAsInletResponse(ByteBuffer _bb) { return getRootAsInletResponse(_bb, new InletResponse()); }
  public static InletResponse getRootAsInletResponse(ByteBuffer _bb, InletResponse obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The byte order is forced to little-endian because FlatBuffers stores all scalars that way,
    // whatever order the caller's buffer had.
    return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  public void __init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
  }
  public InletResponse __assign(int _i, ByteBuffer _bb) {
    __init(_i, _bb);
    return this;
  }

  public String resultData() {
    int o = __offset(4);
    // A missing field gives vtable offset 0 and therefore null.
    return o != 0 ? __string(o + bb_pos) : null;
  }
  /**
   * Returns a view of the string's UTF-8 bytes without decoding them, or null when the field is
   * absent.
   */
  public java.nio.ByteBuffer resultDataAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }

  public static int createInletResponse(FlatBufferBuilder builder,
      int result_data) {
    // result_data is the offset of a string already created in the builder, not the text itself.
    builder.startTable(1);
    InletResponse.addResultData(builder, result_data);
    return InletResponse.endInletResponse(builder);
  }

  public static void startInletResponse(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addResultData(FlatBufferBuilder builder, int resultDataOffset) { builder.addOffset(0, resultDataOffset, 0); }
  public static int endInletResponse(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static void finishInletResponseBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
