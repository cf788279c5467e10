package ad.mediation.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import app.image.core.Logger;
import app.image.task.ResultListener;
import app.mediation.bridge.AdUtilsKt;

public final class RewardAdAdapter extends app.image.task.ImageTask.ActivityImageTask {
   public final GMRewardAd rewardAd;
   public RewardAdAdapter(GMRewardAd rewardAd, app.image.task.TimedTask timedTask) {
      super(timedTask);
      this.rewardAd = rewardAd;
   }

   @Override
   public String getAdNetworkPlatformId() {
      return app.mediation.bridge.AdUtilsKt.getAdNetworkPlatformId(this.rewardAd);
   }

   @Override
   public boolean isReady() {
      return rewardAd.isReady();
   }

   @Override
   public void destroy() {
      Logger.logWithDefaults(Logger.INSTANCE, getLogTag(), this.getTag() + app.ads.camera.module.StringDecryptor.decrypt(""), null, 4, null);
      rewardAd.setRewardAdListener(null);
      rewardAd.destroy();
   }

   @Override
   public void showAd(Activity activity, ResultListener listener) {
      GMRewardedAdListener gmRewardedAdListener = new GMRewardedAdListener() {
         @Override
         public void onRewardClick() {
            Logger.INSTANCE.log(getLogTag(), getTag()+app.ads.camera.module.StringDecryptor.decrypt("") + getEcpm() + app.ads.camera.module.StringDecryptor.decrypt("") + getAdNetworkPlatformId());
            reportClick();
            ads.core.NetworkAdShowListener adEventListener = getAdEventListener();
            if (adEventListener != null) {
               adEventListener.onAdClicked();
            }
         }

         @Override
         public void onRewardVerify(RewardItem rewardItem) {
            Logger.INSTANCE.log(getLogTag(),getTag()+ app.ads.camera.module.StringDecryptor.decrypt("") + rewardItem.rewardVerify() +  app.ads.camera.module.StringDecryptor.decrypt("") + rewardItem.getRewardName() +  app.ads.camera.module.StringDecryptor.decrypt("") + rewardItem.getAmount() + app.ads.camera.module.StringDecryptor.decrypt("") + rewardItem.getCustomData() + "");
            ResultListener resultListener = listener;
            if (resultListener != null) {
               resultListener.onResult(new RewardTypeCallback(rewardItem));
            }
         }

         @Override
         public void onRewardedAdShow() {
            Logger.INSTANCE.log(getLogTag(),getTag()+app.ads.camera.module.StringDecryptor.decrypt("") + getEcpm() + app.ads.camera.module.StringDecryptor.decrypt("") + getAdNetworkPlatformId() + "");
            reportShow();
            ads.core.NetworkAdShowListener adEventListener = getAdEventListener();
            if (adEventListener != null) {
               adEventListener.onAdImpression();
            }
         }

         @Override
         public void onRewardedAdClosed() {
            Logger.INSTANCE.log(getLogTag(),getTag()+app.ads.camera.module.StringDecryptor.decrypt("") + getEcpm() + app.ads.camera.module.StringDecryptor.decrypt("") + getAdNetworkPlatformId());
            ads.core.NetworkAdShowListener adEventListener = getAdEventListener();
            if (adEventListener != null) {
               adEventListener.onAdDismissed();
            }
         }

         @Override
         public void onVideoComplete() {
            Logger.INSTANCE.log(getLogTag(), getTag() + app.ads.camera.module.StringDecryptor.decrypt(""));
         }

         @Override
         public void onVideoError() {
            Logger.logWithDefaults(Logger.INSTANCE, getLogTag(), getTag() + app.ads.camera.module.StringDecryptor.decrypt(""), null, 4, null);
         }

         @Override
         public void onRewardedAdShowFail(AdError adError) {
            Logger.logWithDefaults(Logger.INSTANCE, getLogTag(),getTag()+ app.ads.camera.module.StringDecryptor.decrypt("") + getEcpm() + app.ads.camera.module.StringDecryptor.decrypt("") + getAdNetworkPlatformId() + app.ads.camera.module.StringDecryptor.decrypt("") + adError, null, 4, null);
            ads.core.NetworkAdShowListener adEventListener = getAdEventListener();
            if (adEventListener != null) {
               adEventListener.onAdShowFail();
            }
         }

         @Override
         public void onSkippedVideo() {
            Logger.INSTANCE.log(getLogTag(), getTag() + app.ads.camera.module.StringDecryptor.decrypt(""));
         }

      };
      rewardAd.setRewardAdListener(gmRewardedAdListener);
      rewardAd.showRewardAd(activity);
   }

   @Override
   public Double getEcpm() {
      return AdUtilsKt.getEcpm(rewardAd);
   }

   // The first generation's names of the task's members, as the base declares them.
   @Override
   public boolean isAdReady() {
      return isReady();
   }

   @Override
   public void startWith(Activity activity, ResultListener listener) {
      showAd(activity, listener);
   }

   @Override
   public String tagName() {
      return getLogTag();
   }

   @Override
   public String getLogTag() {
      return app.ads.camera.module.StringDecryptor.decrypt("");
   }
}
