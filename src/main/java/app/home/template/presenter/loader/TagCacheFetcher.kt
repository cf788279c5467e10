package app.home.template.presenter.loader

import app.banner.model.TagInfo
import com.filter.camera.lite.codec.ServerListResult
import com.filter.camera.lite.home.template.data.TemplateRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the cached tags via loadTagCache, with its ServerListResult passed through unchanged. The
 * CoroutineScope receiver is unused.
 */
internal suspend fun CoroutineScope.TagCacheFetcher(): ServerListResult<TagInfo> {
    return TemplateRepository.loadTagCache()
}
