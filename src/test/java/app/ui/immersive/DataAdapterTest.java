package app.ui.immersive;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list with a load-state footer: its rows replaced in place. */
@RunWith(RobolectricTestRunner.class)
public class DataAdapterTest {

    @Test
    public void aPartialReplaceReportsTheOldRowsChangedAndTheExtraRowInserted() {
        DataAdapter<String> adapter = new DataAdapter<String>() {};
        adapter.getDataList().addAll(Arrays.asList("a", "b", "c"));
        List<String> reported = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                reported.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                reported.add("removed " + positionStart + "+" + itemCount);
            }
        });

        adapter.replaceData(Arrays.asList("d", "e", "f", "g"), true);

        assertEquals("[changed 0+3, inserted 3+1]", reported.toString());
    }
}
