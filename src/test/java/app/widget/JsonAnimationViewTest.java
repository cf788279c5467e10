package app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Lottie view that plays its animation again a while after it ends. */
@RunWith(RobolectricTestRunner.class)
public class JsonAnimationViewTest {

    @Test
    public void anAnimationEndedAfterReattachingPlaysAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        AtomicInteger plays = new AtomicInteger();
        JsonAnimationView view = new JsonAnimationView(activity, null) {
            @Override
            public void playAnimation() {
                plays.incrementAndGet();
                super.playAnimation();
            }
        };
        view.setInterruptWaitTime(1500);
        view.setComposition(LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue());
        // Scrolled out of a list and back in.
        root.addView(view);
        root.removeView(view);
        root.addView(view);

        ((LottieDrawable) view.getDrawable()).endAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        assertEquals(1, plays.get());
    }
}
