package app.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The filter panel's category strip: its labels set again on a refresh. */
@RunWith(RobolectricTestRunner.class)
public class CenterSnapRecyclerViewTest {

    @Test
    public void settingTheLabelsAgainKeepsOneCentringDecoration() {
        CenterSnapRecyclerView view = new CenterSnapRecyclerView(RuntimeEnvironment.getApplication(), null);

        view.setData(Arrays.asList("Portrait", "Food"));
        view.setData(Arrays.asList("Portrait", "Food", "Night"));

        assertEquals(1, view.getItemDecorationCount());
    }
}
