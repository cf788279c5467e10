package app.common.camera.camera.camera.model;

/** One entry of the list a deep link handler is given (DeepLinkHandler.onCallbacks); handed on only. */
public class DeepLinkCallbackEntry {
}
