package app.watermark.savedpage

import app.codec.ApiException as NetworkException
import app.feed.page.FeedPageLoader
import app.ui.preview.feed.FeedRefreshView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a page of feed items on the IO dispatcher, stores the result
 * in the task and pushes the list to the host view.
 *
 * @param task                 the owning download task.
 * @param isRefresh            `true` → request from `task.elapsedTime()`,
 *                             `false` → request from 0 and store the loaded
 *                             list in the task.
 */
private suspend fun loadFeedPage(
    task: SavedFeedLoadState,
    isRefresh: Boolean,
) {
    val scrollId = if (isRefresh) task.elapsedTime() else 0L

    try {
        val page = withContext(Dispatchers.IO) {
            FeedPageLoader.loadFeed(scrollId)
        }

        // The host is read only after the load returns, so if it is no longer a FeedRefreshView
        // the page is dropped and the task state stays unchanged.
        val view = task.host() as? FeedRefreshView
        if (view == null) return

        // A failed page on the initial load leaves the view untouched.
        if (!page.isSuccess()) {
            if (isRefresh) {
                view.showLoading(false)
            }
            return
        }
        task.updateState(page.getState())
        var feeds = page.getList()
        if (!isRefresh) {
            // The task receives a fresh mutable copy, and the view is then given that same copy.
            feeds = feeds.toMutableList()
            task.appendFeed(feeds)
        }
        // The argument is true exactly when the page reports no further items.
        view.showLoading(!page.mHasMore)
        view.setList(feeds, true)
        if (!isRefresh) {
            // Reset runs first so the start position and page set next are not cleared by it.
            task.scrollHolder()?.reset()
            task.scrollHolder()?.setDataStartPosition(1)
            task.scrollHolder()?.setPage(1)
        }
    } catch (e: NetworkException) {
        // Only the isRefresh path reports the failure to the view
        if (isRefresh) {
            val view = task.host() as? FeedRefreshView
            view?.showLoading(error = e.getReason())
        }
    }
}
