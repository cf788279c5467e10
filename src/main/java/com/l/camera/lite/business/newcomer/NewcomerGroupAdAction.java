/*
 * Shows a loaded activity ad inside the view group captured at construction. Its show listener has
 * four empty callbacks, so no ad event is reported back to the caller.
 */
package com.l.camera.lite.business.newcomer;

import android.view.ViewGroup;

import app.ad.core.api.MediationAdShowListener;
import app.ad.activity.ActivityAdLoader;
import app.ad.mediation.AdSlotConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewcomerGroupAdAction extends Lambda<Unit> implements Function1<ActivityAdLoader<AdSlotConfig>, Unit> {
    public final ViewGroup group;

    public NewcomerGroupAdAction(ViewGroup viewGroup) {
        super(1);
        this.group = viewGroup;
    }

    @Override
    public Unit invoke(ActivityAdLoader<AdSlotConfig> activityAdLoader) {
        showAd(activityAdLoader);
        return Unit.INSTANCE;
    }

    public final void showAd(ActivityAdLoader<AdSlotConfig> activityAdLoader) {
        Intrinsics.checkNotNullParameter(activityAdLoader, "ad");
        // Every callback is empty: clicks, impressions, dismissals and failures are all dropped
        // here.
        activityAdLoader.setListener(new MediationAdShowListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdImpression() {
            }
        });
        // The ad is rendered into the group given to the constructor, not into a group chosen at
        // show time.
        activityAdLoader.show(this.group);
    }
}
