package app.json.parse.material.model

import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind as Layer

/**
 * A store material as the material list's JSON gives it: ids and its category, its texts and
 * pictures, whether it is bought (and where its local copy is), its sticker layer and its price.
 */
data class Material(
    val materialId: String,
    val classifyId: Int,
    val classifyName: String,
    val materialTypeId: Int,
    val author: String,
    val title: String,
    val des: String,
    val origin: String,
    val preview: String,
    val purchased: Boolean,
    val url: String,
    val layer: Layer,
    val price: Int,
    val templateType: Int,
    val originUrl: String
)
