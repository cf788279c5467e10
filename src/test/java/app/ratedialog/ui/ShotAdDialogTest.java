package app.ratedialog.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.flow.nativead.NetworkException;
import ad.interstitial.mediation.loader.AdSourceChain;
import ad.ui.core.flow.nativead.card.RewardInfo;
import ads.cache.AdConfigStore;
import app.ad.util.AdPlacementUtils;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.module.PackageResolver;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;

/**
 * The saved page's watermark dialog carries the native ad of position 63: its presenter loads the
 * ad through the mediation layer, where no network adapter is registered (the names of their
 * initializers are hidden), so the request is reported unfilled and the dialog's card stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ShotAdDialogTest {
    private static long stamp = System.currentTimeMillis() - 60_000L;
    private final List<Bundle> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        PrivacyHelper.agreed = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService("", app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
        write(NetworkException.PLACEMENT_FILE, AdPlacementUtils.getPlacementName(63) + "=7001063\n");
        write(AdConfigStore.FILE, "7001063=KwadNativeAd:6063\n");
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
        PrivacyHelper.agreed = false;
    }

    @Test
    public void dialogFindsNoNetworkAdapterForThePositionsNativeAd() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShotAdDialog dialog = new ShotAdDialog();
        dialog.show(host.getSupportFragmentManager(), "removeWaterMark");
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout slot = dialog.getView().findViewById(com.filter.camera.lite.R.id.shot_ad_view);
        // no network adapter serves the unit (their initializers' names are hidden): the request
        // is reported unfilled and the dialog stays without an ad card
        assertEquals(AdSourceChain.CODE_NO_FILL, resultCode("ad_fill_code", "7001063"));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < slot.getChildCount(); i++) {
            View child = slot.getChildAt(i);
            assertFalse("no ad card is filled", child instanceof RewardInfo
                    && !TextUtils.isEmpty(((RewardInfo) child).titleView.getText()));
        }
        assertTrue(dialog.isVisible());
    }

    /** The result code of the first event of the category for the unit, once one is tracked. */
    private String resultCode(String category, String unit) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000L;
        while (System.currentTimeMillis() < end) {
            for (Bundle bundle : events) {
                if ("operation_native_ad".equals(bundle.getString("name_s"))
                        && category.equals(bundle.getString("category_s"))
                        && unit.equals(bundle.getString("from_position_s"))) {
                    return bundle.getString("result_code_s");
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return null;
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
