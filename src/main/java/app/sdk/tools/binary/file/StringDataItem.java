package app.sdk.tools.binary.file;

import com.tencent.tinker.android.dex.StringData;

/** A string data item, held as tinker's {@link StringData}. */
public class StringDataItem {
    public final StringData data;

    public StringDataItem(StringData data) {
        this.data = data;
    }
}
