/*
 * Asks TemplateRepository to update its tags and returns nothing; the CoroutineScope receiver is
 * unused.
 */
package app.home.template.presenter.loader

import com.filter.camera.lite.home.template.data.TemplateRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.TagListLoader() {
    TemplateRepository.updateTags()
}
