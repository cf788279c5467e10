package app.config.loader.model;

import org.lorvaria.mediation.pangolin.init.TTAdManagerHolder;

public class PersonalAdsHelper {
  /**
   * 设置个人广告推荐状态
   *
   * @param enabled true=允许个性化广告，false=禁止
   */
  public static void setStatus(boolean enabled) {
    TTAdManagerHolder.setPersonalAdsStatus(enabled);
  }

  /**
   * 获取当前个人广告推荐状态
   *
   * @return true=允许个性化广告
   */
  public static boolean getStatus() {
    return TTAdManagerHolder.getPersonalAdsStatus();
  }
    public static boolean isSupported() {
        return false;
    }

    /** Whether a personalised-ads choice is there to report. */
    public static boolean isPersonalized() {
        return isSupported();
    }

    /** The personalised-ads choice, true = allowed. */
    public static boolean getPersonalized() {
        return getStatus();
    }
}
