package org.galmera.mediation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.galmera.mediation.activity.alias.NativeAliasActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import ad.interstitial.AdConfigWrapper;
import ad.interstitial.AdInstance;
import ad.interstitial.NativeAdBinder;
import ad.mediation.wrapper.AdController;
import ad.mediation.wrapper.ListenerRegistry;
import ads.cache.AdConfigStore;
import ads.inland.mediation.AppContext2;
import ads.inland.mediation.adapter.ad.util.ActivityRouter;
import ads.inland.mediation.adapter.ad.util.ActivityType;
import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.request.AdContent;
import ads.inland.mediation.request.FullScreenAdListener;
import app.ads.camera.api.DeviceChecker;
import app.ads.util.AdInfo;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;
import app.library.model.Book;

/**
 * A native ad shown full screen in the app's own page: loaded through the mediation layer, held
 * by an {@link AdController} registered under its placement, and opened on the page that
 * {@link ActivityRouter} names for native ads (the manifest's alias). The page binds the ad's
 * title to its layout; the ad's click and the close button reach the controller's listener, and
 * the closed page drops the registration.
 */
@RunWith(RobolectricTestRunner.class)
public class InlandNatActivityTest {
    private static long stamp = System.currentTimeMillis() - 60_000L;

    @After
    public void tearDown() {
        PrivacyHelper.agreed = false;
    }

    @Test
    public void nativeAdShowsInItsHostPageAndReportsClickAndClose() throws Exception {
        PrivacyHelper.agreed = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService("", app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
        write(AdConfigStore.FILE, "7001081=KwadNativeAd:6081\n");
        AdConfigStore.getInstance(null).refresh();
        // the app's page over which the ad opens
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();

        AdConfigWrapper.Builder config = new AdConfigWrapper.Builder(AdMediaSpec.NATIVE);
        config.setAdCount(1);
        config.unitId = "7001081";
        AtomicReference<NativeAdBinder> loaded = new AtomicReference<>();
        new AdInstance(app, "7001081", config.build()).load(new AdContent() {
            @Override
            public void onLoaded(@NonNull NativeAdBinder binder, boolean fromCache) {
                loaded.set(binder);
            }

            @Override
            public void onFailed(@NonNull AdInfo error, @Nullable Book book) {
            }

            @Override
            public void onCompleted(@Nullable Book book) {
            }
        });
        long end = System.currentTimeMillis() + 30_000L;
        while (loaded.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("the native ad arrives", loaded.get());

        AdController controller = new AdController();
        controller.setBaseNativeAd(loaded.get().getNativeAd());
        AtomicInteger clicks = new AtomicInteger();
        AtomicInteger dismissals = new AtomicInteger();
        controller.setEventListener(new FullScreenAdListener() {
            @Override
            public void onAdDismissed() {
                dismissals.incrementAndGet();
            }

            @Override
            public void onAdClicked() {
                clicks.incrementAndGet();
            }

            @Override
            public void onAdShown() {
            }
        });
        String placement = controller.getPlacementId();
        ListenerRegistry.put(placement, controller);

        Class<?> page = ActivityRouter.getActivity(ActivityType.NATIVE);
        assertEquals("the manifest's alias hosts native ads", NativeAliasActivity.class, page);
        Intent intent = new Intent(app, page).putExtra(InlandNatActivity.INTENT_PLACEMENTID, placement);
        ActivityController<NativeAliasActivity> host = Robolectric.buildActivity(NativeAliasActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        InlandNatActivity activity = host.get();
        assertFalse(activity.isFinishing());
        TextView title = activity.findViewById(AppContext2.textview_title);
        assertEquals(loaded.get().getTitle(), title.getText().toString());
        assertEquals("Served by the Kwad stand-in for placement 6081",
                ((TextView) activity.findViewById(AppContext2.textview_summary)).getText().toString());

        activity.findViewById(AppContext2.button_install).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks.get());

        activity.findViewById(AppContext2.button_close).performClick();
        assertEquals(1, dismissals.get());
        assertTrue("closing the ad closes its page", activity.isFinishing());
        host.pause().stop().destroy();
        assertNull("the closed page drops its placement", ListenerRegistry.get(placement));
    }

    private static void write(String name, String text) throws IOException {
        File file = CacheSync.getFile(name);
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        stamp += 1000L;
        file.setLastModified(stamp);
    }
}
