/*
 * Keeps only the records whose id has a group in the material set loaded for the given path. Each
 * kept record's items are replaced by that group's resources, converted to records. Resources are
 * ordered by gender: 0 first, then any value other than 0 or 1, then 1.
 */
package photo.watermark

import app.spiral.cache.ResourceConstants
import app.spiral.cache.ResourceItem
import app.spiral.cache.SpiralDataManager
import photo.watermark.magic.module.feature.function.record.RecordItem

/**
 * 素材筛选
 */
class MaterialFilter : ShareTarget {
    override fun filter(source: String?, path: String?, data: List<RecordItem>): List<RecordItem> {
        // A null path returns an empty list without touching the data manager.
        if (path == null) return emptyList()

        SpiralDataManager.prepare(path)
        val materials =
            SpiralDataManager.loadGroups(ResourceConstants.MATERIAL_MAGIC) // 此处获取的集合是：[id, List<ResourceItem>]
        if (materials.isEmpty()) return emptyList()

        // stays the shared empty list until the first record matches
        var implList: List<RecordItem> = emptyList()
        data.forEach {
            var matched = false
            if (materials.keys.contains(it.id)) {
                val noneImpl = mutableListOf<RecordItem>()
                val maleImpl = mutableListOf<RecordItem>()
                val femaleImpl = mutableListOf<RecordItem>()
                materials[it.id]?.forEach { item ->
                    when (item.gender) {
                        0 -> femaleImpl.add(item.toRecordItem())
                        1 -> maleImpl.add(item.toRecordItem())
                        else -> noneImpl.add(item.toRecordItem())
                    }
                }
                // For example, genders [1, 0, 2] produce items ordered as the 0, 2 and 1
                // resources.
                val children = mutableListOf<RecordItem>().also { list ->
                    if (femaleImpl.isNotEmpty()) list.addAll(femaleImpl)
                    if (noneImpl.isNotEmpty()) list.addAll(noneImpl)
                    if (maleImpl.isNotEmpty()) list.addAll(maleImpl)
                }
                // A record whose group is empty is dropped, and its items stay unchanged.
                if (children.isNotEmpty()) {
                    it.items = children
                    matched = true
                }
            }
            if (matched) {
                // Replaces the shared empty list on the first match so the cast below always gets
                // a mutable list.
                if (implList.isEmpty()) implList = ArrayList()
                (implList as MutableList<RecordItem>).add(it)
            }
        }
        return implList
    }

    fun ResourceItem.toRecordItem() =
        RecordItem(id, name, filePath, null, iconUrl, null, null, null)
}
