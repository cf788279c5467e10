package app.ui.progress.model;

import app.core.model.TaskCallback;

/**
 * Result callbacks of a download task.
 */
public interface FilterEditListener extends TaskCallback {

  /**
   * Receives a path and an ext string on success.
   */
  void onSuccess(String path,String ext);

  void onFailure();

  /** The camera edit page is left with its edit (back pressed with nothing open). */
  void applyEdit();

  /** The camera edit page saved its picture: the file written and the copy ImageSaver kept. */
  void showResult(String path, String savedPath);
}
