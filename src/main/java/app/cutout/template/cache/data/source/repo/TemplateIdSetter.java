/*
 * Fills a JSONObject with the templateId given at construction, plus a fixed c_num of 20 and a
 * fixed t_num of 200, and invoke returns Unit. An argument that is not a JSONObject fails the cast
 * before any key is written.
 */
package app.cutout.template.cache.data.source.repo;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TemplateIdSetter extends Lambda implements Function1 {
    public final String templateId;

    @Override
    public Object invoke(Object p1) {
        apply((JSONObject) p1);
        return Unit.INSTANCE;
    }

    public final void apply(JSONObject it) {
        try {
            // A null templateId makes put remove the key instead of storing a value.
            it.put("templateId", this.templateId);
            it.put("c_num", 20);
            it.put("t_num", 200);
        } catch (Throwable error) {
            // Any JSONException from put is rethrown unchanged, without a throws clause on apply.
            throw sneakyThrow(error);
        }
    }

    public TemplateIdSetter(String templateId) {
        super(1);
        this.templateId = templateId;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
