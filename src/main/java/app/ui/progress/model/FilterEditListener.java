package app.ui.progress.model;

import app.core.model.DownloadTask;

/**
 * Result callbacks of a download task.
 */
public interface FilterEditListener extends DownloadTask {

  /**
   * Receives a path and an ext string on success.
   */
  void onSuccess(String path,String ext);

  void onFailure();
}
