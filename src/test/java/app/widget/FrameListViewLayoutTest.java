package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.face.resource.store.download.item.FrameRepository;
import app.download.item.FrameAdapter;
import app.download.item.PhotoFrame;
import kotlin.Unit;
import start.StandIns;
import standin.server.StoreEndpoints;

/** The frame list: the store's frame groups become tabs, and a tapped frame is downloaded, unpacked and handed on. */
@RunWith(RobolectricTestRunner.class)
public class FrameListViewLayoutTest {

    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    public void groupsBecomeTabsAndATappedFrameIsDownloadedAndPicked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandIns.start(activity);
        StoreEndpoints.reset();
        FrameRepository.INSTANCE.getPrefs().edit().putLong("get_frame_data_time", 0L).commit();
        FrameRepository.frameMap.clear();
        FrameRepository.getFrameById().clear();

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameListViewLayout frames = new FrameListViewLayout(activity, null);
        ExceptionLayout state = new ExceptionLayout(activity, null);
        root.addView(frames);
        root.addView(state);
        activity.setContentView(root);
        List<PhotoFrame> picked = new ArrayList<>();
        frames.setOnFrameClick(frame -> {
            picked.add(frame);
            return Unit.INSTANCE;
        });

        frames.loadFrames(state, 0);
        LinearLayout tabs = frames.findViewById(R.id.tx);
        waitFor(() -> tabs.getChildCount() > 0, "the frame groups");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(FrameRepository.INSTANCE.getFrameKeys(), names);
        assertEquals(ExceptionLayout.LayoutState.DATA, state.getCurrentState());

        RecyclerView list = frames.findViewById(R.id.alv);
        FrameAdapter adapter = (FrameAdapter) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if ("Coral".equals(adapter.getData(i).name)) {
                position = i;
            }
        }
        assertTrue(position > 0);
        PhotoFrame coral = adapter.getData(position);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();

        waitFor(() -> !picked.isEmpty(), "the downloaded frame");
        assertEquals(coral, picked.get(0));
        assertTrue(coral.isAlreadyDownloaded());
        assertNotNull(coral.getBitmap());
        assertEquals(StoreEndpoints.frame(coral.getFrameId()).border, coral.getBorderSize()[0]);
        assertEquals(coral.getFrameId(), adapter.maxFileSize);
    }
}
