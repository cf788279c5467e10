package app.home.template.presenter.loader

import app.banner.model.TagInfo
import com.filter.camera.lite.codec.ApiResult
import com.filter.camera.lite.home.template.data.TemplateRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Returns loadTagList's ApiResult unchanged, so callers must handle its failure cases. The
 * CoroutineScope receiver is unused.
 */
internal suspend fun CoroutineScope.TagListFetcher(): ApiResult<TagInfo> {
    return TemplateRepository.loadTagList()
}
