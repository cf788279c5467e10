package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.banner.model.BannerHomeLayout;
import app.card.HomeTabFragment;
import app.core.module.common.template.ui.adapter.BannerAdapter;
import app.feed.model2.FeedBean;
import app.feed.module.ui.template.TemplateFeedFragment;
import app.feed.template.PurchaseRecordFragment;
import app.feed.template.TabFragment;
import app.feature.home.main.tab.TagFeedFragment;
import app.material.model.MaterialBean;
import app.splash2.MainFragment;
import start.StandIns;

/** The home screen as the splash opens it: its tabs, and the template feed paged in from the template server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    private static void waitFor(BannerAdapter adapter, int count) throws InterruptedException {
        for (int i = 0; i < 200 && adapter.getItemCount() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void homeShowsTheFeedFromTheTemplateServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        MainFragment main = home.getMainFragment();
        assertEquals(MainFragment.TAB_HOME, main.getCurrentTab());

        // the three tabs: the feed page, "discovery" and "mine"
        HomeTabFragment page = null;
        TabFragment discovery = null;
        PurchaseRecordFragment mine = null;
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                page = (HomeTabFragment) f;
            } else if (f instanceof TabFragment) {
                discovery = (TabFragment) f;
            } else if (f instanceof PurchaseRecordFragment) {
                mine = (PurchaseRecordFragment) f;
            }
        }
        assertNotNull(page);
        assertNotNull(discovery);
        assertNotNull(mine);
        // the first commit's home header: the template tags from the template server, behind the
        // home's own two, through the first commit's template home presenter, in its tag strip
        assertTrue(page.presenter instanceof app.home.template.presenter.loader.TemplateHomePresenter);
        BannerHomeLayout header = page.header;
        for (int i = 0; i < 200 && (header.getMClassifyAdapter() == null || header.getMClassifyAdapter().getItemCount() < 5); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, header.getMClassifyAdapter().getItemCount());
        assertEquals("Recommended", header.getMHomeTagList().get(0).getTagName());
        assertEquals("Recent", header.getMHomeTagList().get(1).getTagName());
        assertEquals("Popular", header.getMHomeTagList().get(2).getTagName());

        // its first page is the template feed
        TemplateFeedFragment feed = page.getFeedFragment();
        RecyclerView list = feed.getRecycler();
        BannerAdapter adapter = (BannerAdapter) list.getAdapter();
        // first page: 20 materials and the footer
        waitFor(adapter, 21);
        assertEquals(21, adapter.getItemCount());
        FeedBean first = adapter.getData(0);
        assertEquals("Template 1", ((MaterialBean) first.getData()).getTitle());

        // scrolling to the footer pages in the next 20
        adapter.getOnLoadMore().invoke();
        waitFor(adapter, 41);
        assertEquals(41, adapter.getItemCount());
        assertEquals("Template 21", ((MaterialBean) adapter.getData(20).getData()).getTitle());

        // a tap on a material opens its template page
        adapter.onMaterialClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), next.getComponent().getClassName());

        // a tap on the "Popular" tag shows its page: the templates of that category
        RecyclerView tags = header.findViewById(R.id.rv_tab_Classify);
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pages = header.findViewById(R.id.vp_template);
        assertEquals(2, pages.getCurrentItem());
        assertTrue(header.getMHomeTagList().get(2).isSelected());
        TagFeedFragment popular = (TagFeedFragment) header.getFragments().get(2);
        for (int i = 0; i < 200 && popular.adapter.getItemCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(8, popular.adapter.getItemCount());
        assertEquals("Retro", popular.adapter.getData(1).getTitle());

        // tapping the tab bar switches the page
        main.getView().findViewById(R.id.start_tab_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainFragment.TAB_DISCOVERY, main.getCurrentTab());
        main.getView().findViewById(R.id.start_tab_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainFragment.TAB_MINE, main.getCurrentTab());
    }

    private static void collectTagPages(FragmentManager manager, List<Integer> tags) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof TagFeedFragment) {
                tags.add(((TagFeedFragment) f).tagId);
            }
            collectTagPages(f.getChildFragmentManager(), tags);
        }
    }

    /** A rotation makes the home again: the tag pages the system puts back show their own tags. */
    @Test
    public void aRotatedHomeGetsItsTagPagesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        List<Integer> before = new ArrayList<>();
        for (int i = 0; i < 200 && before.size() < 4; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            before.clear();
            collectTagPages(home.get().getSupportFragmentManager(), before);
        }
        assertEquals(4, before.size());

        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        List<Integer> after = new ArrayList<>();
        collectTagPages(home.get().getSupportFragmentManager(), after);
        assertTrue(after.containsAll(before));
        assertTrue(before.containsAll(after));
    }
}
