package app.ads.camera.module.bridge

/** Kotlin form of [EventTrackerKt.logEventFull] for the wallpaper pages' fields. */
fun logEvent(
    name: String,
    fromSource: String? = null,
    variant: String? = null,
    content_cat: String? = null,
    entrance_source: String? = null
) {
    EventTrackerKt.logEventFull(
        name, fromSource ?: entrance_source, content_cat, variant, null, null, null, null, null,
        null, null, null, null, null, null, null, null
    )
}

/** Kotlin form of [EventTrackerKt.logEventFull] for the album pages' fields: the page, the event and the clicked key. */
fun logEvent(name: String, page: String?, event: String?, clickkey: Int) {
    EventTrackerKt.logEventFull(
        name, page, event, clickkey.toString(), null, null, null, null, null,
        null, null, null, null, null, null, null, null
    )
}
