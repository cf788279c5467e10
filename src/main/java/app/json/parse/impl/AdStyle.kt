/*
 * Builds a list of Material objects from a JSON response. parse walks data.dataList and hands each
 * entry to parseMaterial. That method reads the entry's fields and takes a category id and name
 * out of comma-separated strings. It picks a layer from stickerType, or uses the cutout foreground
 * when isCutout is set. It then looks the id up in SolidCategoryRepository to set the purchase
 * state, local url and price.
 */
package app.json.parse.impl

import android.content.Context
import app.category.room.dao.SolidCategoryRepository
import com.app.json.parse.feed.handler.api.JsonListParser as JsonParser
import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind as Layer
import app.json.parse.material.model.Material
import org.json.JSONObject

class AdStyle(val context: Context, private val isCutout: Boolean) : JsonParser {

    override fun parse(jsonObject: JSONObject, save: Boolean): List<Material> {
        val materials = ArrayList<Material>()

        val data = jsonObject.optJSONObject("data")
        // If data or dataList is missing, the result is an empty list.
        if (data != null) {
            val dataList = data.optJSONArray("dataList")
            if (dataList != null) {
                for (i in 0 until dataList.length()) {
                    // The cast throws ClassCastException when an entry is not a JSON object, and
                    // that aborts the whole parse.
                    val materialJson = dataList[i] as JSONObject

                    val material = parseMaterial(materialJson)
                    materials.add(material)
                }
            }
        }

        return materials
    }

    // 三项及以上时取第二项，否则取第一项
    fun parseClassifyName(threeClassifyName: String): String {
        // A string with no comma splits into one element, so "a" gives "a", "a,b" gives "a" and
        // "a,b,c" gives "b".
        val split = threeClassifyName.split(",")
        return if (split.size >= 3) {
            split[1]
        } else {
            split[0]
        }
    }

    /**
     * Uses the same position rule as parseClassifyName, so "5,12,30" gives 12 and "7" gives 7;
     * toInt throws NumberFormatException when the chosen part is not numeric.
     */
    fun parseClassifyId(classifyId: String): Int {
        val split = classifyId.split(",")
        return if (split.size >= 3) {
            split[1].toInt()
        } else {
            split[0].toInt()
        }
    }

    fun parseMaterial(jsonObject: JSONObject): Material {
        val materialId = jsonObject.optInt("materialId").toString()
        val preview = jsonObject.optString("preview")
        val origin = jsonObject.optString("origin")
        val materialTypeId = jsonObject.optInt("materialTypeId")
        val title = jsonObject.optString("title")
        val des = jsonObject.optString("des")
        val author = jsonObject.optString("author")
        val stickerType = jsonObject.optInt("stickerType")
        val classifyList = jsonObject.optString("classifyList")
        val classifyId = parseClassifyId(classifyList)
        val threeClassifyName = jsonObject.optString("threeClassifyName")
        val classifyName = parseClassifyName(threeClassifyName)
        var price = jsonObject.optInt("price")
        val templateType = jsonObject.optInt("templateType")
        val originUrl = jsonObject.optString("originUrl")

        // stickerType 1 maps to MUSCLE, 2 to STATUS, and any other value keeps NORMAL.
        var layer = Layer.NORMAL
        when (stickerType) {
            1 -> {
                layer = Layer.MUSCLE
            }
            2 -> {
                layer = Layer.STATUS
            }
        }

        // When isCutout is set, it overrides the stickerType choice for every material this parser
        // builds.
        if (isCutout) {
            layer = Layer.CUTOUT_FOREGROUND
        }

        // A null result leaves purchased false, url empty and the price as read from the JSON.
        val queryMaterial = SolidCategoryRepository.queryMaterial(context, materialId)
        var purchased = false
        var url: String = ""
        // 有本地地址视为已购买；否则免费素材价格置 0
        if (queryMaterial != null) {
            if (!queryMaterial.url.isNullOrBlank()) {
                url = queryMaterial.url ?: ""
                purchased = true
            } else if (queryMaterial.isFree) {
                price = 0
            }
        }

        // The arguments are positional, so their order must match Material's constructor.
        return Material(
            materialId,
            classifyId,
            classifyName,
            materialTypeId,
            author,
            title,
            des,
            origin,
            preview,
            purchased,
            url,
            layer,
            price,
            templateType,
            originUrl
        )
    }

}
