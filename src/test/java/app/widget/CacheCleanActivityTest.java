package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.common.util.dialog.UninstallConfirmDialog;
import app.material.model.MaterialBean;
import standin.server.FeedEndpoints;
import start.StandIns;
import start.WebStandIn;

/**
 * The uninstall-retention page the launcher shortcut opens: with nothing loaded it offers retry,
 * which shows the template server's templates in pages of four, and a template opens its detail
 * page; "clean up" opens the app with the cleanup tag; "continue" asks once more and hands over to
 * the system uninstaller.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanActivityTest {
    /** The intent of the app's "unload" launcher shortcut, as res/xml/shortcuts declares it. */
    private static Intent shortcutIntent(Application app) throws Exception {
        String android = "http://schemas.android.com/apk/res/android";
        XmlResourceParser parser = app.getResources().getXml(R.xml.shortcuts);
        String shortcutId = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("shortcut".equals(parser.getName())) {
                shortcutId = parser.getAttributeValue(android, "shortcutId");
            } else if ("intent".equals(parser.getName()) && "unload".equals(shortcutId)) {
                return new Intent(parser.getAttributeValue(android, "action")).setClassName(
                        parser.getAttributeValue(android, "targetPackage"), parser.getAttributeValue(android, "targetClass"));
            }
        }
        throw new AssertionError("no unload shortcut");
    }

    @Test
    public void retryShowsTheServersTemplatesAndOneOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        List<FeedEndpoints.Material> materials = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            materials.add(new FeedEndpoints.Material(5100 + i, "Template " + i, 0xFF3366AA + i, 0.75, 0, "topic", 7, 10));
        }
        FeedEndpoints.setContent(materials, Collections.emptyList());

        CacheCleanActivity activity = Robolectric.buildActivity(CacheCleanActivity.class, shortcutIntent(app)).setup().get();
        TextView retry = activity.findViewById(R.id.tvRetry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoNetwork).getVisibility());

        retry.performClick();
        WrapHeightViewPager pager = activity.findViewById(R.id.vpPlay);
        WebStandIn.waitFor("the templates", 15_000, () -> pager.getAdapter() != null);
        assertEquals(View.GONE, retry.getVisibility());
        TemplateAdapter adapter = (TemplateAdapter) pager.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals(4, adapter.getPage(0).getItems().size());
        assertEquals(2, adapter.getPage(1).getItems().size());
        assertEquals("Template 4", adapter.getPage(1).getItems().get(0).getTitle());
        assertEquals(2, ((PageIndicator) activity.findViewById(R.id.indicatorPlay)).getIndicatorOptions().getPageCount());

        View item = findItem(pager);
        assertNotNull(item);
        MaterialBean template = (MaterialBean) item.getTag();
        item.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(template.getId()), detail.getStringExtra("key_select_position"));
        assertEquals(template.getTitle(), detail.getStringExtra("key_title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleanUpOpensTheAppAndContinueHandsOverToTheUninstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CacheCleanActivity clean = Robolectric.buildActivity(CacheCleanActivity.class, shortcutIntent(app)).setup().get();
        clean.findViewById(R.id.tvCleanCache).performClick();
        Intent start = shadowOf(clean).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("shortCleanup", start.getStringExtra("shortcutTag"));
        assertTrue(clean.isFinishing());

        CacheCleanActivity page = Robolectric.buildActivity(CacheCleanActivity.class, shortcutIntent(app)).setup().get();
        page.findViewById(R.id.tvContinueUnInstall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(UninstallConfirmDialog.TAG);
        assertNotNull(confirm);
        assertTrue(confirm.getDialog().isShowing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent uninstall = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + app.getPackageName(), uninstall.getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedRetryCanBeTriedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        FeedEndpoints.setContent(Collections.emptyList(), Collections.emptyList());
        // Nothing loaded yet, as on a fresh start (another test of this class may have loaded some).
        java.lang.reflect.Field loaded = app.data.source.remote.api.sticker.ExitTemplateStore.class.getDeclaredField("stickers");
        loaded.setAccessible(true);
        loaded.set(null, null);

        CacheCleanActivity activity = Robolectric.buildActivity(CacheCleanActivity.class, shortcutIntent(app)).setup().get();
        TextView retry = activity.findViewById(R.id.tvRetry);
        retry.performClick();
        assertEquals(false, retry.isEnabled());
        // The server has no templates, so the load fails and retry is offered again.
        WebStandIn.waitFor("retry enabled again", 15_000, retry::isEnabled);
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    private static View findItem(View view) {
        if (view.getTag() instanceof MaterialBean) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findItem(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
