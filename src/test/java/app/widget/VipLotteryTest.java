package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.mmxjandroid.txcameracts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.cutout.dialog.PrivacyHelper;
import app.newcomer.dialog.VipClosureDialog;
import app.newcomer.dialog.VipPityDialog;
import standin.server.VipEndpoints;
import start.StandIns;

/**
 * The VIP lottery (opened by its in-app link, route vip_lottery) and its draw page: the retention
 * dialogs on leaving them.
 */
@RunWith(RobolectricTestRunner.class)
public class VipLotteryTest {
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Before
    public void setUp() {
        PrivacyHelper.agreed = true;
    }

    @After
    public void tearDown() {
        PrivacyHelper.agreed = false;
        VipEndpoints.reset();
    }

    /**
     * Leaving the lottery asks once more (VipClosureDialog): "think again" keeps the page, "yes"
     * leaves it; leaving the draw with an unclaimed prize shows the pity dialog, which ends the page.
     */
    @Test
    public void retentionDialogsHoldTheUserOnceBeforeLeaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://photoeditor.example/vip_lottery"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Intent opened = shadowOf(Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get())
                .getNextStartedActivity();
        assertEquals(VipLotteryActivity.class.getName(), opened.getComponent().getClassName());
        VipLotteryActivity lottery = Robolectric.buildActivity(VipLotteryActivity.class, opened).setup().get();

        lottery.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VipClosureDialog closure = (VipClosureDialog) lottery.getSupportFragmentManager()
                .findFragmentByTag("GiveUpUserBenefitsDialog");
        assertNotNull(closure);
        closure.getView().findViewById(R.id.tvThinkAgain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(lottery.getSupportFragmentManager().findFragmentByTag("GiveUpUserBenefitsDialog"));
        assertFalse(lottery.isFinishing());

        lottery.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        closure = (VipClosureDialog) lottery.getSupportFragmentManager().findFragmentByTag("GiveUpUserBenefitsDialog");
        closure.getView().findViewById(R.id.tvYes).performClick();
        assertTrue(lottery.isFinishing());

        LotteryResultActivity draw = Robolectric.buildActivity(LotteryResultActivity.class,
                new Intent(app, LotteryResultActivity.class)).setup().get();
        waitFor("the draw", () -> draw.drawn);
        assertNotNull(draw.prize);
        draw.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an unclaimed prize is offered once more", draw.isFinishing());
        VipPityDialog pity = (VipPityDialog) draw.getSupportFragmentManager().findFragmentByTag("VipPityDialog");
        assertNotNull(pity);
        pity.getView().findViewById(R.id.tvKnow).performClick();
        assertTrue(draw.isFinishing());
    }
}
