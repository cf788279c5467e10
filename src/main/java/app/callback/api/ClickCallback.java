package app.callback.api;

/** The guide screens' tap callback, handed to the guide popup. */
public interface ClickCallback extends app.guide.camera.ClickCallback {
}
