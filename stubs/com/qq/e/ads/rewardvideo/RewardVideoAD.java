/* Stand-in for the Tencent GDT (Union) ad SDK: a rewarded video ad (named by the adapters' crawlers only). */
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
    private Object a;
}
