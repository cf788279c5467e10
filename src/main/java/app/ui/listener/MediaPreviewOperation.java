package app.ui.listener;

/** What a photo request's preview may do with the previewed picture (carried by the request). */
public interface MediaPreviewOperation {
}
