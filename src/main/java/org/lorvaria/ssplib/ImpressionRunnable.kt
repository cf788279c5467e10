/*
 * Records an ad impression only while the container exists and is visible, first setting two URL
 * macros to the current time in milliseconds and in seconds.
 */
package org.lorvaria.ssplib

import android.view.View
import android.view.ViewGroup
import app.ads.camera.module.StringDecryptor

class ImpressionRunnable(private val offer: SspAdOffer, private val adContainer: ViewGroup?) : Runnable {

    override fun run() {
        // A null or hidden container skips tracking entirely.
        if (adContainer != null && adContainer.visibility == View.VISIBLE) {
            offer.setUrlMacroMap(StringDecryptor.decrypt("PjV4BTgyNW0GMiw5Zgo="), System.currentTimeMillis().toString())
            offer.setUrlMacroMap(StringDecryptor.decrypt("PjV4BTgyNW0GMj4="), (System.currentTimeMillis() / 1000).toString())
            SspAdTrack.INSTANCE.doTrackImpression(offer, offer.adTrackUrlsImpression)
        }
    }
}
