/*
 * Writes the fields for requests that need only a mode and an optional checksum, for use as a
 * one-argument body-filling function.
 */
package photo.watermark;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Fills a JSON request body with selectMode and, unless told to skip, checksum; invoke returns
 * Unit.INSTANCE.
 */
public final class SelectModeBody extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("selectMode", selectMode);
            // When skipChecksum is true the stored checksum is ignored; when false, a null
            // checksum still leaves the key absent, since org.json's put removes a key given a
            // null value.
            if (!skipChecksum) {
                it.put("checksum", checksum);
            }
        } catch (Throwable e) {
            // rethrow always throws, so this outer throw only satisfies the compiler and the
            // original exception leaves unchanged.
            throw rethrow(e);
        }
    }

    public SelectModeBody(int selectMode, boolean skipChecksum, String checksum) {
        super(1);
        this.selectMode = selectMode;
        this.skipChecksum = skipChecksum;
        this.checksum = checksum;
    }
    public final int selectMode;
    public final boolean skipChecksum;
    public final String checksum;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
