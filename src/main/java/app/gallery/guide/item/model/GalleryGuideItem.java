package app.gallery.guide.item.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.immersive.BaseAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Contract for an item that supplies its own view holder. init runs before refresh and binding.
 * onPause and onResume follow the host's lifecycle.
 */
public interface GalleryGuideItem {

    void init(List<Object> objectsList, Context context);

    void loadAd();

    BaseAdapter.ViewHolder createViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onItemCLickListener);

    /**
     * Binds this item into the given list view using the supplied task.
     */
    void bindItem(RecyclerView view, String listener, MediaItemTaskListener viewHolder);

    void refresh(List<Object> objectsList, Context context);

    void setPosition(int position);

    void onPause();

    void onResume();

}
