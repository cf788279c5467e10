package app.json.parse.impl

import android.content.Context
import com.app.json.parse.feed.handler.api.JsonListParser as JsonParser
import app.json.parse.model.Classify
import app.category.room.dao.SolidMaterial
import org.json.JSONArray
import org.json.JSONObject

/**
 * 对分类json 数据进行解析，并按需保存
 */
class ClassifyJsonParser(context: Context) : JsonParser {

    val context: Context

    init {
        this.context = context
        // Constructed only for its side effects; the instance is not kept.
        ClassifyLoader(context)
    }

    /**
     * 解析三级分类数据，只返回第三级分类
     *
     * @param jsonObject JSONObject
     * @param save Boolean
     * @return List<Classify>
     */
    override fun parse(jsonObject: JSONObject, save: Boolean): List<Classify> {
        // A missing or non-array "data" yields an empty list rather than an error.
        val data: JSONArray? = jsonObject.optJSONArray("data")
        val classifyList = ArrayList<Classify>()
        if (null != data && data.length() > 0) {
            for (i in 0 until data.length()) {
                // Each entry must be an object; any other element type throws ClassCastException.
                val one = data[i] as JSONObject
                val oneClassifyId = one.optInt("classifyId")
                val classifyOneName = one.optString("classifyName")
                val twoGroup = one.optJSONArray("list")
                if (save) {
                    // Parents are saved before their children, so a child's parent id is already
                    // stored. Level one uses parent id 0.
                    SolidMaterial.save(context, oneClassifyId, classifyOneName, 0)
                }
                if (null != twoGroup && twoGroup.length() > 0) {
                    for (j in 0 until twoGroup.length()) {
                        val two = twoGroup[j] as JSONObject
                        val twoClassifyId = two.optInt("classifyId")
                        val classifyTwoName = two.optString("classifyName")
                        val threeGroup = two.optJSONArray("list")
                        if (save) {
                            SolidMaterial.save(context, twoClassifyId, classifyTwoName, oneClassifyId)
                        }
                        if (null != threeGroup && threeGroup.length() > 0) {
                            for (k in 0 until threeGroup.length()) {
                                val three = threeGroup[k] as JSONObject
                                val threeClassifyId = three.optInt("classifyId")
                                val classifyThreeName = three.optString("classifyName")
                                if (save) {
                                    SolidMaterial.save(context, threeClassifyId, classifyThreeName, twoClassifyId)
                                }
                                // Only third-level entries are returned, each with an empty child
                                // list; first- and second-level nodes are saved but never
                                // returned.
                                val classify = Classify(threeClassifyId, classifyThreeName, ArrayList<Classify>())
                                classifyList.add(classify)
                            }
                        }
                    }
                }
            }
        }
        return classifyList
    }
}
