package app.material.tabs;

import java.util.List;

/**
 * Callbacks for a load or processing run; see the implementer for the order they fire in.
 */
public interface AnimatedImageLoader {
  void onComplete(boolean success, List<String> paths);

  void onStart();

  void onFinish();

  void onCancel();

  void onResult(boolean success);

  void onRetry();

  /** The result view's calls (its generation of this listener); none is required. */
  default void onReady() {
  }

  default void onResultShown() {
  }

  default void onWatchVideo() {
  }

  default void onVipUnlock() {
  }

  default void onVipResult(boolean isVip) {
  }

  default void onWatermarkReady(boolean isVip, android.graphics.Bitmap bitmap) {
  }
}
