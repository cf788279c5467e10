/*
 * Loads one page of the template feed for a pull down, an auto refresh or a load more, and pushes
 * it into the presenter and its FeedItemHolder. The repository call runs on Dispatchers.IO, and
 * the UI updates run after withContext returns, on the caller's dispatcher. A successful result
 * replaces or extends the presenter's feedItems before the adapter is bound. Every branch that
 * reaches the adapter ends by recording the scene and an outcome.
 */
package app.home.template.presenter.loader

import app.ads.camera.module.PackageResolver
import app.banner.adapter.FeedItemHolder
import app.codec.ApiException
import com.bramerel.edit.free.template.repo.TemplateFeedPage
import app.common.message.FeedMessages
import app.feed.store.FeedInserter
import com.bramerel.edit.free.CameraApp
import com.bramerel.edit.free.template.repo.TemplateRepository
import app.home.template.presenter.model.TemplateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 模板内容流加载器。
 *
 * 读写 [HomeTemplateFeedPresenter] 的分页状态，在后台获取数据后写入 adapter 并更新 UI。
 */
internal suspend fun TemplateFeedLoader(
    toastUtil: HomeTemplateFeedPresenter,
    isPullDown: Boolean?,  // true=loadMore, false=pullDown, null=autoRefresh
    request: TemplateRequest,
) {
    // The scene label is passed to recordState and recordFailure, so a null isPullDown is logged
    // as "auto_refresh".
    val scene = when (isPullDown) {
        null -> "auto_refresh"
        false -> "pull_down"
        true -> "load_more"
    }

    try {
        if (isPullDown == null) toastUtil.overlayHost?.hide()

        val result: TemplateFeedPage = withContext(Dispatchers.IO) {
            // Only load more continues paging; the other two modes reset the repository first, so
            // the fetch starts again from the first page.
            if (isPullDown == true) {
                TemplateRepository.fetchMore(request)
            } else {
                TemplateRepository.reset()
                TemplateRepository.fetchFirstPage(request)
            }
        }

        // If overlayHost is not a FeedItemHolder, the fetched page is dropped and no state is
        // recorded.
        val adapter = toastUtil.overlayHost as? FeedItemHolder ?: return
        adapter.beginLoad()

        if (result.isSuccess) {
            toastUtil.setLoading(true)
            toastUtil.setPageData(result.data)
            val ctx = adapter.context ?: CameraApp.context

            if (isPullDown != true) {
                FeedInserter.showToast(ctx, FeedMessages.message(5))
                FeedInserter.replaceItems(result.list)
            } else {
                FeedInserter.appendItems(result.list)
            }

            // A pull down or auto refresh keeps type 3 entries, placing them after the new items;
            // load more adds to feedItems without clearing it.
            if (isPullDown != true) {
                // 保留类型为 3 的条目，排在新数据之后
                val adsList = toastUtil.feedItems.filter { it.type == 3 }
                toastUtil.feedItems.clear()
                toastUtil.feedItems.addAll(result.list)
                toastUtil.feedItems.addAll(adsList)
            } else {
                toastUtil.feedItems.addAll(result.list)
            }

            if (isPullDown != true) toastUtil.resetPaging()

            // Only a pull down uses the refresh footer; auto refresh and load more use the load
            // footer, with true when hasMore() is false.
            if (isPullDown == false) {
                adapter.setRefreshFooter(!result.hasMore())
            } else {
                adapter.setLoadFooter(!result.hasMore())
            }

            adapter.bind(toastUtil.feedItems, isPullDown == true)

            // The ad controller is reset only when the list was replaced; its start position is 1
            // when that package is installed, otherwise 0.
            if (isPullDown != true) {
                toastUtil.adController?.release()
                if (!PackageResolver.isInstalled(PackageResolver.AppPackage.PICKU)) {
                    toastUtil.adController?.setDataStartPosition(0)
                } else {
                    toastUtil.adController?.setDataStartPosition(1)
                }
                toastUtil.adController?.setMode(1)
            }
            toastUtil.recordState(scene, "ok")

            if (isPullDown == null) toastUtil.finishRefresh()
        } else {
            if (isPullDown == null) {
                adapter.showEmpty()
            } else if (isPullDown == false) {
                adapter.setRefreshFooter(toastUtil.hasMore)
            } else if (isPullDown == true) {
                adapter.setLoadFooter(false)
            }
            toastUtil.recordState(scene, "no more")
        }
    } catch (e: ApiException) {
        val adapter = toastUtil.overlayHost as? FeedItemHolder ?: return
        if (isPullDown == null) {
            adapter.setMessage(e.message ?: "")
        } else if (isPullDown == false) {
            adapter.showError(toastUtil.hasMore, e.message ?: "")
        } else if (isPullDown == true) {
            adapter.setLoadFooter(message = e.message ?: "")
        }
        toastUtil.recordFailure(scene, "error", e.code.toString())
    }
}
