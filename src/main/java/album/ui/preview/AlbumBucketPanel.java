/*
 * Runs a drop-down album-bucket picker: a title TextView toggles a list fragment that sits hidden
 * in a container, while the panel holds the loaded albums, the selected index and an expanded
 * flag. The constructor adds the fragment and hides it at once, so bindTitle and setAlbumItems
 * must be called before clicks do anything useful. Title clicks go through onTitleClick, which
 * expands or collapses in DEFAULT mode and otherwise resets the mode. Picks coming back from the
 * fragment update selectedPosition, collapse the list and relabel the title, and state changes are
 * reported to the optional EventTracker.
 */
package album.ui.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.gallery.media.album.R;
import app.album.common.AlbumHelper;
import app.gallery.media.album.util.BucketPanelMode;
import album.portrait.AlbumBucketFragment;
import app.base.core.widget.ToastUtils;
import app.cache.storage.Throttle;
import app.media.DensityUtil;
import app.gallery.guide.item.model.Album;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlbumBucketPanel {
    public final int containerId;
    public final Context context;
    public final FragmentManager fragmentManager;
    /**
     * The same list instance is kept for the panel's lifetime; setAlbumItems clears and refills it
     * in place rather than replacing it.
     */
    public final ArrayList<Album> albumItems;
    public final AlbumBucketFragment albumFragment;
    /**
     * Index into albumItems that is never range-checked on write; every read goes through
     * getOrNull, so an index of 0 on an empty list simply yields no album.
     */
    public int selectedPosition;
    public BucketPanelMode mode;
    public EventTracker callback;
    public boolean expanded;
    public TextView titleView;
    public TextView arrowView;
    /**
     * Set by the first setAlbumItems call even when the list is empty, which is how onTitleClick
     * tells "still loading" apart from "loaded but empty".
     */
    public boolean isLoaded;

    public AlbumBucketPanel(int containerId, Context mContext, FragmentManager fm) {

        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.containerId = containerId;
        this.context = mContext;
        this.fragmentManager = fm;
        this.mode = BucketPanelMode.BackgroundViewHolder.DEFAULT;
        this.albumItems = new ArrayList<>();
        this.albumFragment = new AlbumBucketFragment();
        // Every callback updates the position, which collapses the list and relabels the title,
        // but only a true selected flag is forwarded as onItemSelected.
        this.albumFragment.setSelectListener((isSelected, bucketPos) -> {
            boolean selected = (Boolean) isSelected;
            int i = ((Number) bucketPos).intValue();
            AlbumBucketPanel.this.setSelectedPosition(i);
            if (selected) {
                EventTracker callback = AlbumBucketPanel.this.getCallback();
                if (callback != null)
                    callback.onItemSelected(i);
            }
            return Unit.INSTANCE;
        });
        this.albumFragment.setFilter((id) -> {
            EventTracker callback = AlbumBucketPanel.this.getCallback();
            // Only an explicit false from shouldSelectId excludes an id: with no callback the left
            // side is null, areEqual(null, false) is false, and the filter returns true.
            return !Intrinsics.areEqual((callback == null ? null : callback.shouldSelectId(((Number) id).longValue())), false);
        });

        // the bucket list fragment is added once and stays hidden until the panel is expanded
        FragmentTransaction it = fm.beginTransaction();
        it.add(containerId, this.albumFragment).commitAllowingStateLoss();

        // Hiding runs in its own transaction after the add transaction, so the fragment exists
        // before it is hidden.
        FragmentTransaction it2 = fm.beginTransaction();
        it2.hide(this.albumFragment).commitAllowingStateLoss();

    }

    public static final void onTitleClick(AlbumBucketPanel albumBucketPanel, View view) {
        Intrinsics.checkNotNullParameter(albumBucketPanel, "this$0");
        // The loading toast appears only before any album list has arrived; after setAlbumItems,
        // even an empty list lets the click through.
        if (!albumBucketPanel.isLoaded && albumBucketPanel.albumItems.isEmpty()) {
            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.album_loading));
            return;
        }
        // ignore clicks that follow too quickly
        if (!Throttle.allow(1000L)) {
            return;
        }

        // Outside DEFAULT mode a click never expands: it switches back to DEFAULT, hides the list
        // without changing the arrow or calling onCollapsed, and reports the current position.
        if (Intrinsics.areEqual((Object) (albumBucketPanel.getMode()), (Object) (BucketPanelMode.BackgroundViewHolder.DEFAULT))) {
            if (albumBucketPanel.expanded) {
                albumBucketPanel.collapse();
            } else {
                albumBucketPanel.expand();
            }
        } else {
            albumBucketPanel.setMode(BucketPanelMode.BackgroundViewHolder.DEFAULT);
            albumBucketPanel.hideFragment();
            EventTracker callback = albumBucketPanel.getCallback();
            if (callback != null)
                callback.onPositionChanged(albumBucketPanel.selectedPosition);
        }
    }

    public final void show2() {
        // The flag is set before the empty check, so with no albums the panel counts as expanded
        // without showing anything, and the next click goes to collapse.
        this.expanded = true;
        if (this.albumItems.size() == 0) {
            return;
        }

        // The selected id falls back to -1 when the index is out of range, e.g. selectedPosition 3
        // with only 2 albums.
        this.albumFragment.setArguments(BundleKt.bundleOf(
                new Pair[]{
                        new Pair<>("key_album_bucket_bundle", this.albumItems),
                        new Pair<>("key_album_bucket_id_SELECT", (CollectionsKt.getOrNull(this.albumItems, this.selectedPosition) == null ? -1L : CollectionsKt.getOrNull(this.albumItems, this.selectedPosition).getId()))}
        ));

        FragmentTransaction it = this.fragmentManager.beginTransaction();
        it.setCustomAnimations(R.anim.slide_top_in, R.anim.slide_top_out).show(this.albumFragment).commitAllowingStateLoss();
    }

    public final void setMode(BucketPanelMode mode) {
        Intrinsics.checkNotNullParameter(mode, "<set-?>");
        this.mode = mode;
    }

    public final void collapse() {
        hideFragment();
        setArrowIcon(this.arrowView, R.drawable.ic_album_arrow_down);
        EventTracker callback = getCallback();
        if (callback != null)
            callback.onCollapsed();
    }

    public final BucketPanelMode getMode() {
        return this.mode;
    }

    /**
     * Collapse happens first and unconditionally, even when pos has no matching album; the title
     * is only changed when it does.
     */
    public final void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        collapse();
        Album album = CollectionsKt.getOrNull(this.albumItems, pos);
        if (album == null) {
            return;
        }
        String bucketName = null;
        // Under a Chinese locale the helper's resolved title is preferred, falling back to the raw
        // bucket name when the helper returns null.
        if (this.isChineseLocale()) {
            String bucketName1 = AlbumHelper.INSTANCE.resolveAlbumTitle(album.getBucketName());
            bucketName = (bucketName1 == null ? album.getBucketName() : bucketName1);
        } else {
            bucketName = album.getBucketName();
        }
        TextView textView = this.arrowView;
        if (textView != null) {
            textView.setText(bucketName);
        }
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void bindTitle(TextView view) {
        this.titleView = view;
        TextView tv = view;
        if (tv != null) {
            this.arrowView = tv;
            tv.setOnClickListener((View.OnClickListener) (v -> AlbumBucketPanel.onTitleClick(AlbumBucketPanel.this, v)));
        }
    }

    public final boolean isChineseLocale() {
        Locale defaultLocale = DensityUtil.getDefaultLocale();
        String language = defaultLocale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefaultLocale().language");
        // The match is case-sensitive and covers any language code starting with "zh".
        return StringsKt.startsWith(language, "zh", false);
    }

    public final void setCallback(EventTracker callback) {
        this.callback = callback;
    }

    public final void setAlbumItems(List<? extends Album> albumItemList) {
        Intrinsics.checkNotNullParameter(albumItemList, "albumItemList");
        this.isLoaded = true;
        this.albumItems.clear();
        this.albumItems.addAll(albumItemList);
        // The existing selectedPosition is kept across reloads, so the title shows whatever album
        // now sits at that index.
        Album album = CollectionsKt.getOrNull(this.albumItems, this.selectedPosition);

        String str = null;
        if (this.isChineseLocale()) {
            if (album != null && album.getBucketName() != null) {
                AlbumHelper albumHelper = AlbumHelper.INSTANCE;
                String bucketName = album.getBucketName();
                Intrinsics.checkNotNullExpressionValue(bucketName, "item.bucketName");
                String zh2Cn = albumHelper.resolveAlbumTitle(bucketName);
                str = (zh2Cn == null ? album.getBucketName() : zh2Cn);
            } else {
                str = this.context.getString(R.string.album_recent);
            }
        } else {
            if (album == null) {
                str = null;
            } else {
                str = album.getBucketName();
            }
            if (str == null) {
                String string = this.context.getString(R.string.album_recent);
                Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.album_recent)");
                str = string;
            }
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(str);
        }
        // The fragment receives the refreshed list only after the title is set.
        this.albumFragment.setAlbums(this.albumItems);
    }

    public final EventTracker getCallback() {
        return this.callback;
    }

    public final void expand() {
        // The callback and the up arrow follow even when show2 returned early for an empty list.
        show2();
        EventTracker callback = getCallback();
        if (callback != null)
            callback.onExpanded();
        setArrowIcon(this.arrowView, R.drawable.ic_album_arrow_up);
    }

    public final void hideFragment() {
        // Only clears the flag and hides the fragment; collapse adds the arrow reset and the
        // onCollapsed notification on top of this.
        this.expanded = false;
        FragmentTransaction it = this.fragmentManager.beginTransaction();
        it.setCustomAnimations(R.anim.slide_top_in, R.anim.slide_top_out).hide(this.albumFragment).commitAllowingStateLoss();
    }

    public final void setArrowIcon(TextView view, int drawId) {
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; a null drawable removes the icon.
        Drawable drawable = this.context.getDrawable(drawId);
        if (drawable == null) {
            drawable = null;
        } else {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        if (view != null) {
            // The icon goes into the end slot, and the start, top and bottom slots are cleared.
            view.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) drawable, (Drawable) null);
        }
    }

    /**
     * Receives the panel's state changes; shouldSelectId is asked by the fragment's filter for
     * each bucket id.
     */
    public interface EventTracker {
        public void onExpanded();

        public void onCollapsed();

        public void onPositionChanged(int pos);

        public void onItemSelected(int index);

        public boolean shouldSelectId(long bucketId);


    }

}
