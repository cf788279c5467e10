package app.ads.camera.module.json.parse.impl

import android.content.Context
import android.text.TextUtils

import org.json.JSONObject

import app.ads.camera.module.json.parse.api.CategoryJsonParser
import app.ads.camera.module.json.parse.entity.model.Category
import app.json.parse.material.model.Material
import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind as StickerType
import app.category.room.dao.SolidCategoryRepository

/**
 * Turns the server's category JSON into Category and Material models; the type given here is the
 * key under which parsed categories are cached.
 */
class CategoryJsonParserImpl(
    val context: Context,
    private val type: Int
) : CategoryJsonParser {
    override fun parseCategories(json: JSONObject, needSave: Boolean): MutableList<Category> {
        val result: MutableList<Category> = mutableListOf()
        val data = json.optJSONObject("data")
        if (data != null) {
            val array = data.optJSONArray("dataList")
            if (array != null) {
                val length = array.length()
                if (length > 0) {
                    for (i in 0 until length) {
                        // Each entry is cast straight to JSONObject, so a non-object element in
                        // dataList throws ClassCastException instead of being skipped.
                        val item = array.get(i) as JSONObject
                        val c = parseCategory(item)
                        result.add(c)
                    }
                }
            }
        }
        // A missing data or dataList still saves when needSave is true, so an empty list is
        // written under this type.
        if (needSave) {
            app.ads.camera.module.json.parse.cache.CategoryCache.saveCategories(context, type, result)
        }
        return result
    }

    // With three or more comma-separated entries the second one is used, otherwise the first.
    fun parseClassifyId(v: String): Int {
        val index = 0
        var classifyId = 0
        val array = v.split(",")
        if (array.size >= 3) {
            // toInt throws NumberFormatException on an empty or non-numeric entry; an empty
            // classifyList reaches here as "" and fails.
            classifyId = array[index + 1].toInt()
        } else {
            classifyId = array[index].toInt()
        }
        return classifyId
    }

    // Same entry selection as parseClassifyId.
    fun parseThreeClassifyName(v: String): String {
        val index = 0
        var threeClassifyName = ""
        val array = v.split(",")
        if (array.size >= 3) {
            threeClassifyName = array[index + 1]
        } else {
            threeClassifyName = array[index]
        }
        return threeClassifyName
    }

    fun parseMaterial(json: JSONObject): Material {
        val id = json.optInt("materialId").toString()
        val preview = json.optString("preview")
        val origin = json.optString("origin")
        val materialType = json.optInt("materialTypeId")
        val title = json.optString("title")
        val des = json.optString("des")
        val stickerType = json.optInt("stickerType")
        val author = json.optString("author")
        val classifyList = json.optString("classifyList")
        val classifyId = parseClassifyId(classifyList)
        val threeClassifyName = parseThreeClassifyName(json.optString("threeClassifyName"))
        // A local material marked free overrides this price with 0, but only when it has no unlock
        // text.
        var price = json.optInt("price")
        val templateType = json.optInt("templateType")
        val originUrl = json.optString("originUrl")
        val type: StickerType
        // Unknown or missing stickerType values, including optInt's default 0, map to NORMAL.
        when (stickerType) {
            1 -> type = StickerType.MUSCLE
            2 -> type = StickerType.STATUS
            else -> type = StickerType.NORMAL
        }
        var isLock = false
        var unlockTxt = ""
        // The local record takes precedence over the server: non-blank unlock text locks the
        // material and shows that text.
        val solidMaterial = SolidCategoryRepository.queryMaterial(context, id)
        if (solidMaterial != null) {
            if (!solidMaterial.url.isNullOrBlank()) {
                isLock = true
                unlockTxt = solidMaterial.url ?: ""
            } else if (solidMaterial.isFree) {
                price = 0
            }
        }
        return Material(
            id, classifyId, threeClassifyName, materialType, author, title, des, origin, preview,
            isLock, unlockTxt, type, price, templateType, originUrl
        )
    }

    fun parseCategory(json: JSONObject): Category {
        val classifyId = json.optInt("classifyId")
        val classifyName = json.optString("classifyName")
        val icon = json.optString("icon")
        val bg = json.optString("banner")
        var author = json.optString("author")
        var array = json.optJSONArray("list")
        var materials = mutableListOf<Material>()
        if (array != null) {
            val length = array.length()
            if (length > 0) {
                for (i in 0 until length) {
                    val item = array.get(i) as JSONObject
                    val material = parseMaterial(item)
                    materials.add(material)
                }
            }
        }
        // A category without its own author borrows the first material's author; it stays empty
        // when the list is empty.
        if (TextUtils.isEmpty(author) && !materials.isEmpty()) {
            author = materials[0].author
        }
        return Category(classifyId, classifyName, author, icon, bg, materials)
    }
}
