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
}
