package app.sdk.tools.binary.file;

import com.tencent.tinker.android.dex.StringData;

/** A string data item, held as tinker's {@link StringData}. */
public class Base64Codec {
    public final StringData data;

    public Base64Codec(StringData data) {
        this.data = data;
    }
}
