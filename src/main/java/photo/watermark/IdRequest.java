/*
 * Fills a JSON request body with a select mode and an id. The generic invoke casts its argument to
 * JSONObject, delegates to the typed invoke and returns Unit.
 */
package photo.watermark;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdRequest extends Lambda implements Function1 {
    public final int selectMode;
    public final String id;

    public IdRequest(int selectMode, String id) {
        super(1);
        this.selectMode = selectMode;
        this.id = id;
    }

    @Override
    public Object invoke(Object arg) {
        // An argument that is not a JSONObject fails here with a ClassCastException.
        invoke((JSONObject) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            it.put("selectMode", selectMode);
            // With org.json, a null id removes any existing "id" key instead of storing a null.
            it.put("id", id);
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
