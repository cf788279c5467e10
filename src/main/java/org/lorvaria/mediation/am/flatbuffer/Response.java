/*
 * Describes the outer reply table with five fields: logId, code, result, msg and a nested
 * InletResponse in data, stored in vtable slots 0 to 4. On the read side, getRootAsResponse
 * locates the table and each accessor looks up its slot. A missing field yields null for strings
 * and the table, and 0 for the ints. On the write side, the strings and the nested table must be
 * finished in the builder before startResponse or createResponse. Their offsets are then passed
 * in, and finishResponseBuffer writes the root offset.
 */
package org.lorvaria.mediation.am.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Response extends Table {
  public static Response getRootAsResponse(ByteBuffer _bb) { return getRootAsResponse(_bb, new Response()); }
  public static Response getRootAsResponse(ByteBuffer _bb, Response obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  public void __init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
  }
  public Response __assign(int _i, ByteBuffer _bb) {
    __init(_i, _bb);
    return this;
  }

  public String logId() {
    int o = __offset(4);
    return o != 0 ? __string(o + bb_pos) : null;
  }
  public java.nio.ByteBuffer logIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Vtable slots are 4 plus twice the field index, so code is field 1 at slot 6. A code of 0
   * equals the default passed to addInt, so the builder may omit it, and this reader then returns
   * 0 anyway.
   */
  public int code() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int result() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public String msg() {
    int o = __offset(10);
    return o != 0 ? __string(o + bb_pos) : null;
  }
  public java.nio.ByteBuffer msgAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public InletResponse data() { return data(new InletResponse()); }
  public InletResponse data(InletResponse obj) {
    int o = __offset(12);
    // The slot holds a relative offset to the nested table; __indirect resolves it to an absolute
    // index so the InletResponse view reads from the same buffer.
    return o != 0 ? obj.__assign(__indirect(o + bb_pos), bb) : null;
  }

  /**
   * All offset arguments must refer to objects created earlier in this builder; code and result
   * are plain values written inline.
   */
  public static int createResponse(FlatBufferBuilder builder,
      int log_idOffset,
      int code,
      int result,
      int msgOffset,
      int dataOffset) {
    // Field order inside the table does not change how readers find fields, since each accessor
    // looks up its slot through the vtable.
    builder.startTable(5);
    Response.addData(builder, dataOffset);
    Response.addMsg(builder, msgOffset);
    Response.addResult(builder, result);
    Response.addCode(builder, code);
    Response.addLogId(builder, log_idOffset);
    return Response.endResponse(builder);
  }

  public static void startResponse(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addLogId(FlatBufferBuilder builder, int logIdOffset) { builder.addOffset(0, logIdOffset, 0); }
  public static void addCode(FlatBufferBuilder builder, int code) { builder.addInt(1, code, 0); }
  public static void addResult(FlatBufferBuilder builder, int result) { builder.addInt(2, result, 0); }
  public static void addMsg(FlatBufferBuilder builder, int msgOffset) { builder.addOffset(3, msgOffset, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(4, dataOffset, 0); }
  public static int endResponse(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static void finishResponseBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
