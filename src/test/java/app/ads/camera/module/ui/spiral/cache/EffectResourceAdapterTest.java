package app.ads.camera.module.ui.spiral.cache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.spiral.cache.EffectCategory;
import app.spiral.cache.ResourceItem;
import app.ui.immersive.BaseAdapter;

/** The spiral panel's list: the mask list's tiles. */
@RunWith(RobolectricTestRunner.class)
public class EffectResourceAdapterTest {

    @Test
    public void theMaskListsGalleryEntryShowsTheGalleryIcon() {
        Context context = RuntimeEnvironment.getApplication();
        EffectResourceAdapter adapter = new EffectResourceAdapter();
        adapter.setCategory(EffectCategory.MASK);
        adapter.setData(Collections.singletonList(new ResourceItem(0, "Gallery", 1, "Gallery")));
        BaseAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        ImageView icon = holder.itemView.findViewById(R.id.zw);
        assertEquals(R.drawable.a70, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
