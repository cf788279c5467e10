package app.home.template.presenter.loader

import app.banner.model.TagInfo
import com.filter.camera.lite.codec.ServerListResult
import com.filter.camera.lite.home.template.data.TemplateRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Returns loadTagList's ServerListResult unchanged, so callers must handle its failure cases. The
 * CoroutineScope receiver is unused.
 */
internal suspend fun CoroutineScope.TagListFetcher(): ServerListResult<TagInfo> {
    return TemplateRepository.loadTagList()
}
