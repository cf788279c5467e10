package app.sdk.tools.binary.file;

import com.tencent.tinker.android.dex.TypeList;

/** A type list item, held as tinker's {@link TypeList}. */
public class Record {
    public final TypeList list;

    public Record(TypeList list) {
        this.list = list;
    }
}
