package com.filter.camera.lite.json.parse.impl

import android.content.Context
import com.filter.camera.lite.json.parse.cache.CategoryStore
import com.filter.camera.lite.json.parse.model.Category
import org.json.JSONException
import org.json.JSONObject

class DefaultCategoryListParser(val context: Context) : com.filter.camera.lite.json.parse.api.CategoryListParser {

    @Throws(JSONException::class)
    override fun parseList(json: JSONObject, needSave: Boolean): List<Category> {
        val jsonArr = json.optJSONArray("data")
        
        // A missing "data" array yields an empty list and nothing is saved, even when needSave is
        // true.
        val list = if (jsonArr == null) {
            ArrayList()
        } else {
            ArrayList<Category>().apply {
                for (i in 0 until jsonArr.length()) {
                    // Each array element must be a JSONObject, or the cast throws
                    // ClassCastException; children are parsed recursively the same way.
                    add(parseItem(jsonArr[i] as JSONObject))
                }
            }.also { if (needSave) saveCategories(it) }
        }
        
        return list
    }

    @Throws(JSONException::class)
    fun parseItem(json: JSONObject): Category {
        val classifyId = json.optInt("classifyId")
        val classifyName = json.optString("classifyName")
        
        // 子列表处理
        val subList = json.optJSONArray("list")
        val subListResult = ArrayList<Category>()
        
        subList?.let {
            for (i in 0 until it.length()) {
                val subItem = it[i] as JSONObject
                // category 900000 leaves out its child 9007
                if (classifyId != 900000 || subItem.optInt("classifyId") != 9007) {
                    subListResult.add(parseItem(subItem))
                }
            }
        }

        return Category(classifyId, classifyName, subListResult)
    }

    fun saveCategories(list: ArrayList<Category>) {
        for (item in list) {
            val id = item.classifyId
            val name = item.classifyName
            
            // Each top-level category's name is stored with a fixed 0, then its parsed children;
            // nested children are not saved separately.
            CategoryStore.saveName(
                context, id, name, 0
            )
            
            CategoryStore.saveChildren(
                context, id, item.list
            )
        }
    }
}
