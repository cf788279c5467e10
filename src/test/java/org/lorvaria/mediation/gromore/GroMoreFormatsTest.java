package org.lorvaria.mediation.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import ad.mediation.interstitial.RequestFacade;
import ads.cache.AdConfigStore;
import app.ad.activity.ActivityAdLoader;
import app.ad.core.api.StringDecoder;
import app.ad.mediation.AdSlotConfig;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.api.VipManager;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;
import app.mediation.interstitial.api.task2.DownloadTask;
import com.mmxjandroid.txcameracts.R;
import kotlin.Unit;
import standin.ads.StandInAdActivity;

/**
 * Interstitial, native, banner and draw ads requested through the app's ads layer
 * ({@link RequestFacade}) from the GroMore adapters that each unit's remote strategy names: the
 * stand-in GroMore network serves an ad made from the request, the app shows it (full screen, or
 * bound into its native card) and the ad's show and click reach the app's listener. VIP turns the
 * requests off.
 */
@RunWith(RobolectricTestRunner.class)
public class GroMoreFormatsTest {
    private static long stamp = System.currentTimeMillis() - 60_000L;

    private ActivityController<FragmentActivity> host;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final StringDecoder listener = new StringDecoder() {
        @Override
        public void onAdImpression() {
            events.add("impression");
        }

        @Override
        public void onAdClicked() {
            events.add("click");
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onAdFailed() {
            events.add("failed");
        }
    };

    @Before
    public void setUp() throws IOException {
        PrivacyHelper.agreed = true;
        Application app = RuntimeEnvironment.getApplication();
        // the network check looks the connectivity service up under a hidden (empty) name
        shadowOf(app).setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
        write(AdConfigStore.FILE, "7002001=GroMoreInterstitialFullAd:887201\n"
                + "7002002=GroMoreNativeAd:887202\n"
                + "7002003=GroMoreBannerAd:887203\n"
                + "7002004=GroMoreNativeDrawAd:887204\n");
        AdConfigStore.getInstance(null).refresh();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() {
        VipManager.INSTANCE.updateRights(0, 0L);
        PrivacyHelper.agreed = false;
    }

    @Test
    public void interstitialShowsFullScreenAndReportsShowAndClick() throws Exception {
        AtomicReference<DownloadTask> loaded = new AtomicReference<>();
        AtomicBoolean failed = new AtomicBoolean();
        RequestFacade.INSTANCE.showInterstitial("7002001", "", "7002001", 8000L, true, ad -> {
            loaded.set(ad);
            return Unit.INSTANCE;
        }, () -> {
            failed.set(true);
            return Unit.INSTANCE;
        });
        waitFor(() -> loaded.get() != null || failed.get());
        assertNotNull("the interstitial arrives", loaded.get());

        loaded.get().setListener(listener);
        loaded.get().start();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull("the interstitial opens its page", shown);
        assertEquals(StandInAdActivity.class.getName(), shown.getComponent().getClassName());
        ActivityController<StandInAdActivity> page = Robolectric.buildActivity(StandInAdActivity.class, shown).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View ad = ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
        View creative = ((ViewGroup) ad).getChildAt(0);
        assertEquals("GroMore ad 1 for 887201", creative.getContentDescription());
        creative.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("impression", "click"), events);
    }

    @Test
    public void nativeAdIsBoundIntoTheCardAndReportsShowAndClick() throws Exception {
        FrameLayout container = show("7002002");
        assertEquals("GroMore ad 1 for 887202", text(container, R.id.ad_card_title));
        assertEquals("Learn more", text(container, R.id.ad_card_cta));
        assertEquals(List.of("impression"), events);
        container.findViewById(R.id.ad_card_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("impression", "click"), events);
    }

    @Test
    public void bannerIsRenderedIntoTheMediaFrameAndReportsShowAndClick() throws Exception {
        FrameLayout container = show("7002003");
        ViewGroup media = container.findViewById(R.id.ad_card_media);
        assertEquals("the banner view sits in the card's media frame", 1, media.getChildCount());
        assertEquals("GroMore ad 1 for 887203", text(media, R.id.tv_listitem_ad_title));
        assertEquals("Learn more", text(media, R.id.btn_listitem_creative));
        assertEquals(List.of("impression"), events);
        media.findViewById(R.id.btn_listitem_creative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("impression", "click"), events);
    }

    @Test
    public void drawAdPlaysItsVideoInTheCardAndReportsShowAndClick() throws Exception {
        FrameLayout container = show("7002004");
        assertEquals("GroMore ad 1 for 887204", text(container, R.id.ad_card_title));
        ViewGroup media = container.findViewById(R.id.ad_card_media);
        ViewGroup video = (ViewGroup) media.getChildAt(0);
        assertEquals("the draw video's view is in the media frame", 1, video.getChildCount());
        assertEquals(List.of("impression"), events);
        media.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("impression", "click"), events);
    }

    @Test
    public void vipAndTheAdSwitchTurnNativeAdsOff() throws Exception {
        VipManager.INSTANCE.updateRights(1, System.currentTimeMillis() + 86_400_000L);
        assertNull(load("7002002"));
        VipManager.INSTANCE.updateRights(0, 0L);
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=0\n");
        assertNull(load("7002003"));
    }

    /** Loads the unit's native ad through the layer and shows it in a container on the host. */
    private FrameLayout show(String unit) throws Exception {
        ActivityAdLoader<AdSlotConfig> ad = load(unit);
        assertNotNull("the ad of unit " + unit + " arrives", ad);
        FrameLayout container = new FrameLayout(host.get());
        host.get().setContentView(container);
        ad.setListener(listener);
        ad.show(container);
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    private ActivityAdLoader<AdSlotConfig> load(String unit) throws Exception {
        AtomicReference<ActivityAdLoader<AdSlotConfig>> loaded = new AtomicReference<>();
        AtomicBoolean failed = new AtomicBoolean();
        RequestFacade.INSTANCE.loadNative(unit, "groMore", "", unit, 8000L, true, ad -> {
            loaded.set(ad);
            return Unit.INSTANCE;
        }, () -> {
            failed.set(true);
            return Unit.INSTANCE;
        });
        waitFor(() -> loaded.get() != null || failed.get());
        return loaded.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void write(String name, String text) throws IOException {
        File file = CacheSync.getFile(name);
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        // a new stamp each write, so the cloud config reads the file again
        stamp += 1000L;
        file.setLastModified(stamp);
    }
}
