package app.widget

import ad.flow.nativead.NativeAdController
import ad.flow.nativead.sdk.core.bean.AdItem

/**
 * Ignores every ad shown and inserted, so page state never changes with ads.
 */
internal class EmptyPageListener : NativeAdController.AdPositionListener {
    override fun onAdInserted(position: Int, ad: AdItem, remote: Boolean) {}
    override fun onAdShown(position: Int, ad: AdItem) {}
}
