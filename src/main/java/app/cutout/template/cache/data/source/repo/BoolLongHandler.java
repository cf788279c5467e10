/*
 * Turns a raw response into a paged list of CacheInfo, using an offset captured at construction.
 * When flag is set and the input is a JSONObject, the object and the offset go to
 * trackObjectWithStart. The result always comes from trackStartFrom with the same offset.
 */
package app.cutout.template.cache.data.source.repo;

import org.json.JSONObject;

import app.codec.PagedListResponse;
import app.cutout.template.cache.feature.detail.tracker.entity.CacheInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoolLongHandler extends Lambda<PagedListResponse<CacheInfo>> implements Function1<Object, PagedListResponse<CacheInfo>> {
    public final boolean flag;
    /**
     * Passed unchanged to both parser calls in invoke. For example, 40 reaches
     * trackObjectWithStart and trackStartFrom alike.
     */
    public final long startFrom;

    public BoolLongHandler(boolean flag, long startFrom) {
        super(1);
        this.flag = flag;
        this.startFrom = startFrom;
    }

    @Override
    public final PagedListResponse<CacheInfo> invoke(Object it) {
        // With flag false, or with a JSONArray or null input, only trackStartFrom runs.
        if (this.flag && (it instanceof JSONObject)) {
            KfgRulesParser.trackObjectWithStart(KfgRulesParser.INSTANCE, (JSONObject) it, this.startFrom);
        }
        return KfgRulesParser.trackStartFrom(KfgRulesParser.INSTANCE, it, this.startFrom);
    }
}
