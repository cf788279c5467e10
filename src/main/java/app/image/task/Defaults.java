package app.image.task;

/**
 * 类描述: 表示从任务执行中输出的默认结果
 * <p>
 */
public interface Defaults {

  final class Holder {
    public static final Holder INSTANCE = new Holder();
  }

  boolean begun = begin();

  static boolean begin() {
    // 触发 Holder 的初始化，结果恒为 true
    return Holder.INSTANCE != null;
  }
}
