package app.image.task;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import app.ad.sdk.core.AdRequestInfo;

/**
 * 类描述: TimedTask
 */
public final class TimedTask extends AdRequestInfo {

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
    Intrinsics.checkNotNullParameter(placementId,StringDecryptor.decrypt(""));
    Intrinsics.checkNotNullParameter(imageUrl,StringDecryptor.decrypt(""));
    Intrinsics.checkNotNullParameter(description,StringDecryptor.decrypt(""));
  }

}
