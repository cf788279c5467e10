package app.widget

import app.codec.PagedListResponse
import app.cutout.template.cache.TemplateFeedRepository
import app.feed.page2.ResourceListPage
import kotlin.jvm.internal.Ref

// Reads the captured value when the coroutine runs, not when it is created.
internal suspend fun loadResData(ref: Ref.ObjectRef<String>): PagedListResponse<ResourceListPage> =
    TemplateFeedRepository.load(ref.element)
