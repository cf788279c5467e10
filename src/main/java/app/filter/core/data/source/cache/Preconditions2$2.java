package app.filter.core.data.source.cache;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adds the "type" field to the request JSON, so the server knows which category list to return.
 */
public final class Preconditions2$2 extends Lambda implements Function1<JSONObject, Unit> {
    public final int type;

    public Preconditions2$2(int type) {
        super(1);
        this.type = type;
    }

    @Override
    public Unit invoke(JSONObject param) {
        putType(param);

        return Unit.INSTANCE;
    }

    public final void putType(JSONObject it) {
        try {
            it.put("type", type);
        } catch (JSONException e) {
            // JSONException is checked, but invoke cannot declare it, so it is rethrown without
            // wrapping.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
