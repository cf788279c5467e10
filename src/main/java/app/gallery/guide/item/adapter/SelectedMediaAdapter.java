package app.gallery.guide.item.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import album.photo.adapter.ThumbnailViewHolder;
import app.ads.camera.module.transform.RoundedCornersTransform;
import app.gallery.guide.item.GalleryDrawables;
import app.gallery.guide.item.GalleryLayouts;
import app.gallery.guide.item.model.AdView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<AdView> pictures = new ArrayList();
    public Function1<? super AdView, Unit> itemClickListener;
    public Function2<? super ArrayList<AdView>, ? super Integer, Unit> removeCallback;
    public Function2<? super AdView, ? super AdView, Unit> moveCallback;

    public final void addPicture(AdView picture) {
        Intrinsics.checkNotNullParameter(
                picture,
                "picture");
        // Duplicates are allowed. A full rebind follows, which also refreshes every index label.
        pictures.add(picture);
        this.notifyDataSetChanged();
    }

    public final void movePicture(int fromPosition, int toPosition) {
        // Move the item one step at a time towards its new position
        if (fromPosition >= toPosition) {
            int stop = toPosition + 1;
            if (stop <= fromPosition) {
                int index = fromPosition;
                while (true) {
                    int previous = index - 1;
                    Collections.swap(pictures, index, index - 1);
                    if (index == stop) {
                        break;
                    }
                    index = previous;
                }
            }
        } else if (fromPosition < toPosition) {
            // Moving forward to a later slot. With from 1 and to 4 the swaps are (1,2), (2,3),
            // (3,4), and items 2..4 shift down one. Both positions must be valid indices of
            // pictures.
            int index = fromPosition;
            while (true) {
                int next = index + 1;
                Collections.swap(pictures, index, next);
                if (next >= toPosition) {
                    break;
                }
                index = next;
            }
        }
        // This runs after the swaps, so the callback gets the item now at fromPosition (a former
        // neighbour) first and the moved item, now at toPosition, second.
        Function2<? super AdView, ? super AdView, Unit> callback = moveCallback;
        if (callback != null) {
            AdView media1 = pictures.get(fromPosition);
            Intrinsics.checkNotNullExpressionValue(
                    media1,
                    "mDataList[fromPosition]");
            AdView media2 = pictures.get(toPosition);
            Intrinsics.checkNotNullExpressionValue(
                    media2,
                    "mDataList[toPosition]");
            callback.invoke(media1, media2);
        }
        this.notifyItemMoved(fromPosition, toPosition);
        // Every row is rebound because each index label shows its position, and a move renumbers
        // all rows between the two positions.
        this.notifyItemRangeChanged(0, pictures.size());
    }

    public final ArrayList<AdView> getPictures() {
        return pictures;
    }

    public final Function2<ArrayList<AdView>, Integer, Unit> getRemoveCallback() {
        return (Function2<ArrayList<AdView>, Integer, Unit>) removeCallback;
    }

    public final Function1<AdView, Unit> getItemClickListener() {
        return (Function1<AdView, Unit>) itemClickListener;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        return pictures.size();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A position outside the list leaves the holder untouched instead of throwing.
        AdView item = CollectionsKt.getOrNull(pictures, position);
        if (item == null) {
            return;
        }
        // Only ThumbnailViewHolder rows are filled in. Any other holder type is skipped.
        ThumbnailViewHolder viewHolder = holder instanceof ThumbnailViewHolder ? ((ThumbnailViewHolder) holder) : null;
        if (viewHolder == null) {
            return;
        }
        ImageView imageView = viewHolder.getCoverView();
        if (imageView != null) {
            // The placeholder is also used as the error image, so a failed load looks the same as
            // one still pending. CenterCrop runs before the corner rounding.
            Glide.with(((ThumbnailViewHolder) holder).itemView.getContext()).load(item.path).placeholder(GalleryDrawables.shape_album_cover_placeholder).error(GalleryDrawables.shape_album_cover_placeholder).transform(new Transformation[] { new CenterCrop(), new RoundedCornersTransform(((ThumbnailViewHolder) holder).itemView.getContext(), ((int)4)) }).into(imageView);
        }
        TextView indexView = viewHolder.getIndicatorView();
        if (indexView != null) {
            // The label is 1-based, so position 0 shows "1".
            indexView.setText(String.valueOf(position + 1));
        }
        ImageView selectView = viewHolder.getDeleteView();
        if (selectView != null) {
            selectView.setOnClickListener((View v) -> selectItemClick(this,item,v));
        }

        ImageView imageView2 = viewHolder.getCoverView();
        if (imageView2 != null) {
            // The position is captured at bind time, so the callback gets the index this row had
            // when it was last bound.
            imageView2.setOnClickListener((View v) -> removeItemClick(this,position,v));
        }
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(GalleryLayouts.adapter_selected_album_media, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "from(parent.context)\n                .inflate(R.layout.adapter_selected_album_media, parent, false)");
        return new ThumbnailViewHolder(v);
    }

    /**
     * Only passes the list and the position on. Removing the item and notifying the adapter are
     * left to the callback.
     */
    public static final void removeItemClick(final SelectedMediaAdapter adapter, final int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function2 removeCallback = adapter.getRemoveCallback();
        if (removeCallback != null) {
            removeCallback.invoke(adapter.pictures, position);
        }
    }

    /**
     * Matches by path, not by identity. If several items share the path, the last match is the one
     * removed.
     */
    public final void removePicture(AdView picture) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        int index = -1;
        Iterator iterator = pictures.iterator();
        int count = 0;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            AdView media = (AdView)iterator.next();
            int nextCount = count + 1;
            if (count < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (TextUtils.equals(media.path, picture.path)) {
                index = count;
            }
            count = nextCount;
        }
        // An empty list, or one with no matching path, returns here without removing anything.
        if (index == -1) {
            return;
        }
        pictures.remove(index);
        this.notifyDataSetChanged();
    }

    public static final void selectItemClick(SelectedMediaAdapter adapter, AdView item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1 listener = adapter.getItemClickListener();
        if (listener != null) {
            listener.invoke(item);
        }
    }

    public final void setItemClickListener(Function1<? super AdView, Unit> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setMoveCallback(Function2<? super AdView, ? super AdView, Unit> callback) {
        this.moveCallback = callback;
    }

    public final void setPictures(List<? extends AdView> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The list is replaced by copying into it, so the pictures instance returned by
        // getPictures stays the same object.
        pictures.clear();
        pictures.addAll(list);
        this.notifyDataSetChanged();
    }

    public final void setRemoveCallback(Function2<? super ArrayList<AdView>, ? super Integer, Unit> callback) {
        this.removeCallback = callback;
    }
}
