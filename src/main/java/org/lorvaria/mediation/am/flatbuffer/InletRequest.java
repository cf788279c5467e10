/*
 * Reads and writes a FlatBuffers table with one string field, data, stored in vtable slot 0. A
 * reader wraps a received buffer with getRootAsInletRequest and then calls data or
 * dataAsByteBuffer. A writer first creates the string in the builder and then calls either
 * createInletRequest or the start, addData and end trio. It finishes with finishInletRequestBuffer
 * so that the root offset sits at the front of the buffer.
 */
package org.lorvaria.mediation.am.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class InletRequest extends Table {
  public static InletRequest getRootAsInletRequest(ByteBuffer _bb) { return getRootAsInletRequest(_bb, new InletRequest()); }
  public static InletRequest getRootAsInletRequest(ByteBuffer _bb, InletRequest obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The four bytes at the buffer's current position hold the root table's offset relative to
    // that position, so adding the position gives the table's absolute index.
    return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  public void __init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
  }
  public InletRequest __assign(int _i, ByteBuffer _bb) {
    __init(_i, _bb);
    return this;
  }

  public String data() {
    int o = __offset(4);
    // __offset returns 0 when the vtable has no entry for this slot, so a table built without data
    // reads back as null rather than an empty string.
    return o != 0 ? __string(o + bb_pos) : null;
  }
  public java.nio.ByteBuffer dataAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }

  public static int createInletRequest(FlatBufferBuilder builder,
      int data) {
    // The data offset must come from a string already created in this builder, because FlatBuffers
    // cannot create nested objects while a table is open.
    builder.startTable(1);
    InletRequest.addData(builder, data);
    return InletRequest.endInletRequest(builder);
  }

  public static void startInletRequest(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(0, dataOffset, 0); }
  public static int endInletRequest(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static void finishInletRequestBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
