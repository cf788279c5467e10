package app.ads.camera.module.bridge;

public class FlowCardLogger {
    /**
     * Always logs under the fixed "flow_card" event with an empty last field, and the arguments
     * are reordered to the tracker's layout.
     */
    public static void logFlowCard(String action, String page, String label, String itemId, String reasonStyle, String cardStyle, String location, String source) {
        EventTracker.trackCard("flow_card", location, page, source, reasonStyle,null, action, itemId, cardStyle, label,"");
    }
}
