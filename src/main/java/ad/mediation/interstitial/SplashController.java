package ad.mediation.interstitial;

import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import java.util.Timer;
import java.util.TimerTask;

import ad.mediation.sdk.core.loader.SplashLoadedNetworkAd;
import app.image.core.Logger;
import app.ad.mediation.MediationAdRequest;
import app.mediation.bridge.AdUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import lib.os.thread.main.MainThread;
import app.ads.camera.module.StringDecryptor;

public final class SplashController extends SplashLoadedNetworkAd<MediationAdRequest> {
    public final GMSplashAd splashAd;

    public volatile Timer timer;

    public SplashController(GMSplashAd gMSplashAd, MediationAdRequest mediationAdRequest) {
        super(mediationAdRequest);
        Intrinsics.checkNotNullParameter(gMSplashAd, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(mediationAdRequest, StringDecryptor.decrypt(""));
        this.splashAd = gMSplashAd;
    }

    public static final void stopTimerOf(SplashController controller) {
        controller.stopTimer();
    }

    // Runs once the container has been laid out and attached.
    public static final void showAfterLayout(SplashController controller, ViewGroup group,
            SplashEventForwarder listener) {
        Intrinsics.checkNotNullParameter(controller, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(group, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decrypt(""));
        Logger.logDefault(Logger.INSTANCE, controller.getPlatformName(), Intrinsics.stringPlus(controller.getTag(), StringDecryptor.decrypt("")), null, 4, null);
        controller.getSplashAd().showAd(group);
        controller.scheduleTimeout(listener);
    }

    public static final void trackClickOf(SplashController controller) {
        controller.trackClick();
    }

    public static final String tagOf(SplashController controller) {
        return controller.getTag();
    }

    public static final void trackImpressionOf(SplashController controller) {
        controller.trackImpression();
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, StringDecryptor.decrypt(""));
        SplashEventForwarder loggingSplashAdListener = new SplashEventForwarder(this);
        splashAd.setAdSplashListener(loggingSplashAdListener);
        if (viewGroup.isAttachedToWindow()) {
            Logger.logDefault(Logger.INSTANCE, getPlatformName(), Intrinsics.stringPlus(getTag(), StringDecryptor.decrypt("")), null, 4, null);
            splashAd.showAd(viewGroup);
            scheduleTimeout(loggingSplashAdListener);
        } else {
            viewGroup.post(() -> showAfterLayout(this, viewGroup, loggingSplashAdListener));
        }
    }

    @Override
    public boolean isReady() {
        return splashAd.isReady();
    }

    @Override
    public void destroyAd() {
        Logger.logDefault(Logger.INSTANCE, getPlatformName(), Intrinsics.stringPlus(getTag(), StringDecryptor.decrypt("")), null, 4, null);
        splashAd.setAdSplashListener(null);
        splashAd.destroy();
    }


    @Override
    public String getSlotId() {
        return AdUtilsKt.slotIdOf(splashAd);
    }

    public final GMSplashAd getSplashAd() {
        return splashAd;
    }

    @Override
    public String getPlatformName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public Double getEcpm() {
        return AdUtilsKt.ecpmOf(splashAd);
    }


    public final Timer getOrCreateTimer() {
        if (this.timer == null) {
            synchronized (this) {
                if (this.timer == null) {
                    this.timer = new Timer(Intrinsics.stringPlus(StringDecryptor.decrypt(""), System.identityHashCode(this)));
                }
            }
        }
        Timer timer2 = this.timer;
        Intrinsics.checkNotNull(timer2);
        return timer2;
    }

    // Reports a show failure if no impression arrives within 4 seconds.
    public final void scheduleTimeout(GMSplashAdListener listener) {
        getOrCreateTimer().schedule(new TimerTask() {
            @Override
            public void run() {
                MainThread.post(SplashController.this::destroyAd);
                stopTimer();
                MainThread.post(new ShowFailTask(listener));
            }
        }, 4000);
    }


    public final void stopTimer() {
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            timer = null;
        }
    }


}
