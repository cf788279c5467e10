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
 * Same behaviour as SelectModeBody: writes selectMode and, unless skipped, checksum; invoke
 * returns Unit.INSTANCE.
 */
public final class SelectModeOnlyBody extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        // A non-JSONObject argument throws ClassCastException here, outside the try, before any
        // key is written.
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("selectMode", selectMode);
            // With skipChecksum true no checksum key is added, whatever the stored checksum holds.
            if (!skipChecksum) {
                it.put("checksum", checksum);
            }
        } catch (Throwable e) {
            // rethrow never returns; it throws the caught exception as is, so checked and
            // unchecked failures both reach the caller unwrapped.
            throw rethrow(e);
        }
    }

    public SelectModeOnlyBody(int selectMode, boolean skipChecksum, String checksum) {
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
