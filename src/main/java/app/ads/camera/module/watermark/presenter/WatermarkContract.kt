package app.ads.camera.module.watermark.presenter

/** The saved page's presenter as its share list asks it: the text to share and the share reports. */
interface WatermarkContract {
    fun getShareText(isExpired: Boolean = false): String

    fun shareTo(category: String, packageName: String?)
}
