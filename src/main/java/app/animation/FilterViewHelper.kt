/*
 * Flattens cached filters into one list split into named sections and tracks which filter is
 * selected, for a paged filter source. buildSections fills the category names, the flat filter
 * list and a map from section index to an inclusive start and end position, and the section and
 * selection lookups read what the last build left. loadData fills the shared groupedData on a
 * coroutine, and which branch buildSections takes depends on whether that map is empty when it
 * runs. applyFilter starts a download through FilterCache and passes progress, success and failure
 * to a listener by updating the cached item.
 */
package app.animation

import android.Manifest
import android.app.Activity
import android.content.Context
import app.camera.core.module.filter.panel.FilterPanelDownloadListener
import app.download.engine.DownloadTask
import app.filter.cache.FilterDownloadCallback
import app.preview.ui.FilterPagerSource
import app.filter.cache.FilterItem
import app.filter.cache.FilterCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.io.File
import java.nio.charset.StandardCharsets
import org.json.JSONObject

class FilterViewHelper : FilterPagerSource {

    /**
     * Set true by the grouped branch of buildSections and never cleared here, after which
     * hasGroupedData always returns false.
     */
    private var hasOriginal = false
    private val categories: MutableList<String> = ArrayList()
    private val filters: MutableList<FilterItem> = ArrayList()
    /**
     * Keys are section indexes 0, 1, 2 in the order categories are added, and values are the
     * inclusive first and last positions in filters.
     */
    private val sectionRanges: MutableMap<Int, Pair<Int, Int>> = LinkedHashMap()
    /**
     * -1 means no pending filter; otherwise buildSections moves selectedIndex to the first filter
     * with this id.
     */
    private var pendingFilterId: Int = -1
    /**
     * stopLoading sets this to null and nothing recreates it, so any later loadData launches
     * nothing.
     */
    private var scope: CoroutineScope? = MainScope()
    private var selectedIndex: Int = -1

    fun hasGroupedData(): Boolean {
        return !hasOriginal && !groupedData.isNullOrEmpty()
    }

    fun isEmptyData(): Boolean {
        return categories.isEmpty() || filters.isEmpty()
    }

    fun buildSections() {
        val grouped = FilterCache.getGroupedFilters()

        categories.clear()
        filters.clear()
        sectionRanges.clear()

        // With no grouped data, "Original" holds all cached filters and stays first because
        // mutableMapOf keeps insertion order; a group also named "Original" replaces its list but
        // keeps that first slot. Empty lists get no section, so section keys stay consecutive.
        if (groupedData.isNullOrEmpty()) {
            val merged = mutableMapOf("Original" to FilterCache.getAllFilters().filterNotNull())
            for ((name, list) in grouped) {
                merged[name] = list
            }
            for ((name, list) in merged) {
                if (list.isNotEmpty()) {
                    val start = filters.size
                    // The end is inclusive: with 5 filters already placed and a list of 3, the
                    // range is 5 to 7.
                    val end = filters.size + list.size - 1
                    sectionRanges[categories.size] = Pair(start, end)
                    categories.add(name)
                    filters.addAll(list)
                }
            }
        } else {
            hasOriginal = true
            // This section is recorded with an inclusive range before the filters are added, so
            // its range covers every filter in it.
            val originals = FilterCache.getAllFilters().filterNotNull()
            // With no originals the end is one below the start, so no position falls in this
            // section, though its name is still added.
            sectionRanges[categories.size] = Pair(filters.size, filters.size + originals.size - 1)
            categories.add("Original")
            filters.addAll(originals)
            val entries = FilterCache.getGroupEntries()
            for ((_, group2) in entries) {
                val oldList = grouped[group2.categoryName()] ?: ArrayList()
                val newList = groupedData?.get(group2.categoryName()) ?: ArrayList()
                val total = oldList.size + newList.size
                if (total > 0) {
                    val start = filters.size
                    // Old and new lists share one section with old filters first: start 10 with 3
                    // old and 2 new gives 10 to 14.
                    val end = start + oldList.size - 1 + newList.size
                    sectionRanges[categories.size] = Pair(start, end)
                    categories.add(group2.categoryName())
                    if (oldList.isNotEmpty()) {
                        filters.addAll(oldList)
                    }
                    if (newList.isNotEmpty()) {
                        filters.addAll(newList)
                    }
                }
            }
        }
        // When no filter has the pending id, selectedIndex keeps its previous value.
        if (pendingFilterId > -1 && filters.size > 0) {
            for ((index, filter) in filters.withIndex()) {
                if (filter.id == pendingFilterId) {
                    selectedIndex = index
                    break
                }
            }
        }
    }

    /**
     * Returns the live list, so changes made by callers show up here until the next build clears
     * it.
     */
    fun getFilters(): MutableList<FilterItem> = filters

    override fun getItemCount(): Int = filters.size

    /**
     * position is a section index, not a filter position; an unknown section gives -1.
     */
    fun getSectionStart(position: Int): Int {
        val pair = sectionRanges[position] ?: return -1
        return pair.first
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun stopLoading() {
        scope?.cancel()
        scope = null
    }

    fun getCategories(): List<String> = categories

    /**
     * The ranges built here don't overlap, so at most one key matches; a position outside every
     * section gives -1.
     */
    fun getSectionForPosition(globalPosition: Int): Int {
        var lastKey = -1
        for ((key, range) in sectionRanges) {
            if (range.first <= globalPosition && range.second >= globalPosition) {
                lastKey = key
            }
        }
        return lastKey
    }

    fun getSafeSelectedIndex(): Int {
        // Any negative index, including the initial -1, is reported as 1.
        return if (selectedIndex < 0) 1 else selectedIndex
    }

    fun loadData() {
        // groupedData is set at once from getEmptyGroups; the coroutine replaces it with the
        // setLoadIndex result only when that first value was null or empty, and otherwise runs
        // setLoadIndex and drops its result. Any exception is ignored and leaves groupedData as it
        // was.
        groupedData = FilterCache.getEmptyGroups()
        scope?.launch(Dispatchers.Main) {
            try {
                val empty = groupedData.isNullOrEmpty()
                if (empty) {
                    groupedData = withContext(Dispatchers.IO) {
                        FilterCache.setLoadIndex(16)
                    }
                } else {
                    withContext(Dispatchers.IO) {
                        FilterCache.setLoadIndex(16)
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun getItem(position: Int): FilterItem? {
        return filters.getOrNull(position)
    }


    /**
     * A context that is not an Activity returns without calling the listener. Without storage
     * write permission the item gets state 4 and is reported done at once; otherwise FilterCache
     * marks it loading and runs the download with the callback below.
     */
    fun applyFilter(context: Context, f: FilterItem, listener: FilterPanelDownloadListener?) {
        if (context !is Activity) return

        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val permissionCheck = ContextCompat.checkSelfPermission(context, permission)
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            f.state = 4
            listener?.onFilterDone(f)
            return
        }

        FilterCache.markLoading(f)
        val task: FilterDownloadCallback = object : FilterDownloadCallback() {
            override fun onFailure(task: DownloadTask) {
                // Each callback looks the item up again in FilterCache by the callback's filter id
                // rather than using f, so on failure or release the listener may receive null.
                val listFilter = FilterCache.getItem(getFilterId())
                listener?.onFilterDone(listFilter)
            }

            // The percent from the download is stored as progress unchanged.
            override fun onProgress(percent: Int) {
                val listFilter = FilterCache.getItem(getFilterId())
                if (listFilter != null) {
                    val l: FilterPanelDownloadListener? = listener
                    listFilter.loading = true
                    listFilter.progress = percent
                    listFilter.state = 1
                    l?.onFilterChanged(listFilter)
                }
            }

            override fun release() {
                val listFilter = FilterCache.getItem(getFilterId())
                listener?.onFilterDone(listFilter)
            }

            override fun onStart(task: DownloadTask) {
                setStartTime(System.currentTimeMillis())
                val listFilter = FilterCache.getItem(getFilterId())
                if (listFilter != null) {
                    listFilter.loading = true
                    listFilter.progress = 0
                    listFilter.state = 1
                    listener?.onFilterChanged(listFilter)
                }
            }

            override fun onFilesReady(
                configFile: File,
                filterFile: File
            ) {
                val listFilter = FilterCache.getItem(getFilterId())
                if (listFilter != null) {
                    try {
                        listFilter.loading = false
                        FilterCache.ensureLoaded(getFilterId())
                        if (configFile.exists() && filterFile.exists()) {
                            val content = configFile.readText(StandardCharsets.UTF_8)
                            val root = JSONObject(content)

                            // optInt gives 0 when the key is missing, so configs without a
                            // protocol pass this check.
                            val protocol = root.optInt("protocol")
                            // Configs with a protocol above 2 are treated as failed through
                            // release, and no path or state is set.
                            if (protocol > 2) {
                                release()
                                return
                            }
                            listFilter.loading = false
                            listFilter.progress = 100
                            // A missing type becomes 0.
                            listFilter.type = root.optInt("type")
                            // The 0.75 default stays when percent is missing or not an integer,
                            // since getInt throws and the error is ignored. Values from 0 to 100
                            // are scaled, so 40 gives 0.4, while 150 or -5 fall back to 75 and
                            // give 0.75.
                            listFilter.percent = 0.75f
                            try {
                                val p = root.getInt("percent")
                                listFilter.percent = (if ((p < 0 || p > 100)) 75 else p) / 100.00f
                            } catch (ignored: Exception) {
                            }
                            listFilter.path = filterFile.absolutePath
                            // State 2 together with the filter file path marks success, and the
                            // listener sees it through onFilterChanged.
                            listFilter.state = 2
                            listener?.onFilterChanged(listFilter)
                        } else {
                            release()
                        }
                    } catch (ignored: Exception) {
                        // Any error while reading or parsing the config is reported through
                        // release, which reports the failure.
                        release()
                    }
                } else {
                    release()
                }
            }

        }
        task.setSticker(f)


        FilterCache.applyFilter(context, f, task)
    }

    /**
     * progress is a percentage: 40 sets percent to 0.4 on the selected filter and on the first
     * filter with pendingFilterId in the groupedData list named by categories[pendingIndex]. An
     * out-of-range pendingIndex stops after the selected filter.
     */
    fun setSelectedProgress(progress: Float, pendingIndex: Int) {
        val filter = getSelectedItem()
        if (filter !== null) {
            filter.percent = (progress) / 100.00f
        }
        val categoryName = categories.getOrNull(pendingIndex) ?: return
        val list = groupedData?.get(categoryName) ?: emptyList()
        for (f in list) {
            if (f.id == pendingFilterId) {
                f.percent = (progress) / 100.00f
                break
            }
        }
    }

    /**
     * True only when selectedIndex lies inside the range stored for sectionIndex; a negative
     * selection or an empty range never matches.
     */
    fun isSelectedIn(sectionIndex: Int): Boolean {
        var isFound = false
        for (key in sectionRanges.keys) {
            val range = sectionRanges[key]
            if (range != null && selectedIndex >= range.first && selectedIndex <= range.second) {
                if (sectionIndex == key) {
                    isFound = true
                    break
                }
            }
        }
        return isFound;
    }

    /**
     * Returns the position of the first filter with the same id, or -1, and changes no state.
     */
    fun setFilterPosition(pendingFilter: FilterItem): Int {
        if (filters.size > 0) {
            for ((index, filter) in filters.withIndex()) {
                if (filter.id == pendingFilter.id) {
                    return index
                }
            }
        }
        return -1
    }

    fun setPendingFilterId(pendingFilterId: Int) {
        this.pendingFilterId = pendingFilterId
    }

    fun getSelectedItem(): FilterItem? {
        return filters.getOrNull(selectedIndex)
    }

    companion object {
        /**
         * Held in the companion object, so every instance shares it, and loadData on one instance
         * changes what buildSections and hasGroupedData see on all of them.
         */
        private var groupedData: Map<String, List<FilterItem>>? = null
    }
}
