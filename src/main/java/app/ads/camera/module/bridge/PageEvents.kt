package app.ads.camera.module.bridge

/** Show and click events of a page, each with an optional source, category and the action taken. */
object PageEvents {
    @JvmStatic
    fun logShow(name: String, fromSource: String? = null, category: String? = null, action: String? = null) {
        EventTrackerKt.logEventWithText(name, fromSource, category, "show", action)
    }

    @JvmStatic
    fun logClick(name: String, fromSource: String? = null, category: String? = null, action: String? = null) {
        EventTrackerKt.logEventWithText(name, fromSource, category, "click", action)
    }
}
