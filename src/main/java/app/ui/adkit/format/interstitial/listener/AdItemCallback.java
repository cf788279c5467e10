/*
 * A static hook that takes a GuideScreenListener and does nothing with it.
 */
package app.ui.adkit.format.interstitial.listener;

public final class AdItemCallback {

    public static void handle(GuideScreenListener policy) {
    }
}
