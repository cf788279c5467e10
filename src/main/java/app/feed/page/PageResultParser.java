/*
 * Adapts FeedPageLoader.parse to the one-argument function shape that ApiClient.request takes, so
 * raw replies become FeedBean pages; the single INSTANCE serves every request.
 */
package app.feed.page;

import app.codec.PagedListResponse;
import app.feed.model2.FeedBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageResultParser extends Lambda<PagedListResponse<FeedBean>> implements Function1<Object, PagedListResponse<FeedBean>> {
    public static final PageResultParser INSTANCE = new PageResultParser();

    public PageResultParser() {
        super(1);
    }

    @Override
    public final PagedListResponse<FeedBean> invoke(Object it) {
        return FeedPageLoader.access$parse(FeedPageLoader.INSTANCE, it);
    }
}
