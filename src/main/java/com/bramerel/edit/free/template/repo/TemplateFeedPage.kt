package com.bramerel.edit.free.template.repo

import app.feed.model2.FeedBean

/** One page of the home template feed as its loader reads it: the server's page of feed items. */
class TemplateFeedPage(@JvmField val page: app.codec.PagedListResponse<FeedBean>) {
    val isSuccess: Boolean
        get() = page.isSuccess

    val data: List<FeedBean>?
        get() = page.data

    val list: List<FeedBean>
        get() = page.list ?: emptyList()

    fun hasMore(): Boolean = page.mHasMore
}
