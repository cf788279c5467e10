package app.sdk.core.feature.content.loader.model;

import java.util.Collection;

import com.sdk.core.app.cache.page.model.PageResult;

/** The page model of the content loader. */
public final class ContentPageModel {
    private ContentPageModel() {
    }

    /** A loaded page (the page source's page), with its items as a collection. */
    public static class OnShareListener extends PageResult.BucketNode {
        public void setData(Collection<?> data) {
            this.data = data;
        }

        public Collection<?> getData() {
            return data instanceof Collection ? (Collection<?>) data : null;
        }

        /** Whether the page was served from the cache. */
        public void setCacheEnabled(boolean fromCache) {
            setFromCache(fromCache);
        }
    }
}
