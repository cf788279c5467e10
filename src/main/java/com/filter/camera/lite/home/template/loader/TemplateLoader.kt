package com.filter.camera.lite.home.template.loader

import app.feed.model2.FeedBean
import com.filter.camera.lite.codec.ApiResult

/**
 * Loads the template feed: the cached answer, if there is one, or a fresh one from the server,
 * optionally for a given elapsed time and VIP state.
 */
interface TemplateLoader {
    fun cached(): ApiResult<FeedBean>?

    suspend fun fetch(): ApiResult<FeedBean>

    suspend fun fetch(elapsed: Long, vip: Boolean): ApiResult<FeedBean>
}
