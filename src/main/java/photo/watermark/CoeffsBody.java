package photo.watermark;

import java.util.List;

import org.json.JSONObject;

import SyncState.AdSettings;
import SyncState.runtime.Objects2.Lambda;
import SyncState.runtime.Objects2.Preconditions2;
import SyncState.runtime.functions.Function1;
import SyncState.collections.AdListUtils;

/**
 * Fills a JSON body with selectMode, the coeffs joined into one string, and checksum unless
 * skipped.
 */
public final class CoeffsBody extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        putParams((JSONObject) o);
        return AdSettings.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        try {
            Preconditions2.checkNotNullParameter(it, "it");
            it.put("selectMode", selectMode);
            // Joins with a comma and the join call's other defaults; for example a list of 3, 7
            // and 12 becomes "3,7,12", and an empty list an empty string.
            it.put("coeffs", AdListUtils.join(coeffs, ",", null, null, 0, null, null, 62, null));
            // With skipChecksum true the checksum key is omitted, not set to null.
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
