/*
 * Writes paging fields into a JSONObject. invoke casts its argument to JSONObject, stores num and
 * startFrom under keys of the same names, and returns Unit. An argument that is not a JSONObject
 * fails the cast with ClassCastException before anything is written.
 */
package app.cutout.template.cache.data.source.repo;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NumStartFromSetter extends Lambda implements Function1 {
    public final int num;
    public final long startFrom;

    @Override
    public Object invoke(Object p1) {
        apply((JSONObject) p1);
        return Unit.INSTANCE;
    }

    public final void apply(JSONObject it) {
        try {
            // put overwrites existing keys, so calling this twice on one object leaves the latest
            // values.
            it.put("num", this.num);
            it.put("startFrom", this.startFrom);
        } catch (Throwable error) {
            // JSONObject.put declares the checked JSONException. Rethrowing it through sneakyThrow
            // lets apply omit a throws clause, and the caller still gets the original exception.
            throw sneakyThrow(error);
        }
    }

    public NumStartFromSetter(int num, long startFrom) {
        super(1);
        this.num = num;
        this.startFrom = startFrom;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
