/*
 * Converts a raw response value into a paged list of TagInfo through KfgRulesParser. A non-empty
 * JSONArray is first passed to trackArray. Every input, array or not, then goes to trackResult
 * with true. The class holds no state, so the one shared INSTANCE can serve every call.
 */
package app.cutout.template.cache.data.source.repo;

import org.json.JSONArray;

import app.codec.PagedListResponse;
import app.banner.model.TagInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArrayResultHandler extends Lambda<PagedListResponse<TagInfo>> implements Function1<Object, PagedListResponse<TagInfo>> {
    public static final ArrayResultHandler INSTANCE = new ArrayResultHandler();

    public ArrayResultHandler() {
        super(1);
    }

    @Override
    public final PagedListResponse<TagInfo> invoke(Object it) {
        // An empty array, or any value that is not a JSONArray, skips trackArray, so only the
        // trackResult call runs.
        if ((it instanceof JSONArray) && ((JSONArray) it).length() > 0) {
            KfgRulesParser.trackArray(KfgRulesParser.INSTANCE, (JSONArray) it);
        }
        return KfgRulesParser.trackResult(KfgRulesParser.INSTANCE, it, true);
    }
}
