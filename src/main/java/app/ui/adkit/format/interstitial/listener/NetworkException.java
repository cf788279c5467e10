/*
 * A static hook that receives a StringDecoder and does nothing.
 */
package app.ui.adkit.format.interstitial.listener;

public final class NetworkException {

    public static void handle(StringDecoder form) {
    }
}
