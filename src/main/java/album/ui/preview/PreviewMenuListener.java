/*
 * Receives the preview menu's choices: detail, rename, set as.
 */
package album.ui.preview;

public interface PreviewMenuListener {
    void onDetail();
    void onRename();
    void onSetAs();
}
