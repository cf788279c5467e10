package app.image.task;

/**
 * 类描述: 任务执行结果的监听器
 * <p>
 */
public interface ResultListener {

  /**
   * 结果
   *
   * @param defaults 结果
   */
  void onResult(Defaults defaults);
}
