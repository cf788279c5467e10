package com.filter.camera.lite.home.template.data

import app.banner.model.TagInfo
import app.cache.util.AppFacade
import app.codec.ApiClient
import app.config2.HostConfig
import com.filter.camera.lite.codec.ServerListResult
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The template tags of the home: read from the template server, the last answer kept in a file
 * so that the home still has them offline. Runs on the calling thread (not the main thread).
 */
object TemplateRepository {
    const val PATH = "cut/v3/template/tags"
    private const val CACHE_FILE = "template_tags.json"

    private fun cacheFile(): File = File(AppFacade.getContext().filesDir, CACHE_FILE)

    /** Reads the tags again and keeps them; throws ApiException when the server refuses. */
    @JvmStatic
    fun updateTags() {
        loadTagList()
    }

    /** The server's tags (kept for loadTagCache); throws ApiException when the server refuses. */
    @JvmStatic
    fun loadTagList(): ServerListResult<TagInfo> {
        val array = ApiClient.request(HostConfig.getTemplateHost() + PATH, null) { data ->
            (data as? JSONObject)?.optJSONArray("list") ?: JSONArray()
        }
        cacheFile().writeText(array.toString())
        return ServerListResult(parse(array))
    }

    /** The tags of the last answer; none when there is no readable one. */
    @JvmStatic
    fun loadTagCache(): ServerListResult<TagInfo> {
        val file = cacheFile()
        val tags = if (file.exists()) runCatching { parse(JSONArray(file.readText())) }.getOrNull() else null
        return ServerListResult(tags ?: emptyList())
    }

    private fun parse(array: JSONArray): List<TagInfo> = (0 until array.length()).mapNotNull { i ->
        array.optJSONObject(i)?.let { TagInfo(it.optInt("tagId"), it.optString("tagName"), 0, false) }
    }
}
