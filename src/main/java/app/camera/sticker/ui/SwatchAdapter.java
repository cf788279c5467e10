/*
 * RecyclerView adapter that shows one row per entry in a list of stickers and their check state,
 * which the caller supplies and the click actions also change. onCreateViewHolder inflates a row
 * binding and wraps it in a holder. onBindViewHolder sets the row's image and indicator colour and
 * attaches a click action. That action changes the entries' check state and calls
 * notifyItemChanged on this adapter, which rebinds the changed rows.
 */
package app.camera.sticker.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.web.util.ViewClickKt;
import app.camera.R;
import app.camera.databinding.ItemStickerListBinding;
import app.camerax.sticker.model.Sticker;

public final class SwatchAdapter extends RecyclerView.Adapter<StickerPlacementFragment.OnShareListener> {

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final List<StickerPlacementFragment.InputCallback> list;

    @NotNull
    public final StickerPlacementFragment fragment;

    public SwatchAdapter(@NotNull RecyclerView recyclerView,
                  @NotNull List<StickerPlacementFragment.InputCallback> list,
                  @NotNull StickerPlacementFragment fragment) {
        super();
        this.recyclerView = recyclerView;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // The count reads the live list, so any change to the list needs a matching notify call.
        return list.size();
    }

    @NotNull
    @Override
    public StickerPlacementFragment.OnShareListener onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView adds the row view itself; the inflater
        // takes its context from the RecyclerView.
        ItemStickerListBinding inflate = ItemStickerListBinding.inflate(
                LayoutInflater.from(recyclerView.getContext()), parent, false
        );
        Intrinsics.checkNotNullExpressionValue(inflate,
                "inflate(\n                            LayoutInflater.from(\n                                context\n                            ), parent, false\n                        )");
        return new StickerPlacementFragment.OnShareListener(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull StickerPlacementFragment.OnShareListener holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final StickerPlacementFragment.InputCallback withCheckState = list.get(position);
        final Sticker sticker = withCheckState.getSticker();
        final View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // A new action is built on each bind with the current position, so a recycled view acts on
        // the row it now shows.
        ViewClickKt.onClick(itemView,
            new StickerClickAction(fragment, sticker, list, this, position));
        holder.getBinding().image.setImageResource(sticker.getSampleResourceId());
        // The indicator colour follows isChecked at bind time; after a click, notifyItemChanged
        // causes this bind to run again and switch the colour.
        holder.getBinding().indicator.setBackgroundColor(
            withCheckState.isChecked()
                ? ContextCompat.getColor(
                    recyclerView.getContext(), R.color.nc_base_color_15114A
                )
                : ContextCompat.getColor(
                    recyclerView.getContext(), R.color.nc_base_color_6C6D72
                )
        );
    }

}
