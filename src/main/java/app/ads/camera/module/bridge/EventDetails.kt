package app.ads.camera.module.bridge

/**
 * Kotlin form of [EventTrackerKt.logEventFull]: the positional slots follow logEventFull, and the
 * named slots that pages use for their own fields fill the matching bundle entries of it.
 */
fun logEventDetailed(
    name: String?,
    fromSource: String? = null,
    category: String? = null,
    type: String? = null,
    text: String? = null,
    url: String? = null,
    style: String? = null,
    animation: String? = null,
    id: String? = null,
    flag: String? = null,
    container: String? = null,
    packageName: String? = null,
    weight: Int? = null,
    description: String? = null,
    label: String? = null,
    resultCode: String? = null,
    source: String? = null,
    filter: String? = null,
    module: String? = null,
    att2: String? = null,
    float2: String? = null,
    float6: String? = null,
    float8: String? = null,
    sidebar_slide: String? = null,
    errorCode: String? = null,
    content_cat: String? = null,
    extra1: String? = null
) {
    EventTrackerKt.logEventFull(
        name,
        fromSource ?: float8,
        category ?: module ?: sidebar_slide ?: content_cat,
        type ?: att2,
        text ?: float2 ?: extra1,
        url,
        style ?: filter ?: float6,
        animation,
        id,
        flag,
        container,
        packageName,
        weight,
        description,
        label,
        resultCode ?: errorCode,
        source
    )
}
