/*
 * A static hook that receives a BlendSettingsScreen and does nothing.
 */
package app.ui.adkit.format.interstitial.listener;

public final class NoOpBlendScreenHandler {

    public static void handle(BlendSettingsScreen state) {
    }
}
