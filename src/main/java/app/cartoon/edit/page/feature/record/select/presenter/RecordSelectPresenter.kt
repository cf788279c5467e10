package app.cartoon.edit.page.feature.record.select.presenter

import android.os.Bundle
import app.ui.loading.overlay.base.BasePresenter
import app.cartoon.edit.page.feature.record.select.data.RecordFactory
import photo.watermark.magic.module.feature.function.record.RecordItem
import app.cartoon.edit.page.feature.record.select.view.RecordSelectView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Presenter for record selection; init must run before getData, otherwise currentData is null and
 * the view gets empty title and topic and no list.
 */
class RecordSelectPresenter : BasePresenter() {

    private var currentData: RecordItem? = null

    fun init(bundle: Bundle?) {
        // A missing bundle or key yields an empty string, so RecordFactory.fromType always
        // receives a non-null type.
        val type = bundle?.getString("extra_type") ?: ""
        val record = RecordFactory.fromType(type).apply {
            setType(type)
            setMenuId(bundle?.getString("extra_menu_id") ?: "")
            setGender(bundle?.getString("extra_gender") ?: "")
            setTopicId(bundle?.getString("mTopicId") ?: "")
        }
        currentData = record
    }

    fun getData() {
        (view as? RecordSelectView)?.let { v ->
            v.showTitle(currentData?.getLabel() ?: "", currentData?.getTopicId() ?: "")
        }
        launch {
            try {
                val cached = currentData?.getCachedChildren()
                val selectView = view as? RecordSelectView ?: return@launch
                // Show what is already available while the full list loads
                if (cached?.isNotEmpty() == true) {
                    selectView.showList(cached)
                }
                selectView.showLoading()
                val list = withContext(Dispatchers.IO) {
                    currentData?.getChildren()
                }
                // An empty or null result keeps any cached list on screen and only clears the
                // loading state.
                if (list == null || list.isEmpty()) {
                    selectView.hideLoading()
                    return@launch
                }
                selectView.showList(list)
                selectView.hideLoading()
                val cur = withContext(Dispatchers.IO) {
                    currentData?.getDefault()
                }
                cur ?: return@launch
                // indexOf returns -1 when the default is not in the loaded list; updateItem
                // receives that as is.
                selectView.updateItem(cur, list.indexOf(cur))
            } catch (e: Exception) {
                (view as? RecordSelectView)?.hideLoading()
            }
        }
    }

    fun getTypeCount(): Int {
        // Falls back to 1 when no record was initialised.
        return currentData?.count() ?: 1
    }

}
