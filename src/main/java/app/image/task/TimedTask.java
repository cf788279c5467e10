package app.image.task;

import app.ads.camera.module.StringDecryptor;

import runtime.checks.internal.Preconditions2;

import app.image.loader.base.TaskInfo;

/**
 * 类描述: TimedTask
 */
public final class TimedTask extends TaskInfo {

  /**
   * 创建一个TimedTask
   *
   * @param placementId placementId
   * @param imageUrl imageUrl
   * @param description description
   * @param startMillis startMillis
   * @param cancelUntilMillis cancelUntilMillis
   */
  public TimedTask(String placementId,
      String imageUrl,
      String description,
      long startMillis,
      Long cancelUntilMillis) {
    super(placementId, imageUrl, description, startMillis, cancelUntilMillis);
    Preconditions2.checkNotNull(placementId,StringDecryptor.decrypt(""));
    Preconditions2.checkNotNull(imageUrl,StringDecryptor.decrypt(""));
    Preconditions2.checkNotNull(description,StringDecryptor.decrypt(""));
  }

}
