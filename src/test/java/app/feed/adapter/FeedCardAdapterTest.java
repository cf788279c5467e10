package app.feed.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.camera.module.score.ad.SavedPageContract;
import app.feed.model2.FeedBean;
import kotlin.Unit;

/** The saved page's feed list: an ad put at a row that is not an ad slot, a batch appended. */
@RunWith(RobolectricTestRunner.class)
public class FeedCardAdapterTest {

    @Test
    public void anAdPutAtANonAdRowIsReportedAsAnInsert() {
        SavedPageContract.AdPresenter presenter = (SavedPageContract.AdPresenter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SavedPageContract.AdPresenter.class}, (p, m, a) -> null);
        FeedCardAdapter adapter = new FeedCardAdapter(presenter, index -> Unit.INSTANCE);
        adapter.getDataList().add(new FeedBean(4096, null));
        adapter.getDataList().add(new FeedBean(1, null));
        List<String> reported = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                reported.add("changed " + positionStart + "+" + itemCount);
            }
        });

        adapter.replaceAdOrInsert(new FeedBean(768, null), 1);

        assertEquals(3, adapter.getDataList().size());
        assertEquals("[inserted 1+1]", reported.toString());
    }

    @Test
    public void anAppendedBatchIsReportedAsInsertedAfterTheOldRows() {
        SavedPageContract.AdPresenter presenter = (SavedPageContract.AdPresenter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SavedPageContract.AdPresenter.class}, (p, m, a) -> null);
        FeedCardAdapter adapter = new FeedCardAdapter(presenter, index -> Unit.INSTANCE);
        adapter.getDataList().add(new FeedBean(4096, null));
        List<String> reported = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                reported.add("changed " + positionStart + "+" + itemCount);
            }
        });

        adapter.addData(new ArrayList<>(Arrays.asList(new FeedBean(1, null), new FeedBean(1, null))));

        assertEquals(3, adapter.getDataList().size());
        assertEquals("[inserted 1+2, changed 0+1]", reported.toString());
    }
}
