package app.image.core;

/**
 * 类描述: 可取消
 * <p>
 */
public interface Cancelable {

  Companion COMPANION = Companion.INSTANCE;

  /**
   * 取消
   */
  void cancel();

  final class Companion {
    public static final Companion INSTANCE = new Companion();

    public static final Cancelable EMPTY = Companion::noop;

    public final Cancelable getEmpty() {
      return EMPTY;
    }

    public static final void noop() {

    }
  }
}
