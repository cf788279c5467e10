package app.ads.camera.module.home.template.presenter

import app.network.connectivity.NetworkUtils
import app.ads.camera.module.bridge.logEventDetailed
import app.codec.ApiException
import app.camera.core.feature.material.data.remote.model.TemplateItem
import app.ads.camera.module.template.list.contract.TemplateListView
import app.ads.camera.module.template.list.presenter.TemplateListPresenter
import app.cutout.template.cache.TemplateApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeTemplateListPresenter : TemplateListPresenter() {

    private val templates = mutableListOf<TemplateItem>()
    private var lastLoadTime = 0L

    override fun reloadTemplates() {
        loadTemplates(null)
    }

    override fun onRetry() {
        loadTemplates(true)
    }

    override fun loadNextPage() {
        loadTemplates(false)
    }

    /**
     * The three-state flag picks the mode: null is the first load with the overlay shown, false
     * reloads from timestamp 0 and replaces the list, and true fetches from lastLoadTime and
     * appends.
     */
    private fun loadTemplates(isRefresh: Boolean?) {
        runOnUI {
            if (isRefresh == null) {
                (view as? TemplateListView)?.onLoading()
            }
            // Only the true case sends lastLoadTime; null and false always request from 0.
            val timestamp = if (isRefresh == true) lastLoadTime else 0L
            try {
                val result = withContext(Dispatchers.IO) {
                    TemplateApi.fetchTemplates(timestamp)
                }
                // If the overlay is gone or is not an TemplateListView by the time the fetch returns,
                // the result is dropped without touching the view.
                val view = view as? TemplateListView ?: return@runOnUI
                if (isRefresh == null) view.onDataLoaded()

                if (result.isSuccess()) {
                    // The server's timestamp is stored before merging, so the next true call
                    // continues from this response.
                    lastLoadTime = result.timestamp()
                    if (isRefresh == null || isRefresh == false) {
                        templates.clear()
                    }
                    templates.addAll(result.items())
                    // 按 templateId 去重，保留先出现的
                    val uniqueTemplates = mutableListOf<TemplateItem>()
                    // Appended pages can repeat earlier items; for example ids [1,2] plus [2,3]
                    // leave [1,2,3], with the first copy of 2 kept.
                    val seen = mutableSetOf<Any>()
                    templates.forEach { item ->
                        if (seen.add(item.id)) {
                            uniqueTemplates.add(item)
                        }
                    }
                    templates.clear()
                    templates.addAll(uniqueTemplates)

                    if (isRefresh == null) {
                        view.onDataLoaded()
                    } else if (isRefresh == false) {
                        view.onRefreshResult(true, null)
                    }
                    // Load-more is closed exactly when the server reports no further items.
                    view.onLoadComplete(result.hasMore(), null)
                    view.onContentLoaded(templates, result.hasMore())
                } else {
                    if (isRefresh == null) {
                        // 第一次加载时显示错误
                        logEventDetailed("get_template_error", errorCode = "noData")
                        view.onNetError()
                    } else if (isRefresh == true) {
                        view.onLoadComplete(true, null)
                    } else if (isRefresh == false) {
                        view.onRefreshResult(false, null)
                    }
                }
            } catch (e: ApiException) {
                val view = view as? TemplateListView ?: return@runOnUI
                if (isRefresh == null) {
                    val appContext = view.getContext2()
                    if (appContext != null) {
                        logEventDetailed(
                            "get_template_error",
                            errorCode = if (NetworkUtils.isNetworkAvailable(appContext)) "otherError" else "noNet"
                        )
                    }
                    // With nothing loaded yet the empty view is shown; otherwise the existing list
                    // stays and only the message appears.
                    if (templates.isEmpty()) {
                        view.onEmptyData()
                    } else {
                        view.onRefreshResult(null, e.msg)
                    }
                } else if (isRefresh == false) {
                    view.onRefreshResult(null, e.msg)
                } else if (isRefresh == true) {
                    view.onLoadComplete(null, e.msg)
                }
            }
        }
    }

    override fun release() {
        super.release()
        templates.clear()
    }
}
