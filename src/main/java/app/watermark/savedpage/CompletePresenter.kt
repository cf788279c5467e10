package app.watermark.savedpage

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import ad.flow.nativead.RewardInterstitialLoader
import ads.inland.mediation.base.util.AdErrorInfo
import app.ads.camera.module.bridge.logEventDetailed
import app.codec.ApiException
import app.cache.storage.EventBus
import app.cache.storage.FileUtils
import app.cutout.template.cache.TemplateCache
import app.cutout.template.cache.TemplateCacheType as TemplateType
import app.deeplink.DeepLinkManager
import app.feed.model2.FeedBean
import app.image.style.AppImageStyle
import app.mvp.View
import app.mvp.presenter.EventTracker
import app.score.AppMarketScoreManager as ScoreManager
import app.template.bean.AppTemplateBean
import app.ui.preview.feed.FeedRefreshView
import app.ui.preview.feed.ToastView
import app.util.ShareUtils
import app.watermark.ICompletePresenter
import com.mmxjandroid.txcameracts.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Presenter for the saved-result page. onSaved stores the output paths and style. loadTemplateList
 * and loadTemplateFeed build up feedItems page by page. onResume shows a rewarded ad, and closing
 * that ad copies the no-watermark image to a new file.
 */
class CompletePresenter :
  EventTracker(),
  ICompletePresenter {
  private var scoreManager: ScoreManager? = null
  private var beautyGroup: RewardInterstitialLoader? = null
  private var imageInfo: AppImageStyle? = null
  /**
   * Passed to beauty.show in onResume. The default matches the non-style-1 value of
   * rewardStyleName, and onSaved replaces it with the value for the saved style.
   */
  private var rewardTag: String = "PickU2_ResSave_Rewarded"
  private var imagePath = ""       // 已加水印
  private var noWatermarkPath = "" // 未加水印原图
  /**
   * Cursor taken from result.time() after each successful load and passed to loadPage to fetch the
   * page after it.
   */
  private var picturePathTime = 0L
  /**
   * Counts successful loads since the last reset and is logged as extra1 of "template_ask". The
   * initial and load-more paths reset it to 0 before loading.
   */
  private var pageIndex = 0
  private var loader: TemplateCache? = TemplateCache(TemplateType.HOME_TEMPLATE)
  /**
   * Shared list that loadTemplateList, loadTemplateFeed and buildDetailFeed only append to;
   * onTemplateClick searches it by template id.
   */
  private val feedItems = ArrayList<FeedBean>()

  /**
   * isFirst has three states. null is the initial load: it shows page loading and prefers cached
   * pages. true is the refresh from onRefresh. false calls showLoadMore and loads from the cursor
   * with false. For example, a successful initial load sets pageIndex to 1 and appends a 1793
   * entry before the items.
   */
  fun loadTemplateFeed(isFirst: Boolean?) {
    val l = loader ?: return
    launch {
      try {
        if (isFirst == null) {
          currentHost<View>()?.showPageLoading()
        }
        val result =
          withContext(Dispatchers.IO) {
            when (isFirst) {
              null -> {
                pageIndex = 0
                l.getPages() ?: l.loadPage()
              }

              false -> {
                pageIndex = 0
                l.loadPage(picturePathTime, false)
              }

              true -> l.loadPage(picturePathTime, true)
            }
          }

        // If no FeedRefreshView host is attached any more, the loaded result is dropped without
        // touching feedItems.
        val pre = currentHost<FeedRefreshView>() ?: return@launch
        pre.stopRefresh()
        if (result.isOk()) {
          picturePathTime = result.time()
          pageIndex += 1
          logEventDetailed("template_ask", extra1 = "$pageIndex")
          // The 1793 entry precedes the new items for initial and load-more results, but not for a
          // refresh.
          if (isFirst != true) {
            feedItems.add(FeedBean(1793, null))
          }
          // type 1 entries are not shown in this feed
          val data = result.items().filter { it.type != 1 }
          feedItems.addAll(data)
          if (isFirst == false) {
            // The argument is the negation of hasMore, so true means there are no further pages.
            pre.showLoadMore(!result.hasMore())
          } else {
            pre.showContent(!result.hasMore())
          }
          // The second argument is true only on the refresh path.
          pre.setFeedItems(feedItems, isFirst == true)
        } else {
          // On a failed result, the initial and load-more paths append placeholder entries through
          // buildDetailFeed before the host shows its state.
          if (isFirst != true) {
            buildDetailFeed()
          }
          if (isFirst == null) {
            pre.showEmpty()
          } else if (isFirst == false) {
            pre.showLoadMore(false)
          } else if (isFirst == true) {
            pre.showContent(false)
          }
        }
      } catch (e: ApiException) {
        val pre = currentHost<FeedRefreshView>() ?: return@launch
        pre.stopRefresh()
        if (isFirst != true) {
          buildDetailFeed()
        }
        if (isFirst == null) {
          pre.showError(e.errorMsg ?: "")
        } else if (isFirst == false) {
          pre.showLoadMore(error = e.errorMsg ?: "")
        } else if (isFirst == true) {
          pre.showContent(error = e.errorMsg ?: "")
        }
      }
    }
  }

  /**
   * The rating prompt appears only after onSaved has created scoreManager, shouldShow is true and
   * the context is a FragmentActivity; otherwise the host's showComplete runs.
   */
  override fun onBackPressed() {
    val context = currentHost<View>()?.getContext2() as? FragmentActivity
    if (scoreManager?.shouldShow() == true && context != null) {
      scoreManager?.show(
        context,
        "complete_page"
      )
    } else {
      currentHost<FeedRefreshView>()?.showComplete()
    }
  }

  override fun onResume() {
    val context = currentHost<View>()?.getContext2() ?: return
    currentHost<FeedRefreshView>()?.showLoading()
    // The same loader is reused across resumes once created.
    val beauty = beautyGroup ?: RewardInterstitialLoader()
    beautyGroup = beauty
    beauty.prepare(
      context,
      object : RewardInterstitialLoader.AdCallback {
        override fun onAdLoaded() {
          currentHost<FeedRefreshView>()?.dismissLoading()
        }

        // Closing the ad is what triggers the no-watermark save.
        override fun onAdClosed() {
          currentHost<FeedRefreshView>()?.let {
            it.dismissLoading()
            it.resetState()
          }
          saveNoWaterMarkImage()
        }

        override fun onAdFailed(errorInfo: AdErrorInfo) {
          currentHost<FeedRefreshView>()?.dismissLoading()
          val ctx = currentHost<View>()?.getContext2() ?: return
          currentHost<ToastView>()?.showToast(ctx.getString(R.string.abf), true)
        }
      }
    )
    // show is called right after prepare, without waiting for onAdLoaded.
    beauty.show(
      "saved_page",
      rewardTag
    )
  }

  /**
   * The target extension is ".png" only when the source path ends in lowercase ".png"; "a.PNG"
   * gets ".jpg".
   */
  override fun saveNoWaterMarkImage() {
    launchBlock {
      val context = currentHost<View>()?.getContext2() ?: return@launchBlock
      val out =
        FileUtils.getTargetPath(
          context,
          if (noWatermarkPath.endsWith(".png")) {
            ".png"
          } else {
            ".jpg"
          }
        )
      // The media scan and the event run only when copyStream returns true, and any exception from
      // the copy is swallowed.
      try {
        if (FileUtils.copyStream(
            context,
            noWatermarkPath,
            out
          )
        ) {
          context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(out))))
          // Event 4 carries the source path and the new target path, in that order.
          EventBus.post(EventBus.Event(4, arrayOf(noWatermarkPath, out)))
        }
      } catch (e: Exception) {
      }
    }
  }

  override fun onEditAgain() {
    val pre = currentHost<FeedRefreshView>() ?: return
    // Style types 1 to 5 each open one editor; null or any other value does nothing. Type 1 falls
    // back to the "grow_old" effect name.
    when (imageInfo?.styleType) {
      1 -> pre.openEffectEditor(imageInfo?.effectName ?: "grow_old")
      2 -> pre.openCutoutEditor()
      3 -> pre.openBeautyEditor()
      4 -> pre.openFilterEditor()
      5 -> pre.openAnimateEditor(imageInfo?.isPremium == true)
      else -> {}
    }
  }

  fun rewardStyleName(): String = if (imageInfo?.styleType == 1) {
    "PICKU2_TRICKS_CLEAR_WATER_MARK_Reward_VC29"
  } else {
    "PickU2_ResSave_Rewarded"
  }

  /**
   * The 1792 entry holding the watermarked imagePath is added first. Without a FeedRefreshView
   * host, the method returns after adding it and loads no feed.
   */
  override fun loadTemplateList() {
    feedItems.add(FeedBean(1792, imagePath))
    currentHost<FeedRefreshView>()?.setFeedItems(
      feedItems,
      false
    ) ?: return
    loadTemplateFeed(null)
  }

  override fun onRefresh() = loadTemplateFeed(true)

  /**
   * Appends one 1795 entry and then four 1794 entries, and logs "template_ask" with the current
   * pageIndex.
   */
  private fun buildDetailFeed() {
    logEventDetailed("template_ask", extra1 = "$pageIndex")
    feedItems.add(FeedBean(1795, null))
    for (index in 1..4) {
      feedItems.add(FeedBean(1794, null))
    }
    currentHost<FeedRefreshView>()?.setFeedItems(
      feedItems,
      false
    ) ?: return
  }

  /**
   * Only entries whose data is an AppTemplateBean with a matching id count; if none matches,
   * nothing happens. The template's topic, id and strategy become query parameters of the
   * "template_detail" deep link.
   */
  override fun onTemplateClick(id: String) {
    val findPosition =
      feedItems.indexOfFirst { (it.data as? AppTemplateBean)?.id == id }
    if (findPosition == -1) return
    val t =
      (feedItems.getOrNull(findPosition)?.data as? AppTemplateBean)
        ?: return
    val deeplink =
      DeepLinkManager.getFullDeepLinkUri("template_detail").buildUpon()
        .appendQueryParameter(
          "extra_id",
          "${t.topicId}"
        )
        .appendQueryParameter(
          "extra_title",
          t.topicName
        )
        .appendQueryParameter(
          "selected",
          t.id
        )
        .appendQueryParameter(
          "strategy",
          t.strategy
        )
        .build()
        .toString()
    DeepLinkManager.launch(deeplink, currentHost<View>()?.getContext2() ?: return)
  }

  /**
   * The paths and style stored here are read later by saveNoWaterMarkImage, onEditAgain and
   * loadTemplateList. scoreManager is created last, so a missing host context skips only that
   * step.
   */
  override fun onSaved(
    path: String,
    pathNoWatermark: String,
    style: AppImageStyle?
  ) {
    this.imagePath = path
    noWatermarkPath = pathNoWatermark
    imageInfo = style
    rewardTag = rewardStyleName()
    if (ShareUtils.isOk()) {
      saveNoWaterMarkImage()
    }
    scoreManager =
      ScoreManager(currentHost<View>()?.getContext2() ?: return)
  }
}
