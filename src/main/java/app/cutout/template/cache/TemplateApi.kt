package app.cutout.template.cache

import app.camera.core.feature.material.data.remote.model.TemplateItem
import app.codec.ApiClient
import app.common.base.util.home.tab.count.ChangesCountStore
import app.cache.storage.TemplateCache
import app.config2.HostConfig
import app.photo.edit.free.category.model.Item
import org.json.JSONObject
import app.codec.PagedListResponse
import app.category.face.data.group.TemplateGroup
import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2 as StickerItem

/**
 * The template server's list of templates, read from a cursor: each answer carries the cursor of
 * the next part ("timestamp"; 0 reads from the start).
 */
object TemplateApi {
    const val PATH = "cut/v3/template/list"
    const val PAGE_SIZE = 20

    /** The templates after the cursor as one group of the preloader's items (runs off the main thread). */
    fun loadTemplates(timestamp: String): PagedListResponse<TemplateGroup> {
        return ApiClient.request(HostConfig.getTemplateHost() + PATH, { params ->
            params.put("timestamp", timestamp.toLongOrNull() ?: 0L)
            params.put("size", PAGE_SIZE)
            Unit
        }, { data ->
            val array = (data as? JSONObject)?.optJSONArray("list")
            val group = TemplateGroup()
            if (array != null) {
                for (i in 0 until array.length()) {
                    array.optJSONObject(i)?.let { group.items.add(StickerItem(it, 0, null)) }
                }
            }
            PagedListResponse<TemplateGroup>().apply { setData(listOf(group)) }
        })
    }

    /** One answer: the templates after the cursor, the next cursor and whether more follow. */
    class Result(private val list: List<TemplateItem>?, private val next: Long, private val more: Boolean) {
        fun isSuccess(): Boolean = list != null

        fun items(): List<TemplateItem> = list ?: emptyList()

        fun timestamp(): Long = next

        fun hasMore(): Boolean = more

        /** Whether the server answered, as the template head list reads it. */
        @get:JvmName("succeeded")
        val isSuccess: Boolean get() = list != null

        /** The templates as the template head list shows them. */
        val data: List<app.ads.camera.module.feed.bean.data.template.HeadTemplateItem>
            get() = items().map { app.ads.camera.module.feed.bean.data.template.HeadTemplateItem(it) }
    }

    /** Runs on the calling thread (not the main thread); throws ApiException when the server refuses. */
    @JvmStatic
    @JvmOverloads
    fun fetchTemplates(timestamp: Long, categoryId: Int = 0): Result {
        return ApiClient.request(HostConfig.getTemplateHost() + PATH, { params ->
            params.put("timestamp", timestamp)
            params.put("size", PAGE_SIZE)
            if (categoryId != 0) params.put("categoryId", categoryId)
            Unit
        }, { data ->
            val json = data as? JSONObject
            val array = json?.optJSONArray("list")
            val items = array?.let { (0 until it.length()).mapNotNull { i -> it.optJSONObject(i)?.let(TemplateItem::fromJson) } }
            Result(items, json?.optLong("timestamp", timestamp) ?: timestamp, json?.optBoolean("hasMore") ?: false)
        })
    }

    /** The user's own templates ("mine") as read last; clearCache drops them. */
    @Volatile
    private var mine: List<Item>? = null

    /** The templates the user saved (TemplateCache), read once until clearCache. */
    @JvmStatic
    fun fetchList(): List<Item> {
        mine?.let { return it }
        val list = (TemplateCache.INSTANCE.loadTemplates() ?: emptyList()).map { bean ->
            Item().apply {
                id = bean.id
                thumb = bean.previewPath
                localPath = bean.previewPath
            }
        }
        mine = list
        return list
    }

    @JvmStatic
    fun clearCache() {
        mine = null
    }

    /** The user's saved template of id [key], or null. */
    @JvmStatic
    fun fetchTemplate(key: String): Item? = fetchList().firstOrNull { it.id == key }

    /**
     * The template list's groups: every template of the list, read part by part, grouped by its
     * category (the group's tag and emotion id). The current template's id does not change them.
     */
    @JvmStatic
    fun fetchTemplates(currentTemplateId: String): app.codec.PagedListResponse<app.group.model.TemplateGroup> {
        val groups = LinkedHashMap<Int, app.group.model.TemplateGroup>()
        var cursor = 0L
        do {
            val part = fetchTemplates(cursor)
            for (item in part.items()) {
                val group = groups.getOrPut(item.categoryId) { app.group.model.TemplateGroup(item.categoryName, item.categoryId.toLong()) }
                group.templates.add(app.config.loader.model.TemplateListItem(item.id.toString(), item.title, item.cover, item.type ?: 0).apply {
                    downloadUrl = item.templateUrl
                    md5 = item.fileMd5
                })
            }
            val more = part.hasMore() && part.timestamp() != cursor
            cursor = part.timestamp()
        } while (more)
        val result = app.codec.PagedListResponse<app.group.model.TemplateGroup>()
        result.data = ArrayList(groups.values)
        return result
    }

    /** The template home's reader of the unread count, and the template preloader's (PrefsHelper) list. */
    @JvmField
    val instance = HomeChanges

    /** The home's unread count: the sum of the tags' counts. */
    object HomeChanges {
        fun loadTemplates(timestamp: String): PagedListResponse<TemplateGroup> = TemplateApi.loadTemplates(timestamp)

        fun getChangesCount(): Int {
            val counts = TemplateApi.getChangesCount()
            var sum = 0
            for (i in 0 until counts.size()) sum += counts.valueAt(i)
            return sum
        }
    }

    /** The home tags' unread counts, as the home header saved them. */
    @JvmStatic
    fun getChangesCount(): android.util.SparseIntArray = ChangesCountStore.INSTANCE.load()
}
