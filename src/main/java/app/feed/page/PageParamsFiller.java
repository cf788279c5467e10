package app.feed.page;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.model.FeedConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills in the parameters for a feed page request.
 *
 * `dataType` defaults to "[1]" when callers don't specify which content
 * types they want.  `batchId` is zeroed for the first page.
 */
public final class PageParamsFiller extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final long page;
    public final String dataType;

    public PageParamsFiller(long page, String dataType) {
        super(1);
        this.page = page;
        this.dataType = dataType;
    }

    @Override
    public Unit invoke(JSONObject it) {
        fill(it);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject it) {
        try {
            // Page 0 is the only one sent as 1 here; every later page sends 0.
            it.put("downOrUp", page == 0L ? 1 : 0);
            it.put("currentPage", page);
            it.put("pageSize", FeedConfig.getPageSize());
            // The first page always starts a fresh batch; later pages reuse the batchId kept from
            // the latest parsed response, so they depend on the previous page having been parsed
            // first.
            it.put("batchId", page == 0L ? 0 : FeedPageLoader.getBatchId());
            String types = dataType != null ? dataType : "[1]";
            // The string must hold a JSON array; anything else throws JSONException, which fill
            // rethrows unchanged.
            it.put("dataType", new JSONArray(types));
        } catch (JSONException e) {
            // Lets the checked exception pass through invoke, which Function1 does not declare.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
