package holder;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import ad.flow.nativead.NativeAdController;
import ad.flow.nativead.NetworkException;
import ads.cache.AdConfigStore;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.api.VipManager;
import app.ads.camera.module.PackageResolver;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;

/**
 * The native ad of the home feed (position 33), for the feed's ad row ({@link FeedAdHolder}): the
 * feed's {@link NativeAdController} requests it through the mediation layer; VIP users get no request.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdHolderTest {
    private static final String PLACEMENT = "ad_33";
    private static long stamp = System.currentTimeMillis() - 60_000L;
    private final List<Bundle> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        PrivacyHelper.agreed = true;
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
        write(NetworkException.PLACEMENT_FILE, PLACEMENT + "=7001033\n");
        write(AdConfigStore.FILE, "7001033=KwadNativeAd:6033\n");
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
    public void vipGetsNoFeedAd() {
        VipManager.INSTANCE.updateRights(1, System.currentTimeMillis() + 86_400_000L);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NativeAdController controller = new NativeAdController(activity, 33, PLACEMENT, 33, PLACEMENT, PLACEMENT,
                null, feed(activity));
        assertFalse(controller.isAdAvailable());
        controller.loadNativeAd();
        controller.setDataStartPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("no request is made", hasEvent("ad_request"));
    }

    private static RecyclerView feed(FragmentActivity activity) {
        RecyclerView feed = new RecyclerView(activity);
        feed.setLayoutManager(new LinearLayoutManager(activity));
        feed.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setMinHeight(40);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("template " + position);
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        return feed;
    }

    private boolean hasEvent(String category) {
        for (Bundle bundle : events) {
            if ("operation_native_ad".equals(bundle.getString("name_s"))
                    && category.equals(bundle.getString("category_s"))
                    && PLACEMENT.equals(bundle.getString("from_position_s"))) {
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
