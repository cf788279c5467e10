package app.camera.fragment.face;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.camera.fragment.FaceItem;

/** The face preview's effect list: the selected cell of a checked item shows its badge. */
@RunWith(RobolectricTestRunner.class)
public class TapPositionAdapterTest {

    @Test
    public void theSelectedCheckedCellShowsItsBadge() {
        Context context = RuntimeEnvironment.getApplication();
        TapPositionAdapter adapter = new TapPositionAdapter();
        adapter.setItems(Collections.singletonList(new FaceItem(0, R.drawable.fun_lock, "Original", true)));
        adapter.setSelectedPosition(0);
        TapPositionAdapter.TapViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals(View.VISIBLE, holder.badge.getVisibility());
    }
}
