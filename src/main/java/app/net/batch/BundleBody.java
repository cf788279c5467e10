/*
 * Serializes a Bundle as a FlatBuffer list of key/value string pairs, sent to the path this body
 * supplies.
 */
package app.net.batch;

import android.os.Bundle;

import com.google.flatbuffers.FlatBufferBuilder;

import app.schema.KeyValueListTable;
import app.schema.KeyValuePairTable;

import app.ads.camera.module.StringDecryptor;

public class BundleBody extends FlatBufferRequest {
    public Bundle bundle;

    public BundleBody(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeFields(FlatBufferBuilder builder) {
        // The array is sized from bundle.size(), matching the keys iterated below. Each value
        // becomes text via String.valueOf, so a null value is written as "null".
        int[] offsets = new int[bundle.size()];
        int i = 0;
        for (String key : bundle.keySet()) {
            offsets[i] = KeyValuePairTable.createPreconditions2(builder, builder.createString(key),
                    builder.createString(String.valueOf(bundle.get(key))));
            i++;
        }
        // Pairs are built first as offsets, then wrapped into one vector and list table before
        // finish, since FlatBuffers writes children before their parent.
        builder.finish(KeyValueListTable.createTapItem(builder, KeyValueListTable.createVector(builder, offsets)));
    }

    @Override
    public String getPath() {
        return StringDecryptor.decrypt("ICZ8DTIyPngBKDI=");
    }
}
