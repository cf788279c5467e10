package app.ui.preview.feed

import androidx.recyclerview.widget.RecyclerView
import app.feed.model2.FeedBean
import app.ui.loading.overlay.OverlayHost

/**
 * The saved-picture page as its presenters see it: the picture and the recommendations below it,
 * the watermark removal and its outcome, and leaving the page.
 */
interface FeedRefreshView : OverlayHost, ToastView {
  companion object {
    /** The template list's head bar drawn under the status bar: it is padded by the bar's height. */
    @JvmStatic
    fun bind(page: androidx.fragment.app.Fragment, top: android.view.View?) {
      if (top == null) return
      val res = page.resources
      val id = res.getIdentifier("status_bar_height", "dimen", "android")
      val height = if (id > 0) res.getDimensionPixelSize(id) else 0
      top.setPadding(top.paddingLeft, height, top.paddingRight, top.paddingBottom)
    }
  }

  /** A page of recommendations arrived; [refresh] replaces the list, else it is appended. */
  fun onListLoaded(list: List<FeedBean>, refresh: Boolean)

  /** Replaces ([event] 1) or inserts the item at [position]. */
  fun onFeedAction(feedBean: FeedBean, position: Int, event: Int)

  /** How the last load ended: null with a message failed, TRUE more to come, FALSE the end. */
  fun onRewardResult(showing: Boolean?, maxCoin: String?)

  /** The user asked to remove the watermark; the page asks to confirm. */
  fun onWatermarkRemoveRequested()

  /** The watermark is off the saved picture ([success]) or could not be taken off. */
  fun onDeleteResult(success: Boolean)

  override fun showToast(message: String, success: Boolean)

  fun getRecyclerView(): RecyclerView?

  fun getPageTag(): String = "saved_page"

  fun onExtraAction() {
  }

  /** The feed's whole list, [refresh] when it replaces what was shown. */
  fun setFeedItems(list: List<FeedBean>, refresh: Boolean)

  /** A pull to refresh ended. */
  fun stopRefresh()

  /** A further page ended: [noMore] when it was the last, or failed with [error]. */
  fun showLoadMore(noMore: Boolean = false, error: String? = null)

  /** The first page or a refresh ended: [noMore] when it was the last, or failed with [error]. */
  fun showContent(noMore: Boolean = false, error: String? = null)

  fun showEmpty()

  fun showError(message: String)

  /** Nothing more to show on leaving: the page closes. */
  fun showComplete()

  fun dismissLoading()

  fun resetState()

  fun openEffectEditor(effect: String)

  fun openCutoutEditor()

  fun openBeautyEditor()

  fun openFilterEditor()

  fun openAnimateEditor(premium: Boolean)
}
