/*
 * A static hook that receives a LayerListScreen and has an empty body.
 */
package app.ui.adkit.format.interstitial.listener;

public final class Base64Codec {

    public static void handle(LayerListScreen task) {
    }
}
