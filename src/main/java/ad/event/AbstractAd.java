package ad.event;

import app.ads.camera.module.StringDecryptor;

import ads.cache.FeatureFlags;
import app.core.sdk.request.AdInstallListener;
import ads.inland.mediation.request.FullScreenAdListener;
import app.cache.util.AppFacade;

/**
 * 插屏/激励视频的抽象类
 *
 * Lifecycle: load->显示->destroy
 *
 */
abstract public class AbstractAd<EventListener extends FullScreenAdListener, Parmeter> extends ads.inland.mediation.adapter.base.BaseNativeAd {

  public static final boolean DEBUG = false;
  public static final String TAG = StringDecryptor.decrypt("");

  public EventListener mEventListener;
  //for 展示自身逻辑
  public FullScreenAdListener mInnerEventListener;
  public AdInstallListener mAdInstallListener;
  public boolean isClicked = false;
  public boolean isDisplayed = false;
  public boolean isExposure = false;
  public boolean isCallShowAd = false;


  //判断是否加载成功
  abstract public boolean isAdLoaded();

  //播放视频
  abstract public void show();

  //销毁插屏
  abstract public void destroy();

  //插屏是否已经销毁
  abstract public boolean isDestroyed();



  public EventListener getEventListener()
  {
    return mEventListener;
  }

  public boolean isClicked()
  {
    return isClicked;
  }

  public boolean isDisplayed()
  {
    return isDisplayed;
  }



  //以下为更新记录ad状态
  public void notifyAdClicked()
  {
    if(!this.isClicked) {

      //---------------------原有点击记录。
      this.recordClick();
      app.core.sdk.tracking.EventTracker.trackClick(mBaseAdParameter);
      if (mEventListener != null && !isClicked) {
        mEventListener.onAdClicked();
      }
      if (mInnerEventListener != null && !isClicked) {
        mInnerEventListener.onAdClicked();
      }

      isClicked = true;
    }
  }

  // 关闭
  public void notifyAdDismissed() {
    this.recordDismiss();
    if(mEventListener != null)
    {
      mEventListener.onAdDismissed();
    }
    if(mInnerEventListener != null)
    {
      mInnerEventListener.onAdDismissed();
    }

  }

  public void notifyAdDisplayed()
  {
    if(!isDisplayed)
    {

      isDisplayed = true;
      this.recordImp();

      if(mEventListener != null)
      {
        mEventListener.onAdDisplayed();
      }
      if(mInnerEventListener != null)
      {
        mInnerEventListener.onAdDisplayed();
      }
    }



    app.core.sdk.tracking.EventTracker.trackDisplay(mBaseAdParameter);
  }

  public void notifyAdExposure()
  {
    if(!isExposure)
    {
      this.isExposure = true;
      this.recordExposure();//记录曝光
    }
  }
  //开屏时即将调showAd时调用
  public void notifyCallShowAd()
  {
    if(FeatureFlags.getState(AppFacade.getContext()).isEnabled() && !isCallShowAd)
    {
      this.isCallShowAd = true;
      this.recordCallShowAd();//记录调用showAd
    }
  }

  public void setEventListener(EventListener mEventListener) {
    this.mEventListener = mEventListener;
  }

  public abstract void recordImp();
  public abstract void recordClick();
  public abstract void recordDismiss();
  public abstract void recordCallShowAd();
  public abstract void recordExposure();

  public void setInnerrEventListener(FullScreenAdListener innerEventListener) {
    this.mInnerEventListener = innerEventListener;
  }

  public void setDownloadEventListener(AdInstallListener event) {
   this.mAdInstallListener = event;
  }

  public void onDownloadStart(String adSource) {
    if (mAdInstallListener != null) {
      mAdInstallListener.onDownloadStart(adSource);
    }
  }

  public void onDownloadFinished(String adSource) {
    if (mAdInstallListener != null) {
      mAdInstallListener.onDownloadFinished(adSource);
    }
  }

  public void onDownloadFailed(String adSource) {
    if (mAdInstallListener != null) {
      mAdInstallListener.onDownloadFailed(adSource);
    }
  }

  public void onInstalled(String adSource) {
    if (mAdInstallListener != null) {
      mAdInstallListener.onInstalled(adSource);
    }
  }
}
