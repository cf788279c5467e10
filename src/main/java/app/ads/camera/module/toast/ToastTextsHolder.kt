package app.ads.camera.module.toast

/** The toast texts' holder; a cloud update marks the time they were last refreshed. */
class ToastTextsHolder {
    @Volatile
    var lastRefresh = 0L
        private set

    fun refresh() {
        lastRefresh = System.currentTimeMillis()
    }

    companion object {
        private val instance = ToastTextsHolder()

        @JvmStatic
        fun get(): ToastTextsHolder = instance
    }
}
