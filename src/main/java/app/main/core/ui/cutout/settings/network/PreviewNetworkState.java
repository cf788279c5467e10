package app.main.core.ui.cutout.settings.network;

/** The network state of a preview entry's resource (PreviewItem.networkException). */
public class PreviewNetworkState {
    /** A copy for another preview entry (PreviewItem.copy). */
    public PreviewNetworkState copy() {
        return new PreviewNetworkState();
    }
}
