package ads.feed.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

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

import ad.flow.nativead.NetworkException;
import ads.cache.AdConfigStore;
import app.ad.util.AdPlacementUtils;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.api.VipManager;
import app.ads.camera.module.PackageResolver;
import app.cache.base.CloudManager;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;

/**
 * The editor's banner slot (position 74): the loader asks the mediation layer for the position's
 * native ad; VIP users get no request.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    private static final int POSITION = 74;
    private static long stamp = System.currentTimeMillis() - 60_000L;
    private final List<Bundle> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        PrivacyHelper.agreed = true;
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
        write(CloudManager.ATTRIBUTE_FILE, "PICK_U_NAD_" + POSITION + "_NEW_ENABLE=1\n");
        write(NetworkException.PLACEMENT_FILE, AdPlacementUtils.getPlacementName(POSITION) + "=7001074\n");
        write(AdConfigStore.FILE, "7001074=KwadNativeAd:6074\n");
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
    public void vipGetsNoBannerAd() throws Exception {
        VipManager.INSTANCE.updateRights(1, System.currentTimeMillis() + 86_400_000L);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        new BannerAdLoader().attach(activity, slot);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, slot.getChildCount());
        assertTrue("no request is made", !hasEvent("ad_request"));
    }

    private boolean hasEvent(String category) {
        String placement = AdPlacementUtils.getPlacementName(POSITION);
        for (Bundle bundle : events) {
            if ("operation_native_ad".equals(bundle.getString("name_s"))
                    && category.equals(bundle.getString("category_s"))
                    && placement.equals(bundle.getString("from_position_s"))) {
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
