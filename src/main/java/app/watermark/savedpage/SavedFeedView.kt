package app.watermark.savedpage

import app.feed.model2.FeedBean
import app.ui.preview.feed.FeedRefreshView

/** The feed load's calls on the saved page, under the names the page's view gives them. */
fun FeedRefreshView.showLoading(noMore: Boolean = false, error: String? = null) = showLoadMore(noMore, error)

fun FeedRefreshView.setList(list: List<FeedBean>, refresh: Boolean) = setFeedItems(list, refresh)
