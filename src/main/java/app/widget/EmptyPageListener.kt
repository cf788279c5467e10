package app.widget

import ad.flow.nativead.NativeAdController
import ad.flow.nativead.sdk.core.bean.AdItem

/**
 * Ignores every ad insert and removal, so page state never changes with ads.
 */
internal class EmptyPageListener : NativeAdController.AdPositionListener {
    override fun onAdAdded(position: Int, ad: AdItem, remote: Boolean) {}
    override fun onAdRemoved(position: Int, ad: AdItem) {}
}
