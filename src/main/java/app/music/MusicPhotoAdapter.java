/*
 * Binds a list of MusicInfo items into rows, each with a title, a cover image and a progress
 * circle. The row whose id matches currentData is drawn selected, with a bold title. The setters
 * (currentData, pendingData with pendingProgress) only take effect on the next bind, so each one
 * forces a full notifyDataSetChanged. A row click reaches the base adapter's click listener unless
 * the item is currentData. After every setData, the row at the shared static highlightPosition
 * also fires that listener once on its own.
 */
package app.music;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.widget.ProgressCircleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ads.camera.module.ImageLoader;
import app.ui.immersive.BaseAdapter;

/**
 * 音乐选择适配器
 */
public final class MusicPhotoAdapter extends BaseAdapter<MusicInfo> {

    /**
     * This is static, so every adapter instance shares it. A value outside the list's positions
     * means no row fires the automatic click.
     */
    public static int highlightPosition;
    public static final Companion companion = new Companion(null);
    /**
     * Item whose progress circle is updated on its next bind. It is matched to rows by id and set
     * back to null as soon as that row binds, so it applies once.
     */
    public MusicInfo pendingData;
    /**
     * Progress for pendingData: 100 or more hides the circle, and anything lower shows it.
     */
    public int pendingProgress;
    /**
     * Selected item; rows with the same id are drawn selected. onItemClick compares it by equals,
     * which MusicInfo does not override, so there it must be the very same object.
     */
    public MusicInfo currentData;
    /**
     * Makes the automatic click fire at most once per setData. The first bind of highlightPosition
     * clears it.
     */
    public boolean needsHighlight = true;

    /**
     * Looks up its four views once, on creation. Any of them may be null when not found, which is
     * why bindItem null-checks every getter.
     */
    public static final class MusicPhotoViewHolder extends ViewHolder {
        public final View container;
        public final TextView titleView;
        public final ImageView coverView;
        public final ProgressCircleView progressView;

        public MusicPhotoViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            this.container = v.findViewById(R.id.ao7);
            this.titleView = (TextView) v.findViewById(R.id.b32);
            this.coverView = (ImageView) v.findViewById(R.id.a2j);
            ProgressCircleView pcView = (ProgressCircleView) v.findViewById(R.id.amw);
            if (pcView != null) {
                pcView.setMode(1001);
            }
            this.progressView = pcView;
        }

        public final ImageView getCoverView() {
            return this.coverView;
        }

        public final View getContainer() {
            return this.container;
        }

        public final ProgressCircleView getProgressView() {
            return this.progressView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    /**
     * Forwards to the static setter, so callers can set the shared highlightPosition through the
     * companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public void setHighlightPosition(int i) {
            MusicPhotoAdapter.setHighlightPosition(i);
        }
    }

    public static final void setHighlightPosition(int i) {
        highlightPosition = i;
    }

    /**
     * Marks data as done: with progress 100, its row's circle is hidden on the next bind.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setPendingData(MusicInfo musicInfo) {
        Intrinsics.checkNotNullParameter(musicInfo, "data");
        this.pendingData = musicInfo;
        this.pendingProgress = 100;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setCurrentData(MusicInfo musicInfo) {
        Intrinsics.checkNotNullParameter(musicInfo, "data");
        this.currentData = musicInfo;
        notifyDataSetChanged();
    }

    /**
     * Progress 0 makes data's row show its circle on the next bind.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setPendingDataFromStart(MusicInfo musicInfo) {
        Intrinsics.checkNotNullParameter(musicInfo, "data");
        this.pendingData = musicInfo;
        this.pendingProgress = 0;
        notifyDataSetChanged();
    }

    /**
     * Clicking the row of currentData does nothing. Any other row passes its view and position to
     * the listener, if one is set.
     */
    public static final void onItemClick(MusicPhotoAdapter musicPhotoAdapter, MusicInfo musicInfo, int position, View v) {
        Function2<View, Integer, Unit> listener;
        Intrinsics.checkNotNullParameter(musicPhotoAdapter, "this$0");
        Intrinsics.checkNotNullParameter(musicInfo, "$data");
        if (!Intrinsics.areEqual(musicPhotoAdapter.currentData, musicInfo) && (listener = musicPhotoAdapter.getClickListener()) != null) {
            Intrinsics.checkNotNullExpressionValue(v, "it");
            listener.invoke(v, Integer.valueOf(position));
        }
    }

    /**
     * Runs through View.post, so the listener is called after the current bind has finished, with
     * the row's view and position. Unlike onItemClick, it does not check currentData.
     */
    public static final void postHighlight(MusicPhotoAdapter musicPhotoAdapter, MusicPhotoViewHolder musicPhotoViewHolder, int position) {
        Intrinsics.checkNotNullParameter(musicPhotoAdapter, "this$0");
        Intrinsics.checkNotNullParameter(musicPhotoViewHolder, "$holder");
        Function2<View, Integer, Unit> listener = musicPhotoAdapter.getClickListener();
        if (listener != null) {
            View view = musicPhotoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            listener.invoke(view, Integer.valueOf(position));
        }
    }

    /**
     * Any progress below 100 shows the circle: for example, 40 shows it and 100 hides it.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setPlayingDataWithProgress(MusicInfo musicInfo, int progress) {
        Intrinsics.checkNotNullParameter(musicInfo, "data");
        this.pendingData = musicInfo;
        this.pendingProgress = progress;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.u_, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n                .inflate(R.layout.item_music_photo_template, parent, false)");
        return new MusicPhotoViewHolder(inflate);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        MusicInfo data = getData(position);
        if (data == null) {
            return;
        }
        MusicPhotoViewHolder musicPhotoViewHolder = viewHolder instanceof MusicPhotoViewHolder ? (MusicPhotoViewHolder) viewHolder : null;
        if (musicPhotoViewHolder == null) {
            return;
        }
        TextView titleView = musicPhotoViewHolder.getTitleView();
        if (titleView != null) {
            String str = data.title;
            if (str == null) {
                str = "";
            }
            titleView.setText(str);
        }
        // Fire the click listener once for the highlighted position after the list was (re)set
        if (position == highlightPosition && this.needsHighlight) {
            // Cleared before posting, so later binds of the same position (for example from
            // notifyDataSetChanged) don't queue the click again.
            this.needsHighlight = false;
            musicPhotoViewHolder.itemView.post(() -> {
                postHighlight(this, musicPhotoViewHolder, position);
            });
        }
        ImageView coverView = musicPhotoViewHolder.getCoverView();
        if (coverView != null) {
            // The same drawable serves as both the placeholder and the error image.
            ImageLoader.loadImage$default(coverView, data.coverUrl, Integer.valueOf(R.drawable.a4l), Integer.valueOf(R.drawable.a4l), null, false, false, 56, null);
        }
        // Set on every bind because a recycled holder keeps the listener of the row it showed
        // before. The lambda captures this bind's data and position.
        musicPhotoViewHolder.itemView.setOnClickListener(v -> {
            onItemClick(this, data, position, v);
        });
        MusicInfo currentData = this.currentData;
        // Both branches set or clear the same three states because holders are recycled and would
        // otherwise keep the previous row's look.
        if (Intrinsics.areEqual(currentData == null ? null : currentData.getId(), data.getId())) {
            View container = musicPhotoViewHolder.getContainer();
            if (container != null) {
                container.setSelected(true);
            }
            TextView titleView2 = musicPhotoViewHolder.getTitleView();
            if (titleView2 != null) {
                titleView2.setSelected(true);
            }
            TextView titleView3 = musicPhotoViewHolder.getTitleView();
            TextPaint paint = titleView3 == null ? null : titleView3.getPaint();
            if (paint != null) {
                paint.setFakeBoldText(true);
            }
        } else {
            View container2 = musicPhotoViewHolder.getContainer();
            if (container2 != null) {
                container2.setSelected(false);
            }
            TextView titleView4 = musicPhotoViewHolder.getTitleView();
            if (titleView4 != null) {
                titleView4.setSelected(false);
            }
            TextView titleView5 = musicPhotoViewHolder.getTitleView();
           TextPaint paint2 = titleView5 == null ? null : titleView5.getPaint();
            if (paint2 != null) {
                paint2.setFakeBoldText(false);
            }
        }
        MusicInfo pendingData = this.pendingData;
        if (Intrinsics.areEqual(pendingData == null ? null : pendingData.getId(), data.getId())) {
            View progressView = musicPhotoViewHolder.getProgressView();
            if (progressView != null) {
                // Hidden once the pending progress has reached 100
                progressView.setVisibility(this.pendingProgress >= 100 ? 8 : 0);
            }
            ProgressCircleView progressView2 = musicPhotoViewHolder.getProgressView();
            if (progressView2 != null) {
                progressView2.setProgress(100);
            }
            // Cleared so the progress update applies to one bind only; showing it again takes
            // another setter call.
            this.pendingData = null;
        }
    }

    /**
     * Re-arms the automatic click at highlightPosition for the new list.
     */
    @Override
    public void setData(List<? extends MusicInfo> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        super.setData(list);
        this.needsHighlight = true;
    }
}
