package ads.splash.base;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.cache.util.AppFacade;
import ads.inland.mediation.adapter.base.BaseNativeAd;
import ad.callback.DismissCallback;
import device.ids.proxy.RewardProxy;
import ads.cache.FeatureFlags;
import ads.inland.mediation.report.AdEventReporter;
import app.core.sdk.request.AdInstallListener;
import ads.inland.mediation.request.RewardAdCallback;
import app.ads.camera.module.StringDecryptor;

/**
 *
 * 包名：ads.inland.mediation.adapter.splash
 * 作用：广告的抽象基类，分发展示、点击和下载事件
 */
public abstract class BaseSplashAd<EventListener extends RewardAdCallback,Parmeter> extends BaseNativeAd implements DismissCallback {
    public AdInstallListener mAdInstallListener;


    public static final boolean DEBUG = false;
    public static final String TAG = StringDecryptor.decrypt("");

    public RewardProxy mSplashEventListenerHandler;
    public EventListener mEventListener;
    /**
     * 是否已经点击
     */
    public boolean isClicked;
    /**
     * 是否已经显示
     */
    public boolean isDisplayed;
    /**
     * 是否已经曝光
     */
    public boolean isExposure;

    public boolean isCallShowAd;


    public abstract boolean isAdLoaded();


    public abstract void recordImp();

    public abstract void recordClick();

    public abstract void recordDismiss();

    public abstract void recordCallShowAd();

    public abstract void recordExposure();

    /**
     * 展示广告
     */
    public abstract void show(ViewGroup adContainer);

    /**
     * 是否已经销毁
     *
     * @return true已销毁，否则未销毁
     */
    public abstract boolean isDestroyed();

    @CallSuper
    public void destroy() {
        if (mSplashEventListenerHandler != null) {
            mSplashEventListenerHandler.release();
        }
    }

    public EventListener getEventListener() {
        return mEventListener;
    }




    public boolean isClicked() {
        return isClicked;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public void notifyAdClicked() {
        if (!isClicked) {
            isClicked = true;
            recordClick();
            AdEventReporter.reportClick(this.mBaseAdParameter);
            if (mEventListener != null) {
                    mEventListener.onAdClicked();
            }
        }
    }

    public void notifyAdDisplayed() {
        if (!isDisplayed) {
            isDisplayed = true;
            recordImp();
            if (mEventListener != null) {
                    mEventListener.onAdDisplayed();
            }
        }

        AdEventReporter.reportShow(this.mBaseAdParameter);
    }


    public void notifyAdExposure() {
        if (!isExposure) {
            isExposure = true;
            recordExposure();
        }
    }

    public void notifyAdSkip() {
        if (mEventListener != null) {
            mEventListener.onAdSkip();
        }
        recordDismiss();
    }

    public void notifyAdTimeOver() {
        if (mEventListener != null) {
            mEventListener.onAdTimeOver();
        }
        recordDismiss();
    }

    /**
     * 通知app 调用showAd
     */
    public void notifyCallShowAd() {
        if (FeatureFlags.getInstance(AppFacade.getContext()).isEnabled() && !isCallShowAd) {
            isCallShowAd = true;
            recordCallShowAd();
        }
    }

    @Override
    public void onAdDismissed(Method method) {
        if (mSplashEventListenerHandler != null) {
            mSplashEventListenerHandler.setCallbackMethod(method);
            mSplashEventListenerHandler.release();
        }
        destroy();
    }



    public void setDownloadEventListener(AdInstallListener installListener) {
        mAdInstallListener = installListener;
    }

    public void onDownloadStart(String appName) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadStart(appName);
        }
    }


    public void onDownloadFailed(String appName) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadFailed(appName);
        }
    }


    public void onInstalled(String appName) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onInstalled(appName);
        }
    }


    public void onDownloadFinished(String appName) {
        if (mAdInstallListener != null) {
            mAdInstallListener.onDownloadFinished(appName);
        }
    }



    public void setEventListener(EventListener callback) {
        mSplashEventListenerHandler = new RewardProxy(callback);
        try {
            callback = (EventListener) Proxy.newProxyInstance(callback.getClass().getClassLoader(),
                    new Class[]{RewardAdCallback.class}, mSplashEventListenerHandler);
        } catch (Exception e) {
            // 代理失败时直接使用原始监听器
        }
        mSplashEventListenerHandler.attach(this);
        mEventListener = callback;
    }
}
