/*
 * Binds album rows in a list, keeping one selected album id and dimming rows by selection and by
 * an optional filter predicate. bindItem fills each row's cover, count and name, and wires a click
 * listener to onAlbumClick, which stores the clicked id, redraws every row and passes the callback
 * whether the selection changed, plus the row position. selectedId is shared state, written by
 * clicks, by setSelectedId, and by binding position 0 while it is still -1.
 */
package app.gallery.guide.item.portrait;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.immersive.BaseAdapter;
import app.media.DensityUtil;
import app.ads.camera.module.ImageLoader;
import app.gallery.guide.item.GalleryLayouts;
import app.gallery.guide.item.GalleryDrawables;
import app.album.common.AlbumHelper;
import app.gallery.guide.item.model.Album;
import album.portrait.AlbumViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlbumListAdapter extends BaseAdapter<Album> {
    /**
     * Receives (selectedNew, position) after a click on a selectable album.
     */
    public Function2<? super Boolean, ? super Integer, Unit> selectCallback;
    /**
     * -1 means nothing is selected yet; binding position 0 then claims the first album's id.
     */
    public long selectedId = -1;
    public Function1<? super Long, Boolean> selectedPredicate;

    // Handles a click on an album row; albums filtered out by the predicate are not selectable
    public static final void onAlbumClick(boolean matchFilter, AlbumListAdapter adapter, Album data, int position, View view) {
        // Clicks on filtered-out rows change nothing and fire no callback.
        if (!matchFilter) {
            return;
        }
        // False when the already selected album is clicked again; the callback still fires, with
        // false.
        boolean selectedNew = adapter.selectedId != data.getId();
        adapter.selectedId = data.getId();
        // A full refresh is needed because the previously selected row must also drop back to 0.4
        // alpha.
        adapter.notifyDataSetChanged();
        Function2<Boolean, Integer, Unit> selectCallback = adapter.getSelectCallback();
        if (selectCallback != null) {
            selectCallback.invoke(selectedNew, position);
        }
    }

    public final void setSelectCallback(Function2<? super Boolean, ? super Integer, Unit> callback) {
        this.selectCallback = callback;
    }

    public final Function2<Boolean, Integer, Unit> getSelectCallback() {
        return (Function2<Boolean, Integer, Unit>) this.selectCallback;
    }

    public final Function1<Long, Boolean> getSelectedPredicate() {
        return (Function1<Long, Boolean>) this.selectedPredicate;
    }

    public final boolean isChinese() {
        String language = DensityUtil.getDefaultLocale().getLanguage();
        // Case-sensitive prefix check, so a language of "zh" matches and "en" does not.
        return StringsKt.startsWith(language, "zh", false);
    }

    public final void setSelectedPredicate(Function1<? super Long, Boolean> predicate) {
        this.selectedPredicate = predicate;
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater(parent.getContext()).inflate(GalleryLayouts.album_list_item, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int i) {
        final int position = i;
        Album data = getData(i);
        if (data != null) {
            // Without a stored selection the first album becomes the selected one
            if (this.selectedId == -1 && i == 0) {
                // This default selection is set during binding, so no refresh or callback follows
                // it.
                this.selectedId = data.getId();
            }
            AlbumViewHolder holder = viewHolder instanceof AlbumViewHolder ? (AlbumViewHolder) viewHolder : null;
            if (holder != null) {
                boolean matchFilter;
                float alpha;
                Function1<Long, Boolean> predicate = getSelectedPredicate();
                // Only an explicit false from the predicate excludes an album; a null predicate or
                // a true result both give matchFilter true, since areEqual(null, false) is false.
                if (!Intrinsics.areEqual(predicate == null ? null : (Boolean) predicate.invoke(Long.valueOf(data.getId())), false)) {
                    matchFilter = true;
                } else {
                    matchFilter = false;
                }
                // Filtered-out albums are dimmed most, unselected ones partly
                if (!matchFilter) {
                    alpha = 0.15f;
                } else if (this.selectedId == data.getId()) {
                    alpha = 1.0f;
                } else {
                    alpha = 0.4f;
                }
                ImageView cover = holder.getCover();
                if (cover != null) {
                    ImageView imageView = cover;
                    ImageLoader.load(imageView, data.getPath(), GalleryDrawables.shape_album_cover_placeholder, 0, null, false, false, 88, null);
                    // Covers of selectable albums stay fully opaque even when unselected; only
                    // filtered-out covers take the 0.15 alpha, while count and name always use the
                    // computed alpha.
                    imageView.setAlpha(matchFilter ? 1.0f : alpha);
                }
                TextView countView = holder.getMediaCount();
                if (countView != null) {
                    TextView textView = countView;
                    textView.setText(String.valueOf(data.getImageCount()));
                    textView.setAlpha(alpha);
                }
                // The resolved title is tried only for Chinese locales; a null result or another
                // language falls back to the raw bucket name.
                String name = isChinese() ? AlbumHelper.INSTANCE.resolveAlbumTitle(data.getBucketName()) : null;
                if (name == null) {
                    name = data.getBucketName();
                }
                TextView nameView = holder.getName();
                if (nameView != null) {
                    TextView textView2 = nameView;
                    textView2.setText(name);
                    textView2.setAlpha(alpha);
                }
                View view = holder.itemView;
                final AlbumListAdapter actionHelper = this;
                // The listener captures matchFilter and position as they were at bind time; a
                // later rebind replaces it.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onAlbumClick(matchFilter, actionHelper, data, position, view);
                    }
                });
            }
        }
    }

    public final void setSelectedId(long j) {
        // Does not redraw rows, so the new alpha shows only on the next bind.
        this.selectedId = j;
    }
}
