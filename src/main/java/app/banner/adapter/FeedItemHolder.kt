package app.banner.adapter

import android.content.Context
import app.feed.model2.FeedBean
import app.ui.loading.overlay.OverlayHost

/**
 * The page of the home template feed as its loader drives it: the list it binds, its footers
 * (true: the end is reached), and its empty, error and message states.
 */
interface FeedItemHolder : OverlayHost {
    val context: Context?

    /** Hides the page's empty and error states before an automatic refresh. */
    fun hide()

    fun beginLoad()

    fun bind(items: List<FeedBean>, append: Boolean)

    fun setRefreshFooter(noMore: Boolean)

    fun setLoadFooter(noMore: Boolean = false, message: String = "")

    fun showEmpty()

    fun showError(hasMore: Boolean, message: String)
}
