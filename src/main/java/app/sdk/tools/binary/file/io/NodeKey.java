package app.sdk.tools.binary.file.io;

import app.sdk.tools.binary.file.StringDataItem;
import app.sdk.tools.binary.file.Record;
import com.tencent.tinker.android.dex.io.DexDataBuffer;

/** Reads the next item of a patch section through tinker's {@link DexDataBuffer}. */
public class NodeKey {
    private final DexDataBuffer buffer;

    public NodeKey(DexDataBuffer buffer) {
        this.buffer = buffer;
    }

    public StringDataItem empty() {
        return new StringDataItem(buffer.readStringData());
    }

    public Record readRecord() {
        return new Record(buffer.readTypeList());
    }
}
