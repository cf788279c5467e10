package app.main.core.ui.cutout.settings.network;

/** The network state of a preview entry's resource (PreviewItem.networkException). */
public class NetworkException {
    /** A copy for another preview entry (PreviewItem.copy). */
    public NetworkException copy() {
        return new NetworkException();
    }
}
