/*
 * Chooses the template feed source by VIP flag: null returns the loader's cached result and
 * fetches only if there is none, while true or false fetch with the presenter's elapsed value.
 */
package com.filter.camera.lite.home.template.presenter

import com.filter.camera.lite.codec.ServerListResult
import app.feed.model2.FeedBean
import com.filter.camera.lite.home.template.loader.TemplateLoader

suspend fun TemplateFeedDataLambda(isVip: Boolean?, presenter: TemplateFeedPresenter, loader: TemplateLoader): ServerListResult<FeedBean> {
    return when (isVip) {
        null -> loader.cached() ?: loader.fetch()
        false -> loader.fetch(presenter.elapsed, false)
        true -> loader.fetch(presenter.elapsed, true)
    }
}
