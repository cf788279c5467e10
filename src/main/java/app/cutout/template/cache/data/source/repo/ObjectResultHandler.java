/*
 * Turns a raw response into a paged list of CacheInfo through KfgRulesParser.trackValue. The
 * constructor stores its first argument, a long, in num and its second, an int, in startFrom. When
 * num is zero and the input is a JSONObject, the object and startFrom are first passed to
 * trackObject.
 */
package app.cutout.template.cache.data.source.repo;

import org.json.JSONObject;

import app.codec.PagedListResponse;
import app.cutout.template.cache.feature.detail.tracker.entity.CacheInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObjectResultHandler extends Lambda<PagedListResponse<CacheInfo>> implements Function1<Object, PagedListResponse<CacheInfo>> {
    public final long num;
    public final int startFrom;

    public ObjectResultHandler(long startFrom, int num) {
        super(1);
        this.num = startFrom;
        this.startFrom = num;
    }

    @Override
    public final PagedListResponse<CacheInfo> invoke(Object it) {
        // For example, ObjectResultHandler(0, 20) calls trackObject with 20, while
        // ObjectResultHandler(5, 20) only calls trackValue.
        if (this.num == 0 && (it instanceof JSONObject)) {
            KfgRulesParser.trackObject(KfgRulesParser.INSTANCE, (JSONObject) it, this.startFrom);
        }
        return KfgRulesParser.trackValue(KfgRulesParser.INSTANCE, it);
    }
}
