package app.ads.camera.module.bridge

/** Logs that the guide page [name] was shown. */
fun logDetail(name: String) {
    EventTrackerKt.logPositionNameOnly(name)
}

/**
 * Logs a step of the new-user guide: [level] is the page the user was on and [action] what the
 * user did there.
 */
fun logDetailFull(name: String = "new_user_guide", level: String? = null, action: String? = null) {
    EventTrackerKt.logPositionMinimal(name, level, action)
}

/** Logs that the popup or place [name] was shown. */
fun logPosition(name: String) {
    EventTrackerKt.logPositionNameOnly(name)
}

/** Logs that the guide page [name] was shown. */
fun logGuideShow(name: String) {
    EventTrackerKt.logGuideShow(name, null, null, null)
}

/** Logs a guide event with all the fields of [EventTrackerKt.logEventFull]; [description] says what the user did. */
fun logGuideEvent(
    name: String, fromSource: String?, category: String?, type: String?, text: String?, url: String?,
    style: String?, animation: String?, id: String?, flag: String?, container: String?, packageName: String?,
    weight: Int?, description: String?, label: String?, resultCode: String?, source: String?
) {
    EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, animation, id, flag, container,
        packageName, weight, description, label, resultCode, source)
}

/** Logs the event of this page name with only its [level] and [action]. */
fun String.logDetailMinimal(level: String? = null, action: String? = null) {
    EventTrackerKt.logPositionMinimal(this, level, action)
}
