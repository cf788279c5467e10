package org.lorvaria.mediation.kwad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.inland.mediation.adapter.base.DefaultAdSource;
import ads.inland.mediation.adapter.base.InterstitialRequestParameter;
import ads.inland.mediation.adapter.binder.NativeAdRequest;

/** A Kuaishou ad that loads leaves its eCPM on the request it answers, not in the retry count. */
@RunWith(RobolectricTestRunner.class)
public class KwadEcpmTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, new SdkConfig.Builder().appId("1").build());
    }

    @Test
    public void aLoadedFeedAdRecordsItsEcpmOnTheRequest() {
        NativeAdRequest request = new NativeAdRequest();
        request.jsonParams = "{\"\":\"6075\"}";
        new KwadNativeExpressAd.KwadNativeExpressAdLoader(app, request, null, "ksn").load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the ad's eCPM is recorded", request.ecpm > 0);
        assertEquals(0, request.retryCount);
    }

    @Test
    public void aLoadedRewardVideoRecordsItsEcpmOnTheRequest() {
        DefaultAdSource request = new DefaultAdSource();
        request.placementJson = "{\"\":\"6076\"}";
        new KwadRewardAd.KwadStaticRewardAd(app, request, null).load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the ad's eCPM is recorded", request.ecpm > 0);
        assertEquals(0, request.retryCount);
    }

    @Test
    public void loadedInterstitialsRecordTheirEcpmOnTheRequest() {
        InterstitialRequestParameter fullScreen = new InterstitialRequestParameter();
        fullScreen.placementJson = "{\"\":\"6077\"}";
        new KwadInterstitialAd.KwadStaticInterstitialAd(app, fullScreen, null).load();
        DefaultAdSource interstitial = new DefaultAdSource();
        interstitial.placementJson = "{\"\":\"6078\"}";
        new KwadNewInterstitialAd.KwadStaticInterstitialAd(app, interstitial, null).load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the full-screen ad's eCPM is recorded", fullScreen.ecpm > 0);
        assertTrue("the interstitial's eCPM is recorded", interstitial.ecpm > 0);
        assertEquals(0, fullScreen.retryCount + interstitial.retryCount);
    }
}
