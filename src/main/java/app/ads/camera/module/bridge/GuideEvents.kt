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
