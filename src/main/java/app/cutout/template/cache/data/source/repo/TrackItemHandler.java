/*
 * A stateless mapper that hands any raw response value to KfgRulesParser.trackItem and returns the
 * resulting paged list of CacheInfo. It does no type checks of its own, so null or unexpected
 * inputs reach the parser as they are.
 */
package app.cutout.template.cache.data.source.repo;

import app.codec.PagedListResponse;
import app.cutout.template.cache.feature.detail.tracker.entity.CacheInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrackItemHandler extends Lambda<PagedListResponse<CacheInfo>> implements Function1<Object, PagedListResponse<CacheInfo>> {
    public static final TrackItemHandler INSTANCE = new TrackItemHandler();

    public TrackItemHandler() {
        super(1);
    }

    @Override
    public final PagedListResponse<CacheInfo> invoke(Object it) {
        return KfgRulesParser.trackItem(KfgRulesParser.INSTANCE, it);
    }
}
