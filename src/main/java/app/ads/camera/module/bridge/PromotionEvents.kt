package app.ads.camera.module.bridge

/** Kotlin form of [EventTrackerKt.logEventWithText] for the promotions' fields. */
fun trackEvent(name: String, extra1: String? = null, extra3: String? = null, src: String? = null) {
    EventTrackerKt.logEventWithText(name, src, extra3, null, extra1)
}
