package app.splash2;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import ad.mediation.core.loader.common.LoadedMediationAd;
import ad.mediation.core.splash.network.MediationAdConfig;
import kotlin.Unit;

/** A shown splash ad hands over to the main activity once, when the user is done with it. */
@RunWith(RobolectricTestRunner.class)
public class MediationSplashAdTest {

    @Test
    public void theMainActivityStartsOnDismissNotOnLoad() {
        LoadedMediationAd<MediationAdConfig> ad = new LoadedMediationAd<MediationAdConfig>("pos", "app", null) {
            @Override
            public void showIn(ViewGroup container) {
            }
        };
        AtomicInteger starts = new AtomicInteger();

        new MediationSplashAd().show(new FrameLayout(RuntimeEnvironment.getApplication()), ad, () -> {
            starts.incrementAndGet();
            return Unit.INSTANCE;
        });
        ad.getCallback().onAdLoaded();
        assertEquals(0, starts.get());

        ad.getCallback().onAdDismissed();
        assertEquals(1, starts.get());
    }
}
