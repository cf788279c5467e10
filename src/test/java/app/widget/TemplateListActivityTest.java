package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.core.feature.material.data.remote.model.TemplateItem;
import standin.server.FunEndpoints;
import standin.server.StandInServer;
import start.StandIns;

/** "More templates": the list comes from the template server, more of it as it is asked for, and a tapped template opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class TemplateListActivityTest {

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The stand-in servers, with the app's hosts pointed at them, and the default templates. */
    static StandInServer templateServer() throws Exception {
        StandInServer server = StandIns.start(RuntimeEnvironment.getApplication());
        FunEndpoints.reset();
        return server;
    }

    @Test
    public void browseTheTemplatesAndOpenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        templateServer();
        TemplateListActivity activity = Robolectric.buildActivity(TemplateListActivity.class,
                new Intent(app, TemplateListActivity.class).putExtra("extra_title", "More templates")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_template_list);
        waitFor(() -> activity.adapter.getDataList().size() >= 20, "the first page of templates");

        TemplateItem first = activity.adapter.getData(0);
        assertEquals(3001, first.getId());
        assertEquals("Birthday", first.getTitle());

        // loading more adds the templates after those shown
        activity.presenter.onRetry();
        waitFor(() -> activity.adapter.getDataList().size() > 20, "the next templates");
        assertEquals(24, activity.adapter.getDataList().size());
        assertEquals(3021, activity.adapter.getData(20).getId());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(TemplateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3001", detail.getStringExtra("key_select_position"));
        assertEquals("Birthday", detail.getStringExtra("key_title"));
        assertEquals(first.getCover(), detail.getStringExtra("key_cover"));

        // the detail page reads the template again from the server
        TemplateDetailActivity page = Robolectric.buildActivity(TemplateDetailActivity.class, detail).setup().get();
        waitFor(() -> page.item != null, "the template's detail");
        assertEquals(first.getZipUrl(), page.item.getZipUrl());
        assertEquals("Birthday", ((TextView) page.findViewById(R.id.fun_template_title)).getText().toString());
    }
}
