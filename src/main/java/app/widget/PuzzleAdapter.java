package app.widget;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.kit.core.module.puzzle.layer.CollageLayout;
import lib.puzzle.PuzzleView;

/**
 * The collage layouts offered for the picked photos, each drawn small with those photos (cycled
 * when a layout has more cells than photos). A tap hands on the layout and its place in the list,
 * which is the layout's theme among the layouts for that number of photos.
 */
public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.PuzzleHolder> {

    public interface OnPuzzleClickListener {
        void onPuzzleClick(CollageLayout layout, int theme);
    }

    private final List<CollageLayout> layouts = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private OnPuzzleClickListener listener;

    public void setOnPuzzleClickListener(OnPuzzleClickListener listener) {
        this.listener = listener;
    }

    /** Shows these layouts with these photos. */
    public void updateData(List<? extends CollageLayout> layouts, List<Bitmap> bitmaps) {
        this.layouts.clear();
        if (layouts != null) {
            this.layouts.addAll(layouts);
        }
        this.bitmaps.clear();
        if (bitmaps != null) {
            this.bitmaps.addAll(bitmaps);
        }
        notifyDataSetChanged();
    }

    public List<CollageLayout> getLayouts() {
        return layouts;
    }

    @Override
    public PuzzleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
        PuzzleView view = new PuzzleView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setTouchEnable(false);
        view.setLineSize(3f);
        view.setNeedDrawLine(true);
        view.setNeedDrawOuterLine(true);
        view.setBackgroundColor(0xFFFFFFFF);
        return new PuzzleHolder(view);
    }

    @Override
    public void onBindViewHolder(PuzzleHolder holder, int position) {
        CollageLayout layout = layouts.get(position);
        holder.puzzleView.setPuzzleLayout(layout);
        List<Bitmap> shown = new ArrayList<>();
        if (!bitmaps.isEmpty()) {
            for (int i = 0; i < layout.getPieceCount(); i++) {
                shown.add(bitmaps.get(i % bitmaps.size()));
            }
        }
        holder.puzzleView.setPieces(shown);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onPuzzleClick(layouts.get(at), at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    public static class PuzzleHolder extends RecyclerView.ViewHolder {
        public final PuzzleView puzzleView;

        public PuzzleHolder(PuzzleView itemView) {
            super(itemView);
            this.puzzleView = itemView;
        }
    }
}
