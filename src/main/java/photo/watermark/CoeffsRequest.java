/*
 * Fills a JSON request body with a select mode, a comma-joined list of coefficients and, unless
 * told to skip it, a checksum. The generic invoke casts its argument to JSONObject, hands it to
 * the typed invoke and returns Unit. The constructor sets every field and nothing changes them
 * afterwards.
 */
package photo.watermark;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoeffsRequest extends Lambda implements Function1 {
    public final int selectMode;
    public final List<Integer> coeffs;
    public final boolean skipChecksum;
    public final String checksum;

    public CoeffsRequest(int selectMode, List<Integer> coeffs, boolean skipChecksum, String checksum) {
        super(1);
        this.selectMode = selectMode;
        this.coeffs = coeffs;
        this.skipChecksum = skipChecksum;
        this.checksum = checksum;
    }

    @Override
    public Object invoke(Object arg) {
        // An argument that is not a JSONObject fails here with a ClassCastException before any key
        // is written.
        invoke((JSONObject) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            it.put("selectMode", selectMode);
            // Joins with "," and no prefix, postfix or limit, so [3, 7, 12] becomes "3,7,12" and
            // an empty list becomes an empty string.
            it.put("coeffs", CollectionsKt.joinToString(coeffs, ",", "", "", -1, "...", null));
            // When skipChecksum is true, this call writes no "checksum" key and leaves any
            // existing one in place.
            if (!skipChecksum) {
                it.put("checksum", checksum);
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Lets the checked JSON exception pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
