/*
 * Displays media items in a RecyclerView, each with a title, a Glide-loaded thumbnail, an optional
 * progress bar and a selection frame. The adapter keeps the shared state: the item list, theme
 * flag, rotation and rotation threshold. Each setter stores its value and calls
 * notifyDataSetChanged, so every visible holder rebinds and MediaViewHolder.bind reads that state
 * again. Clicks go to the AppContext2 listener with the position saved at bind time.
 */
package app.media.main.ui.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.view.widget.SelectionFrame;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ads.camera.module.ImageLoader;
import app.camera.main.module.preview.model.MediaItem2;

public class MediaAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MediaItem2> mediaItems;
    public AppContext2 listener;
    /**
     * Starts at 0, so before setRotation is first called, position 0 is not rotated. Once
     * setRotation sets it to -1, every bound position takes the rotation; nothing shown raises it
     * again.
     */
    public int lastPosition = 0;
    /**
     * Degrees, passed straight to View.setRotation on each thumbnail.
     */
    public int rotation = 0;
    public boolean lightTheme;

    public MediaAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Before setItems is called the list is null, and the adapter reports zero items.
        return mediaItems == null ? 0 : mediaItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaViewHolder) {
            MediaViewHolder viewHolder = (MediaViewHolder) holder;
            // The position indexes mediaItems directly, and bind keeps it for click reporting.
            viewHolder.bind(this.mediaItems.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cs, parent, false);
        return new MediaViewHolder(view);
    }

    // Only items past lastPosition take the current rotation
    public final void applyRotation(View view, int position) {
        // A view that fails this test is left with whatever rotation it already had.
        if (position > lastPosition) {
            view.setRotation(rotation);
        }
    }

    public void setItems(List<MediaItem2> items) {
        this.mediaItems = items;
        this.notifyDataSetChanged();
    }

    public void updateSelection(int prevPosition, int newPosition) {
        // Both indices must be in range. If they are equal, the item ends up selected because the
        // true is written last.
        mediaItems.get(prevPosition).selected = false;
        mediaItems.get(newPosition).selected = true;
        this.notifyDataSetChanged();
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
        // Any bound position is at least 0, so after this reset every item passes the position >
        // lastPosition test in applyRotation.
        this.lastPosition = -1;
        this.notifyDataSetChanged();
    }

    public void setListener(AppContext2 listener) {
        this.listener = listener;
    }

    public void setLightTheme(boolean lightTheme) {
        this.lightTheme = lightTheme;
        this.notifyDataSetChanged();
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int position;
        public View clickView;
        public ImageView imageView;
        public SelectionFrame selectionView;
        public TextView titleView;
        public View progressContainer;
        public SeekBar seekBar;

        public MediaViewHolder(View itemView) {
            super(itemView);
            this.clickView = itemView.findViewById(R.id.a6u);
            this.titleView = itemView.findViewById(R.id.ayp);
            this.imageView = itemView.findViewById(R.id.zb);
            this.clickView.setOnClickListener(this);

            this.selectionView = itemView.findViewById(R.id.ak2);
            this.progressContainer = itemView.findViewById(R.id.ac5);
            this.seekBar = itemView.findViewById(R.id.amw);

        }

        @Override
        public void onClick(View v) {
            // setListener must have been called before the first click, because listener is
            // dereferenced here without a check.
            listener.onItemClick(v, this.position);
        }

        public void bind(MediaItem2 item2, int position) {
            this.position = position;
            // Only the exact title "Original" is swapped for a string resource; all other titles
            // are shown as they are.
            if ("Original".equals(item2.info.title)) {
                this.titleView.setText(R.string.a91);
            } else {
                this.titleView.setText(item2.info.title);
            }

            // Type 0 loads a bundled resource id, and type 1 resolves its source through
            // ImageLoader. Any other type starts no load, so the image view keeps its current
            // content.
            switch (item2.info.type) {
                case 0:
                    RequestBuilder<Drawable> request = Glide.with(this.clickView.getContext())
                            .load(item2.thumbResId)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Passing false keeps Glide's memory cache in use for these thumbnails.
                    request.skipMemoryCache(false).into(this.imageView);
                    break;
                case 1:
                    RequestBuilder<Drawable> builder = Glide.with(this.clickView.getContext())
                            .load(ImageLoader.getImageSource(item2.info.source))
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    builder.into(this.imageView);
                    break;
            }

            if (lightTheme) {
                // Opaque black text for the light theme.
                titleView.setTextColor(0xFF000000);
            } else {
                titleView.setTextColor(Color.WHITE);
            }
            // Cleared on every bind so that a recycled holder does not keep the frame from an
            // earlier item.
            selectionView.setBackgroundResource(0);
            // An item with progress never shows the selection frame, even when it is selected.
            if (item2.info.hasProgress) {
                progressContainer.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                seekBar.setProgress(item2.info.progress);
            } else {
                progressContainer.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                if (item2.selected) {
                    selectionView.setBackgroundResource(R.drawable.ec);
                }
            }
            applyRotation(imageView, position);
        }
    }

    /**
     * Receives the clicked view and the adapter position stored by the last bind.
     */
    public interface AppContext2 {

        public void onItemClick(View v, int position);
    }
}
