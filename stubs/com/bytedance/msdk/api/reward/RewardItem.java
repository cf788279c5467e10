/* Stand-in for the GroMore (ByteDance mediation) SDK: the reward a rewarded ad grants. */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Map<String, Object> getCustomData();
}
