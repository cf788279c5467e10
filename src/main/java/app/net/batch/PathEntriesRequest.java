package app.net.batch;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.List;

import app.schema.KeyValuePairTable;
import app.schema.KeyValueListTable;

import j.g.z.A;

/** The request of a batch's entries that share one path: each entry's path and content as a pair, as BundleBody writes a bundle. */
public class PathEntriesRequest extends FlatBufferRequest {
    public final String path;
    public final List<A> entries;

    public PathEntriesRequest(String path, List<A> entries) {
        this.path = path;
        this.entries = entries;
    }

    @Override
    public void writeFields(FlatBufferBuilder builder) {
        int[] offsets = new int[entries.size()];
        for (int i = 0; i < offsets.length; i++) {
            A entry = entries.get(i);
            offsets[i] = KeyValuePairTable.createPreconditions2(builder, builder.createString(entry.getMN()),
                    builder.createString(String.valueOf(entry.getContent())));
        }
        builder.finish(KeyValueListTable.createTapItem(builder, KeyValueListTable.createVector(builder, offsets)));
    }

    @Override
    public String getPath() {
        return path;
    }
}
