package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.config.loader.model.EditorLauncher;
import app.splash2.MainFragment;

/** An in-app link (xapplink://photoeditor.example/route?...) opened from outside opens the screen of its route. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeepLinkActivityTest {

    private static Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        Activity activity = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheirScreens() {
        Intent detail = open("xapplink://photoeditor.example/template_detail?key_select_position=77&key_title=Hello");
        assertEquals(TemplateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("77", detail.getStringExtra("key_select_position"));

        Intent launch = open("xapplink://photoeditor.example/details_routes?templateId=5&cateId=301&title=Portrait");
        assertEquals(TemplateLaunchActivity.class.getName(), launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(TemplateLaunchActivity.class, launch).setup().get();
        Intent then = shadowOf(launcher).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), then.getComponent().getClassName());
        assertEquals("301", then.getStringExtra("key_template"));

        // the home routes open the home screen (EditorLauncher's class); the store routes on its discovery tab
        String[][] homeRoutes = {{"home", MainFragment.TAB_HOME}, {"store", MainFragment.TAB_DISCOVERY},
                {"store_topic", MainFragment.TAB_DISCOVERY}, {"store_res", MainFragment.TAB_DISCOVERY},
                {"material_detail", MainFragment.TAB_HOME}};
        for (String[] route : homeRoutes) {
            Intent home = open("xapplink://photoeditor.example/" + route[0] + "?id=9");
            assertEquals(route[0], EditorLauncher.INSTANCE.getMainActivityClass().getName(), home.getComponent().getClassName());
            assertEquals(route[0], route[1], MainActivity.tabOf(home));
            assertEquals("9", home.getStringExtra("id"));
        }
        Intent store = open("xapplink://photoeditor.example/store");
        MainActivity shown = Robolectric.buildActivity(MainActivity.class, store).setup().get();
        assertEquals(MainFragment.TAB_DISCOVERY, shown.getMainFragment().getCurrentTab());

        Intent unknown = open("xapplink://photoeditor.example/no_such_page");
        assertEquals(MainActivity.class.getName(), unknown.getComponent().getClassName());
        assertEquals(MainFragment.TAB_HOME, MainActivity.tabOf(unknown));
    }
}
