package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.cache.AdConfigStore;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.api.VipManager;
import app.cache.storage.Throttle;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;
import app.newcomer.dialog.VipClosureDialog;
import app.newcomer.dialog.VipPityDialog;
import standin.server.VipEndpoints;
import start.StandIns;

/**
 * The VIP lottery (route vip_lottery): tapping the wheel plays the rewarded video, and only once it is
 * closed does the draw page spin. No network adapter serves that video here (the names of their
 * initializers are hidden), so the wheel tells the user and stays, and no VIP is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class VipLotteryTest {
    private static long stamp = System.currentTimeMillis() - 60_000L;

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

    private static void write(String name, String text) throws IOException {
        File file = CacheSync.getFile(name);
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        stamp += 1000L;
        file.setLastModified(stamp);
    }

    private static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    @Before
    public void setUp() throws IOException {
        PrivacyHelper.agreed = true;
        write(AdConfigStore.FILE, "LOTTERY_Reward=GroMoreRewardAd:887003\n");
        AdConfigStore.getInstance(null).refresh();
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
    }

    @After
    public void tearDown() {
        PrivacyHelper.agreed = false;
        VipEndpoints.reset();
    }

    @Test
    public void wheelWithoutARewardedVideoLeadsToNoDraw() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        // the network check looks the connectivity service up under a name lost with the encoded
        // strings (""): the context answers that name with the connectivity service
        shadowOf(app).setSystemService("", app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        VipEndpoints.reset();

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://photoeditor.example/vip_lottery"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity link = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        Intent opened = shadowOf(link).getNextStartedActivity();
        assertEquals(VipLotteryActivity.class.getName(), opened.getComponent().getClassName());
        VipLotteryActivity lottery = Robolectric.buildActivity(VipLotteryActivity.class, opened).setup().get();

        Throttle.lastShort = 0;
        lottery.findViewById(R.id.ivBg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // no network adapter serves the rewarded unit (their initializers' names are hidden): no
        // video opens, the user is told so and stays on the wheel; there is no draw
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("no rewarded video opens", nextStarted(lottery));
        assertEquals(lottery.getString(R.string.ar3), ShadowToast.getTextOfLatestToast());
        assertFalse(lottery.isFinishing());
        assertFalse(VipManager.INSTANCE.isVip());
        assertNull(VipEndpoints.lastOrder());
    }

    /**
     * Leaving the lottery asks once more (VipClosureDialog): "think again" keeps the page, "yes"
     * leaves it; leaving the draw with an unclaimed prize shows the pity dialog, which ends the page.
     */
    @Test
    public void retentionDialogsHoldTheUserOnceBeforeLeaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        // the network check looks the connectivity service up under a name lost with the encoded
        // strings (""): the context answers that name with the connectivity service
        shadowOf(app).setSystemService("", app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        VipLotteryActivity lottery = Robolectric.buildActivity(VipLotteryActivity.class,
                new Intent(app, VipLotteryActivity.class)).setup().get();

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
