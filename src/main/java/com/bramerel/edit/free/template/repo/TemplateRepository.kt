package com.bramerel.edit.free.template.repo

import app.feed.page.FeedPageLoader
import app.home.template.presenter.model.TemplateRequest

/**
 * The source of the home template feed: the feed server's pages (FeedPageLoader), the first page
 * and then each next one; reset starts again from the first.
 */
object TemplateRepository {
    @JvmField
    var nextPage: Long = 0L

    @JvmStatic
    fun reset() {
        nextPage = 0L
    }

    @JvmStatic
    fun fetchFirstPage(request: TemplateRequest): TemplateFeedPage {
        reset()
        return fetchMore(request)
    }

    @JvmStatic
    fun fetchMore(request: TemplateRequest): TemplateFeedPage {
        val page = FeedPageLoader.INSTANCE.loadPage(nextPage, request.dataType)
        nextPage = page.state
        return TemplateFeedPage(page)
    }
}
