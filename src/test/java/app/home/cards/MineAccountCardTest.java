package app.home.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import com.mmxjandroid.txcameracts.R;

import com.bramerel.edit.free.vip.VipBuyActivity;

import app.core.common.lib.feature.ui.page.CardListAdapter;
import app.feed.template.PurchaseRecordFragment;
import app.splash2.MainFragment;
import app.widget.MainActivity;
import cn.credit.account.login.PhoneLoginActivity;
import start.StandIns;

/** The "mine" tab's account card (HomeCardViewHolder) as the home shows it to a user not logged in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineAccountCardTest {
    @Test
    public void mineTabShowsTheAccountCardThatLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        MainFragment main = home.getMainFragment();
        main.getView().findViewById(R.id.start_tab_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PurchaseRecordFragment mine = null;
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof PurchaseRecordFragment) {
                mine = (PurchaseRecordFragment) f;
            }
        }
        assertNotNull(mine);
        RecyclerView cards = mine.getView().findViewById(R.id.start_mine_cards);
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        HomeCardViewHolder card = (HomeCardViewHolder) cards.findViewHolderForAdapterPosition(0);
        assertNotNull(card);
        // nobody logged in, no membership: the card asks to log in and offers the VIP
        assertEquals(app.getString(R.string.a5s), card.statusText.getText().toString());
        assertEquals(app.getString(R.string.aro), card.titleText.getText().toString());

        // a tap on the account row opens the phone log-in
        card.clickLayout.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());

        // its list and banner: the operations placements 5 and 9; a tap on the banner opens its route
        for (int i = 0; i < 400 && card.listView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            cards.layout(0, 0, 1080, 1920);
            card = (HomeCardViewHolder) cards.findViewHolderForAdapterPosition(0);
        }
        assertEquals("Templates used", String.valueOf(((CardListAdapter) card.listView.getAdapter()).getData(0)));
        assertEquals(View.VISIBLE, card.bannerImage.getVisibility());
        card.bannerImage.performClick();
        assertEquals(VipBuyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // closing the card takes it away
        card.headerText.performClick();
        assertEquals(0, cards.getAdapter().getItemCount());
    }
}
