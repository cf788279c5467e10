package app.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.flow.nativead.FlowNativeAdManager;
import ad.flow.nativead.NetworkException;
import ads.cache.AdConfigStore;
import app.ad.util.AdPlacementUtils;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.api.VipManager;
import app.ads.camera.module.PackageResolver;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;

/**
 * The native ad of the home template banners (position 71), shown by {@link NativeBannerAdView}:
 * {@link FlowNativeAdManager} requests it through the mediation layer; VIP users get no request.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeBannerAdViewTest {
    private static final int POSITION = 71;
    private static long stamp = System.currentTimeMillis() - 60_000L;
    private final List<Bundle> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        PrivacyHelper.agreed = true;
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
        write(NetworkException.PLACEMENT_FILE, AdPlacementUtils.getPlacementName(POSITION) + "=7001071\n");
        write(AdConfigStore.FILE, "7001071=KwadNativeAd:6071\n");
        AdConfigStore.getInstance(null).refresh();
        PackageResolver.setInstance(new PackageResolver.Callback2() {
            @Override
            public void trackEvent(int eventId, Bundle bundle) {
                events.add(bundle);
            }

            @Override
            public void trackEventDetail(int eventId, Bundle bundle) {
                events.add(bundle);
            }
        });
    }

    @After
    public void tearDown() {
        PackageResolver.setInstance(null);
        VipManager.INSTANCE.updateRights(0, 0L);
        PrivacyHelper.agreed = false;
    }

    @Test
    public void vipGetsNoBannerAd() {
        VipManager.INSTANCE.updateRights(1, System.currentTimeMillis() + 86_400_000L);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlowNativeAdManager manager = new FlowNativeAdManager(activity, POSITION,
                AdPlacementUtils.getAdUnitId(POSITION), "template_feeds_page");
        assertFalse(manager.shouldLoadNativeAd());
        manager.loadNativeAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("no request is made", hasEvent("ad_request", "7001071"));
        assertNull(manager.nativeAd);
    }

    private boolean hasEvent(String category, String unit) {
        for (Bundle bundle : events) {
            if ("operation_native_ad".equals(bundle.getString("name_s"))
                    && category.equals(bundle.getString("category_s"))
                    && unit.equals(bundle.getString("from_position_s"))) {
                return true;
            }
        }
        return false;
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
