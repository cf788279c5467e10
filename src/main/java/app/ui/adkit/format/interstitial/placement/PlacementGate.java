/*
 * A static placement gate whose only check reports disabled on every call.
 */
package app.ui.adkit.format.interstitial.placement;

public class PlacementGate {

    /** Always false. */
    public static boolean isEnabled() {
        return false;
    }
}
