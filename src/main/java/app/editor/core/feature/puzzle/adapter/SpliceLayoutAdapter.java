/*
 * Shows a row of collage layout previews led by one "random" tile, as a RecyclerView adapter.
 * Adapter position 0 is the random tile and position p≥1 shows layers.get(p-1). A tap on a preview
 * or on the random tile stores selectedPosition in adapter positions and passes the layout to the
 * listener. The listener also gets an id, plus a type of 1 for StraightLineLayout and 0 otherwise.
 * The tap then rebinds every row so only the selected preview shows its border. setData replaces
 * both lists, and each preview is filled with the shared bitmaps, repeated when a layout has more
 * cells than bitmaps.
 */
package app.editor.core.feature.puzzle.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.x.r.rarl;

import java.util.ArrayList;
import java.util.List;

import app.editor.core.feature.puzzle.PuzzleDrawables;
import app.editor.core.feature.puzzle.CollageListRowIds;
import app.editor.core.feature.puzzle.PuzzleListLayouts;
import app.kit.core.module.puzzle.layout.ImagePuzzleItem;
import app.kit.core.module.puzzle.layer.CollageLayout;
import app.layout.guideline.puzzle.template.preset.StraightLineLayout;
import lib.tools.core.random.RandomUtil;
import lib.puzzle.PuzzleView;

/**
 * SpliceLayoutAdapter
 */
public class SpliceLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //List of splice layouts
    public List<CollageLayout> layers = new ArrayList<>();
    //Sticker list
    public List<Bitmap> bitmaps = new ArrayList<>();
    //Currently selected location
    public int selectedPosition = 1;

    /**
     * RecyclerView
     */
    public RecyclerView recyclerView;

    /**
     * listener
     */
    public OnLayoutClickListener listener;

    /**
     * The extra item is the random tile, so 5 layers give 6 items. A null list gives 0, so the
     * random tile is not shown either.
     */
    @Override
    public int getItemCount() {
        return layers == null ? 0 : layers.size() + 1;
    }

    /**
     * Record the random selection of the last layout to avoid repeated selection
     */
    public int lastRandomIndex;


    /**
     * The branch is chosen by holder class, which follows from getItemViewType, so position 0
     * always takes the random branch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RandomViewHolder) {
            RandomViewHolder randomViewHolder = (RandomViewHolder) holder;
            randomViewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // 随机选中一个布局
                    int randomIndex = RandomUtil.nextInt(0, layers.size());
                    // Draws again until the result differs from the previous random pick. With
                    // only one layer the only index is 0, so no redraw is made and that layer is
                    // picked again.
                    while (layers.size() > 1 && randomIndex == lastRandomIndex) {
                        randomIndex = RandomUtil.nextInt(0, layers.size());
                    }
                    // The stored index counts layers, while selectedPosition counts adapter items,
                    // which is one higher because of the random tile. For example, random index 2
                    // selects position 3, the third preview.
                    lastRandomIndex = randomIndex;
                    selectedPosition = randomIndex + 1; // 更新选中状态
                    // type: 0 for ImagePuzzleItem, 1 for StraightLineLayout
                    int id = 0, type = 0;
                    CollageLayout layer = layers.get(randomIndex);
                    if (layer instanceof ImagePuzzleItem) {
                        id = ((ImagePuzzleItem) layer).getImageId();
                        type = 0;
                    } else if (layer instanceof StraightLineLayout) {
                        id = ((StraightLineLayout) layer).getStyleId();
                        type = 1;
                    }
                    listener.onRandomSelected(layer, id, type, selectedPosition);
                    // Rebinding every row clears the old highlight and draws the new one at the
                    // updated selectedPosition.
                    notifyDataSetChanged();
                }

            });

            // The random tile gets the selected border on every bind, whatever selectedPosition
            // holds.
            randomViewHolder.randomView.setBackgroundResource(PuzzleDrawables.common_bac_selected_border);
            randomViewHolder.ivRandom.setImageResource(PuzzleDrawables.puzzle_icon_random);
        }
        if (holder instanceof PuzzleViewHolder) {
            PuzzleViewHolder puzzleViewHolder = (PuzzleViewHolder) holder;
            // The minus one skips the random tile at position 0.
            final CollageLayout layer = layers.get(position - 1);

            puzzleViewHolder.puzzleView.setNeedDrawLine(true);
            puzzleViewHolder.puzzleView.setNeedDrawOuterLine(true);
            puzzleViewHolder.puzzleView.setTouchEnable(false);
            puzzleViewHolder.puzzleView.setPuzzleLayout(layer);
            // The handler captures the position from this bind, and each selection change rebinds
            // all rows, so the captured value stays current.
            puzzleViewHolder.itemView.setOnClickListener((v) -> {
                if (listener != null) {
                    // This value is later compared with the bound position to decide the
                    // highlight.
                    selectedPosition = position; // 更新选中状态
                    int id = 0, type = 0;
                    if (layer instanceof ImagePuzzleItem) {
                        id = ((ImagePuzzleItem) layer).getImageId();
                    } else if (layer instanceof StraightLineLayout) {
                        id = ((StraightLineLayout) layer).getStyleId();
                        type = 1;
                    }
                    listener.onLayoutSelected(layer, id, type, position);
                    notifyDataSetChanged();
                }
            });

            // selectedPosition starts at 1, so the first layout is highlighted before any tap.
            // Position 0 is never compared here, so the random tile is never deselected.
            if (selectedPosition == position) {
                puzzleViewHolder.flSelected.setBackgroundResource(PuzzleDrawables.common_bac_selected_border);
                puzzleViewHolder.flSelected.setVisibility(View.VISIBLE);

            } else {
                puzzleViewHolder.flSelected.setBackgroundResource(PuzzleDrawables.common_bac_unselected_border);
                puzzleViewHolder.flSelected.setVisibility(View.GONE);
            }

            // With null or empty bitmaps the preview shows only the layout. The check also keeps
            // the modulo below from dividing by zero.
            if (this.bitmaps != null && !this.bitmaps.isEmpty()) {
                int listSize = bitmaps.size();
                int pSize = layer.getCellCount();
                // With more cells than bitmaps, bitmaps are reused in turn. For example, 2 bitmaps
                // and 5 cells add indexes 0, 1, 0, 1, 0. Otherwise the whole list is passed as is,
                // even when it has more bitmaps than cells.
                if (pSize > listSize) {
                    for (int i = 0; i < pSize; i++) {
                        int index = i % listSize;
                        puzzleViewHolder.puzzleView.addPiece(bitmaps.get(index));
                    }
                } else {
                    puzzleViewHolder.puzzleView.setPieces(bitmaps);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is stored as the RecyclerView and is overwritten each time a holder is
        // created.
        recyclerView = (RecyclerView) parent;
        // Type 0 comes only from position 0, the random tile; every other type uses the preview
        // row.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(PuzzleListLayouts.item_puzzle_layout_random, parent, false);
            return new RandomViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(PuzzleListLayouts.item_puzzle_layout, parent, false);
            return new PuzzleViewHolder(inflate);
        }
    }

    /**
     * Click the event to set the listener
     *
     * @param listener Splice layout click events
     */
    public void setOnLayoutClickListener(OnLayoutClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the position of the selected splice layout
     *
     * @param selectedPosition The position of the selected splice layout
     */
    public void setSelectedPosition(int selectedPosition) {
        // The argument is an adapter position, so 1 selects the first layout. The listener is not
        // called, only the rows are rebound.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Set stickers
     *
     * @param data      The splice layout data
     * @param bitmaps   Stickers data
     */
    public void setData(List<CollageLayout> data, List<Bitmap> bitmaps) {
        // The given lists are kept as they are. Null data makes getItemCount return 0, and null
        // bitmaps skip piece filling.
        this.layers = data;
        this.bitmaps = bitmaps;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 alone is the random tile; every later position is a layout preview.
        if (position == 0)
            return 0;
        else
            return 1;
    }

    /**
     * Define the splice layout click event
     */
    public interface OnLayoutClickListener {
        /**
         * Splicing layout selection
         *
         * @param layer    layer
         * @param id       id
         * @param type     type
         * @param position position
         */
        void onLayoutSelected(CollageLayout layer, int id, int type, int position);

        /**
         * Random splicing layout selection
         *
         * @param layer    layer
         * @param id       id
         * @param type     type
         * @param position position
         */
        void onRandomSelected(CollageLayout layer, int id, int type, int position);
    }

    // The ViewHolder
    public static class PuzzleViewHolder extends RecyclerView.ViewHolder {
        /**
         * The view that draws the layout preview with the shared bitmaps.
         */
        public PuzzleView puzzleView;
        /**
         * Shown with the selected border only on the highlighted row, and hidden on every other
         * row.
         */
        public FrameLayout flSelected;

        public PuzzleViewHolder(View itemView) {
            super(itemView);
            // Child views are looked up once per holder and reused each time the holder is bound.
            puzzleView = itemView.findViewById(CollageListRowIds.puzzle);
            flSelected = itemView.findViewById(CollageListRowIds.fl_selected);
        }
    }

    /**
     * The ViewHolder
     */
    public static class RandomViewHolder extends RecyclerView.ViewHolder {
        public rarl randomView;
        public ImageView ivRandom;

        public RandomViewHolder(View itemView) {
            super(itemView);
            // Looked up once here, then given its selected border and random icon on each bind.
            randomView = itemView.findViewById(CollageListRowIds.rarl_random);
            ivRandom = itemView.findViewById(CollageListRowIds.iv_random);
        }
    }
}
