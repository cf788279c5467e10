package app.ads.core.util;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;
import static app.ads.camera.module.StringDecryptor.decrypt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.cache.storage2.AnalyticsClient;
import app.cache.storage2.client.logging.sink.ChannelEventLogger;

/**
 * Tracks tap events.
 */
@RestrictTo(LIBRARY_GROUP)
@Deprecated
public final class TapEventLogger {
  /**
   * Created once when the class loads and shared by every call to logTap.
   */
  public static final ChannelEventLogger tracker;

  static {
    // The first two decoded values are not used.
    decrypt("KR9VPjUgBlwtIQ4NXjAf");
    decrypt("KR9VPj4lIQ==");
    tracker = AnalyticsClient.forKey(decrypt("KR9VPj4lIQ=="));
  }

  /** Tracks the tap event. */
  @Deprecated
  public static void logTap(@NonNull Bundle bundle) {
    // Every tap is logged under the same fixed event id; only the bundle differs between calls.
    tracker.logEvent(67244405, bundle);
  }
}
