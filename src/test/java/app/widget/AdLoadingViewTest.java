package app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad loading view: before any progress it says it is preparing, with the loading text or the may-see-ad notice. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadingViewTest {

    @Test
    public void withoutTheNoticeNoProgressShowsTheLoadingText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoadingView view = new AdLoadingView(activity, null);

        view.setLoadingProgress(0);

        assertEquals(View.VISIBLE, view.loadingText.getVisibility());
        assertEquals(View.GONE, view.tvMaybeSeeAd.getVisibility());
    }
}
