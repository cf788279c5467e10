/*
 * Shows a list of albums in a RecyclerView and keeps one album id as the selection. initView reads
 * the album list and the selected id from the fragment arguments, creates the adapter, and hands
 * it the id, the data, the select listener and the filter. The listener and filter are copied into
 * the adapter only there, so they must be set before initView runs. Later setAlbums calls replace
 * only the data.
 */
package album.portrait;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.gallery.guide.item.GalleryViewIds;
import app.gallery.guide.item.GalleryLayouts;
import app.gallery.guide.item.model.Album;
import app.gallery.guide.item.portrait.AlbumListAdapter;
import app.ui.immersive.LazyFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlbumBucketFragment extends LazyFragment {
    public @Nullable RecyclerView recyclerView;
    public @Nullable AlbumListAdapter adapter;
    public @Nullable Function2<? super Boolean, ? super Integer, Unit> selectListener;
    public @Nullable Function1<? super Long, Boolean> filter;
    /**
     * Stays -1 until initView assigns it from the arguments or from the first album.
     */
    public long selectedId = -1;

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rebinds every row when the fragment is shown again, so rows drawn while it was hidden
        // are redrawn.
        if (!hidden) {
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    public final void setSelectListener(Function2<? super Boolean, ? super Integer, Unit> listener) {
        this.selectListener = listener;
    }
    public final Function2<Boolean, Integer, Unit> getSelectListener() {
        return (Function2<Boolean, Integer, Unit>) selectListener;
    }
    public final void setFilter(Function1<? super Long, Boolean> f) {
        this.filter = f;
    }
    public final Function1<Long, Boolean> getFilter() {
        return (Function1<Long, Boolean>) filter;
    }

    @Override public void initView(@Nullable Bundle savedInstanceState) {
        setContentLayout(GalleryLayouts.album_bucket_list);
        List<Album> d = null;
        Bundle arguments = getArguments();
        // A missing or empty list becomes an empty list, so the adapter never receives null data.
        if (arguments != null) d = arguments.getParcelableArrayList("key_album_bucket_bundle");
        if (d == null) d = new ArrayList<>();
        Bundle arguments2 = getArguments();
        Long selectedId_ = null;
        // Bundle.getLong yields 0 when the key is absent, so the first-album fallback below
        // applies only when there are no arguments.
        if (arguments2 != null)
            selectedId_ = Long.valueOf(arguments2.getLong("key_album_bucket_id_SELECT"));

        if (selectedId_ == null) {
            // getOrNull returns null on an empty list, which gives -1.
            Album first = CollectionsKt.getOrNull(d, 0);
            selectedId_ = (first != null) ? Long.valueOf(first.getId()) : Long.valueOf(-1);
        }
        selectedId = selectedId_.longValue();

        RecyclerView rv = (RecyclerView) findViewById(GalleryViewIds.rv_album_bucket);
        recyclerView = null;
        if (rv != null) {
            // The adapter is created only when the list view exists; otherwise adapter keeps its
            // earlier value.
            AlbumListAdapter temp = adapter = new AlbumListAdapter();
            recyclerView = rv;
            rv.setAdapter(temp);
        }

        AlbumListAdapter current = adapter;
        if (current != null) {
            current.setSelectedId(selectedId);
            current.setData(d);
            // The listener and filter are read once here, so changing them later does not reach
            // this adapter.
            current.setSelectCallback(getSelectListener());
            current.setSelectedPredicate(getFilter());
        }
    }

    public final void setAlbums(List<? extends Album> d) {
        // Ignored until the fragment is attached.
        if (isAdded()) {
            AlbumListAdapter mAdapter_ = adapter;
            if (mAdapter_ != null) mAdapter_.setData(d);
        }
    }
}
