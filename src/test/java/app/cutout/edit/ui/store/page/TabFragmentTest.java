package app.cutout.edit.ui.store.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A sticker panel tab comes back as the same tab when its screen is made again (a rotation). */
@RunWith(RobolectricTestRunner.class)
public class TabFragmentTest {

    @Test
    public void aRecreatedScreenGetsTheSameTabBack() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        TabFragment tab = new TabFragment(7, "Cute", true);
        screen.get().getSupportFragmentManager().beginTransaction().add(R.id.content, tab, "tab").commitNow();

        screen.recreate();

        Fragment back = screen.get().getSupportFragmentManager().findFragmentByTag("tab");
        assertNotSame(tab, back);
        assertTrue(back instanceof TabFragment);
        assertEquals(7, ((TabFragment) back).tabId);
        assertEquals("Cute", ((TabFragment) back).title);
        assertTrue(((TabFragment) back).lazy);
    }
}
