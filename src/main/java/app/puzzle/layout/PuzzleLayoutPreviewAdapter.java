/*
 * Shows a list of CollageLayout previews in a RecyclerView, each drawn in a non-interactive
 * PuzzlePreviewView and filled with the shared bitmaps. setData replaces both lists and rebinds
 * every row. A click reports the bound layout and its preset or item index to the registered
 * listener.
 */
package app.puzzle.layout;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import widget.PuzzlePreviewView;

import app.puzzle.layout.variant.VariantLayoutBase;

import app.layout.guideline.preset.GuidelineLayoutBase;

import app.kit.core.module.puzzle.layer.CollageLayout;

public class PuzzleLayoutPreviewAdapter extends RecyclerView.Adapter<PuzzleLayoutPreviewAdapter.PuzzleHolder> {

    /**
     * Starts empty, but setData can set it to null; getItemCount then returns 0 so no row is
     * bound.
     */
    public List<CollageLayout> layers = new ArrayList<>();

    public List<Bitmap> bitmaps = new ArrayList<>();

    public AppContext2 listener;

    @Override
    public PuzzleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(PuzzleItemLayouts.item_puzzle, parent, false);
        return new PuzzleHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PuzzleHolder holder, int position) {
        final CollageLayout layer = layers.get(position);
        holder.puzzleView.setNeedDrawLine(true);
        holder.puzzleView.setNeedDrawOuterLine(true);
        holder.puzzleView.setTouchEnable(false);
        holder.puzzleView.setPuzzleLayout(layer);

        // The anonymous listener captures this row's layout and reads the adapter's listener field
        // only when a click happens, so a listener set after binding still gets clicks. The tag
        // comes from getItemIndex for VariantLayoutBase, from getPresetIndex for
        // GuidelineLayoutBase, and is 0 for any other layout type.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PuzzleLayoutPreviewAdapter.this.listener != null) {
                    int itemTag = 0;
                    if(layer instanceof VariantLayoutBase)
                    {
                        itemTag = ((VariantLayoutBase)layer).getItemIndex();
                    }
                    else if(layer instanceof GuidelineLayoutBase)
                    {
                        itemTag = ((GuidelineLayoutBase)layer).getPresetIndex();
                    }
                    PuzzleLayoutPreviewAdapter.this.listener.onItemClick(layer,itemTag );
                }
            }
        });

        // Returns only after the click listener is attached, so a row with no bitmaps still shows
        // its empty layout and still takes clicks.
        if (bitmaps == null || bitmaps.isEmpty()) {
            return;
        }

        int size = bitmaps.size();
        int count = layer.getPieceCount();
        // Fills every piece by reusing the bitmaps in a cycle. With 5 pieces and 2 bitmaps, i %
        // size gives 0, 1, 0, 1, 0. When there are at least as many bitmaps as pieces, the whole
        // list is passed unchanged.
        if (count > size) {
            for (int i = 0; i < count; i++) {
                int index = i % size;
                holder.puzzleView.addBitmap(bitmaps.get(index));
            }
        } else {
            holder.puzzleView.setBitmaps(bitmaps);
        }
    }

    @Override
    public int getItemCount() {
        return layers == null ? 0 : layers.size();
    }

    public void setData(List<CollageLayout> configurationSetter, List<Bitmap> bitmaps) {
        this.layers = configurationSetter;
        this.bitmaps = bitmaps;
        notifyDataSetChanged();
    }

    public void setListener(AppContext2 listener) {
        this.listener = listener;
    }

    public static class PuzzleHolder extends RecyclerView.ViewHolder {

        public PuzzlePreviewView puzzleView;

        public PuzzleHolder(View itemView) {
            super(itemView);
            puzzleView = (PuzzlePreviewView) itemView.findViewById(PuzzleLayoutIds.puzzle);
        }
    }

    public interface AppContext2 {
        void onItemClick(CollageLayout item, int position);
    }
}
