/*
 * Fills a caller-supplied JSONObject with a mode number, the coefficient list joined into one
 * string, and optionally a checksum. Callers use an instance as a one-argument function: invoke
 * casts its argument to JSONObject, fills it through putParams and returns Unit.INSTANCE.
 */
package photo.watermark;

import java.util.List;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class CoeffsBody extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("selectMode", selectMode);
            // Joins with "," and no prefix, suffix or limit (-1), so [3, 7, 12] becomes "3,7,12"
            // and an empty list becomes an empty string.
            it.put("coeffs", CollectionsKt.joinToString(coeffs, ",", "", "", -1, "...", null));
            if (!skipChecksum) {
                it.put("checksum", checksum);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CoeffsBody(int selectMode, List<Integer> coeffs, boolean skipChecksum, String checksum) {
        super(1);
        this.selectMode = selectMode;
        this.coeffs = coeffs;
        this.skipChecksum = skipChecksum;
        this.checksum = checksum;
    }
    public final int selectMode;
    public final List<Integer> coeffs;
    public final boolean skipChecksum;
    public final String checksum;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
