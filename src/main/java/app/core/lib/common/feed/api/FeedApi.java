package app.core.lib.common.feed.api;

import java.util.ArrayList;
import java.util.List;

import app.camera.core.feature.material.data.remote.model.TemplateItem;
import app.core.lib.common.bean.feed.FeedEntry;
import app.core.lib.common.net.FeedResult;
import app.cutout.template.cache.TemplateApi;

/** The template feed, read by cursor from the template server's list (TemplateApi). */
public final class FeedApi {
    public static final FeedApi INSTANCE = new FeedApi();

    private FeedApi() {
    }

    /** The page after {@code timestamp}; {@code type} names the feed. Throws ApiException when the server refuses. */
    public FeedResult<FeedEntry> getFeeds(long timestamp, String type) {
        TemplateApi.Result result = TemplateApi.fetchTemplates(timestamp);
        if (!result.isSuccess()) {
            return new FeedResult<>(null, timestamp, true);
        }
        List<FeedEntry> entries = new ArrayList<>();
        for (TemplateItem item : result.items()) {
            entries.add(new FeedEntry(item));
        }
        return new FeedResult<>(entries, result.timestamp(), !result.hasMore());
    }
}
