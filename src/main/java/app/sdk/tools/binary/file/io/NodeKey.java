package app.sdk.tools.binary.file.io;

import app.sdk.tools.binary.file.Base64Codec;
import app.sdk.tools.binary.file.Record;
import com.tencent.tinker.android.dex.io.DexDataBuffer;

/** Reads the next item of a patch section through tinker's {@link DexDataBuffer}. */
public class NodeKey {
    private final DexDataBuffer buffer;

    public NodeKey(DexDataBuffer buffer) {
        this.buffer = buffer;
    }

    public Base64Codec empty() {
        return new Base64Codec(buffer.readStringData());
    }

    public Record readRecord() {
        return new Record(buffer.readTypeList());
    }
}
