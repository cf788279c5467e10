package ad.mediation.interstitial;

import android.app.Activity;

import ad.flow.nativead.RewardAdManager;
import ad.interstitial.Request2;
import app.image.task.ImageTask;
import app.image.task.ResultListener;
import app.image.task.TimedTask;

/** A rewarded ad loaded through the ads layer ({@link Request2}), shown on the resumed activity. */
public final class MediationRewardedAd extends ImageTask.ActivityImageTask {
    private final Request2 request;

    public MediationRewardedAd(TimedTask request, Request2 loaded) {
        super(request);
        this.request = loaded;
    }

    @Override
    public boolean isAdReady() {
        return !request.destroyed && RewardAdManager.isUsable(request);
    }

    @Override
    public void startWith(Activity activity, ResultListener listener) {
        request.setActionListener(new FullScreenEvents(this, request, listener));
        request.show();
    }

    @Override
    public String tagName() {
        return "MediationRewardedAd";
    }

    @Override
    public void destroy() {
        request.destroy();
    }
}
