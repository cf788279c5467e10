package ad.mediation.interstitial;

import com.bytedance.msdk.api.reward.RewardItem;

import app.image.task.Defaults;

public final class RewardTypeCallback implements Defaults {
   public final RewardItem item;

   public RewardTypeCallback(RewardItem rewardItem) {
      super();
      this.item = rewardItem;
   }

   public String getType() {
      String rewardName = item.getRewardName();
      return rewardName;
   }
}
