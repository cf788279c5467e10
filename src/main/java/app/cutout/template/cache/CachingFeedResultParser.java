/*
 * Acts as a one-argument Kotlin function over raw responses. Both steps read
 * TemplateFeedRepository's static templateType, so they use whatever value it holds at call time.
 */
package app.cutout.template.cache;

import app.codec.PagedListResponse;
import app.data.camera.feed.model.TemplateFeed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Turns a raw response into an PagedListResponse, handing JSON bodies to bucket10 with the key first.
 */
public final class CachingFeedResultParser extends Lambda<PagedListResponse<TemplateFeed>>
        implements Function1<Object, PagedListResponse<TemplateFeed>> {
    public final String key;

    @Override
    public final PagedListResponse<TemplateFeed> invoke(Object it) {
        // A null response throws before bucket10 or toApiResult runs.
        Intrinsics.checkNotNullParameter(it,
                "it");
        if (it instanceof JSONObject) {
            // Only JSONObject responses reach bucket10; other types skip it, and toApiResult
            // always receives the original object.
            TemplateFeedRepository.bucket10(TemplateFeedRepository.templateType,
                    (JSONObject) it, key);
        }
        return TemplateFeedRepository.toApiResult(TemplateFeedRepository.templateType, it);
    }

    public CachingFeedResultParser(String key) {
        super(1);
        this.key = key;
    }
}
