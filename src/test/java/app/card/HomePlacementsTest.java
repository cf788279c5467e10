package app.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.template.RecommendPlayListActivity;
import com.bramerel.edit.free.template.TemplateTopCardLayout;
import com.filter.camera.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import app.banner.model.BannerHomeLayout;
import app.context.core.base.data.promotion.PromotionInfo;
import app.splash2.MainFragment;
import app.widget.BannerView;
import app.widget.MainActivity;
import start.StandIns;

/** The home header's operation placements, from the operations server (stand-in) as the home starts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomePlacementsTest {
    @Test
    public void homeShowsTheOperationsItemsAndTheHeaderListOpensItsRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        MainFragment main = home.getMainFragment();
        HomeTabFragment page = null;
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                page = (HomeTabFragment) f;
            }
        }
        assertNotNull(page);
        BannerHomeLayout header = page.header;
        TemplateTopCardLayout cards = header.findViewById(R.id.template_top_card_view);
        for (int i = 0; i < 400 && cards.getChildCount() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the top cards: placement 7's two items
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals("Grow old", cards.getChildAt(0).getContentDescription());
        assertEquals("Wallpapers", cards.getChildAt(1).getContentDescription());

        // the banner: the presenter looks again half a second after the home was shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        BannerView banner = header.findViewById(R.id.banner_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getBannerAdapter().getRealCount());
        assertEquals("All plays", ((PromotionInfo) banner.getBannerAdapter().getData(0).getData()).getTitle());

        // the header list: placement 8; a tap on its area opens its item's route
        RecyclerView list = header.findViewById(R.id.rv_play);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pages opened before
        }
        list.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RecommendPlayListActivity.class.getName(), next.getComponent().getClassName());
    }
}
