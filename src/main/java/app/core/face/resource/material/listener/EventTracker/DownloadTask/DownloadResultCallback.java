package app.core.face.resource.material.listener.EventTracker.DownloadTask;

import app.core.face.resource.material.listener.download.DownloadInfo;

/**
 * 下载任务.
 */
public interface DownloadResultCallback<R> {

  /**
   * 下载结束.
   */
  void onDownloadEnd(DownloadInfo task);

  /**
   * Reports the final value together with a flag for whether producing it succeeded.
   */
  void onResult(R result, boolean ret);


}
