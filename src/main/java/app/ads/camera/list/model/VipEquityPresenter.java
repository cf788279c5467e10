package app.ads.camera.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import ad.flow.nativead.sdk.core.bean.AdItem;
import app.base.camera.feed.FeedListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ad plug-in of a feed list: attaches to the list, keeps the ad rows in the data, creates their
 * view holders and follows the page's pause and resume.
 */
public interface VipEquityPresenter {

    void attach(RecyclerView recyclerView, String adId, GuideItem guideItem);

    void loadAd();

    void onPause();

    void onResume();

    /** Creates the holder of an ad row; {@code typeCallBack} is told the position of a deleted ad. */
    FeedListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, Function1<? super Integer, Unit> typeCallBack);

    /** Puts ad placeholders back into {@code itemList} at the known ad positions. */
    void fillAds(List<Object> itemList, Context context);

    void removeAd(int position);

    /** Appends an ad row to a freshly loaded page of items. */
    void appendAd(List<Object> adList, Context context);

    /**
     * The album media presenter's names: the ads put into a new photo list (first show and later
     * refreshes alike), and a row removed.
     */
    default void show(List<Object> itemList, android.app.Activity activity) {
        fillAds(itemList, activity);
    }

    default void bind(List<Object> itemList, android.app.Activity activity) {
        fillAds(itemList, activity);
    }

    default void notifyItemRemoved(int position) {
        removeAd(position);
    }

    /** The ads shown, by list position. */
    Map<Integer, AdItem> getAdItems();
}
