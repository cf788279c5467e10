package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.server.SspEndpoints;
import standin.server.StandInServer;

/**
 * The app's own SSP library: an offer request goes encrypted to the SSP server the host settings
 * name, and the interstitial of an offer the server made shows and reports its click back to the
 * server's tracking URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class SspAdTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = start.StandIns.start(app);
        SspSdk.Companion.init(app);
    }

    @Test
    public void offerRequestGoesEncryptedToTheServer() throws Exception {
        int before = SspEndpoints.offerRequests().size();
        AtomicInteger answers = new AtomicInteger();
        new SspInterstitialAdLoader(app, "ssp_position", "ssp_placement").load(new IInterstitialAdLoadListener() {
            @Override
            public void loadSuccess(SspInterstitialAd ad) {
                answers.incrementAndGet();
            }

            @Override
            public void loadFail(String message, int code) {
                answers.incrementAndGet();
            }
        });
        waitFor(() -> answers.get() > 0);

        List<JSONObject> requests = SspEndpoints.offerRequests();
        assertEquals("the server read one request with the library's secret", before + 1, requests.size());
        assertTrue(requests.get(requests.size() - 1).length() > 0);
        assertEquals("the loader hears the answer once", 1, answers.get());
    }

    @Test
    public void interstitialOfAnOfferShowsAndTracksItsClick() throws Exception {
        JSONObject answer = SspEndpoints.offerResponse(new JSONObject(), server.baseUrl());
        JSONObject offerJson = answer.getJSONObject("content").getJSONObject(SspEndpoints.DEFAULT_PLACEMENT)
                .getJSONArray("offers").getJSONArray(0).getJSONObject(0);
        SspAdOffer offer = SspAdOffer.Companion.fromJsonObject(SspEndpoints.DEFAULT_PLACEMENT, offerJson,
                SspAdConstants.AD_TYPE.INTERSTITIAL_IMAGE);
        String requestId = offerJson.getString("uuid");
        AtomicInteger clicks = new AtomicInteger();
        SspInterstitialAd ad = new SspInterstitialAd(offer, app);
        ad.setAdEventListener(new IInterstitialAdEventListener() {
            @Override
            public void onImpression() {
            }

            @Override
            public void onClick() {
                clicks.incrementAndGet();
            }

            @Override
            public void onClose() {
            }
        });

        ad.show();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(SspInterstitialActivity.class.getName(), shown.getComponent().getClassName());
        Robolectric.buildActivity(SspInterstitialActivity.class, shown).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue("the offer's interstitial is on screen", dialog.isShowing());
        View image = dialog.findViewById(com.mmxjandroid.txcameracts.R.id.interstitial_main_image);
        image.performClick();
        waitFor(() -> tracked("click", requestId));
        assertEquals(1, clicks.get());
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertNotNull("a web offer's click opens its landing page", landing);
        assertEquals(WebViewUtilActivity.class.getName(), landing.getComponent().getClassName());
        assertFalse(offer.setClicked());
    }

    @Test
    public void aPausedAndResumedInterstitialVideoTracksItsStartNoMore() throws Exception {
        JSONObject offerJson = SspEndpoints.offerResponse(new JSONObject(), server.baseUrl()).getJSONObject("content")
                .getJSONObject(SspEndpoints.DEFAULT_PLACEMENT).getJSONArray("offers").getJSONArray(0).getJSONObject(0);
        SspAdOffer offer = SspAdOffer.Companion.fromJsonObject(SspEndpoints.DEFAULT_PLACEMENT, offerJson,
                SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO);
        String requestId = offerJson.getString("uuid");
        InterstitialFullVideoView view = new InterstitialFullVideoView(app, offer);
        view.startVideo();
        waitFor(() -> tracked("videoStart", requestId));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        int starts = count("videoStart", requestId);

        view.onWindowFocusChanged(false);
        view.onWindowFocusChanged(true);
        waitFor(() -> tracked("videoPause", requestId));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a resume is no new start", starts, count("videoStart", requestId));
    }

    @Test
    public void anInterstitialVideoThatFailsToPlayTracksNoCompletion() throws Exception {
        JSONObject offerJson = SspEndpoints.offerResponse(new JSONObject(), server.baseUrl()).getJSONObject("content")
                .getJSONObject(SspEndpoints.DEFAULT_PLACEMENT).getJSONArray("offers").getJSONArray(0).getJSONObject(0);
        SspAdOffer offer = SspAdOffer.Companion.fromJsonObject(SspEndpoints.DEFAULT_PLACEMENT, offerJson,
                SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO);
        String requestId = offerJson.getString("uuid");
        InterstitialFullVideoView view = new InterstitialFullVideoView(app, offer);
        view.startVideo();
        waitFor(() -> tracked("videoStart", requestId));

        VideoView video = view.findViewById(com.mmxjandroid.txcameracts.R.id.video_view);
        shadowOf(video).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a video that failed is not reported complete", tracked("videoComplete", requestId));
    }

    @Test
    public void aClosedInterstitialVideoStopsItsStatusCheck() throws Exception {
        JSONObject offerJson = SspEndpoints.offerResponse(new JSONObject(), server.baseUrl()).getJSONObject("content")
                .getJSONObject(SspEndpoints.DEFAULT_PLACEMENT).getJSONArray("offers").getJSONArray(0).getJSONObject(0);
        SspAdOffer offer = SspAdOffer.Companion.fromJsonObject(SspEndpoints.DEFAULT_PLACEMENT, offerJson,
                SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO);
        new SspInterstitialAd(offer, app).show();
        SspInterstitialActivity activity = Robolectric.buildActivity(SspInterstitialActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        InterstitialFullVideoView view = activity.videoDialog.mVideoView;

        activity.videoDialog.findViewById(com.mmxjandroid.txcameracts.R.id.interstitial_close).performClick();
        assertFalse(view.mHandler.hasMessages(InterstitialFullVideoView.MSG_CHECK_VIDEO_STATUS));
        assertFalse(view.mHandler.hasMessages(InterstitialFullVideoView.UPDATE_PLAY_TIME));
    }

    private static int count(String event, String requestId) {
        int n = 0;
        for (String url : SspEndpoints.trackedUrls()) {
            if (url.startsWith(SspEndpoints.TRACK_PATH + event + "?") && url.contains("rid=" + requestId)) {
                n++;
            }
        }
        return n;
    }

    private static boolean tracked(String event, String requestId) {
        for (String url : SspEndpoints.trackedUrls()) {
            if (url.startsWith(SspEndpoints.TRACK_PATH + event + "?") && url.contains("rid=" + requestId)) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
