package app.ads.camera.module.analytics

import app.ads.camera.module.bridge.EventTrackerKt

// The saved page's events, handed on to the app's event bridge (EventTrackerKt).

fun logDetailMinimal(tag: String, label: String? = null, title: String? = null, contentId: String? = null,
                     sourceType: String? = null, duration: Long? = null) {
    EventTrackerKt.logNamedEventTimed(tag, label, title, contentId, sourceType, null, duration, null)
}

fun logEventDetailed(name: String, contentId: String?, fileType: String?, categoryId: String?, tag: String,
                     path: String?, noWatermark: String?, action: String, appName: String?, extra: String?) {
    EventTrackerKt.logNamedEventTimed(name, tag, action, contentId, categoryId, appName, null, fileType)
}

fun logNamedCardBasic(name: String, entrance: String? = null, sourceTag: String? = null) {
    EventTrackerKt.logEventWithText(name, sourceTag, entrance, "click", null)
}

fun logPositionBasic(name: String, sourceTag: String? = null) {
    EventTrackerKt.logPositionMinimal(name, sourceTag, null)
}

fun logPositionFull(tag: String, label: String? = null, event: String? = null, channel: String? = null,
                    sourceType: String? = null, contentId: String? = null, paidStatus: String? = null,
                    appName: String? = null) {
    EventTrackerKt.logNamedEventTimed(tag, label, event, channel, sourceType, paidStatus, null, appName)
}
