package com.filter.camera.lite.home.template.loader

import app.feed.model2.FeedBean
import com.filter.camera.lite.codec.ServerListResult

/**
 * Loads the template feed: the cached answer, if there is one, or a fresh one from the server,
 * optionally for a given elapsed time and VIP state.
 */
interface TemplateLoader {
    fun cached(): ServerListResult<FeedBean>?

    suspend fun fetch(): ServerListResult<FeedBean>

    suspend fun fetch(elapsed: Long, vip: Boolean): ServerListResult<FeedBean>
}
