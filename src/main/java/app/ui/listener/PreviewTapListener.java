package app.ui.listener;

/** The host of a photo preview page: told when the photo is tapped once. */
public interface PreviewTapListener {
    void onClick();
}
