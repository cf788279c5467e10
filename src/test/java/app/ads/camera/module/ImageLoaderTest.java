package app.ads.camera.module;

import static org.junit.Assert.assertNull;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Glide loads into a view of a page: a page already gone takes no load and does not crash. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void aResizedLoadForAClosedPageIsSkipped() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        ImageView view = new ImageView(page.get());
        page.pause().stop().destroy();

        ImageLoader.loadResized(view, 200, 100, "https://example.com/banner.jpg", 1f, 0, 0, DiskCacheStrategy.ALL, null);

        assertNull(view.getDrawable());
    }
}
