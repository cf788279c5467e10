package app.cutout.edit.ui.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A grid of picture cells for the cutout edit page's lists; a tap on a cell goes to the items. */
public final class ImageGrid {
    /** What the grid shows: how many cells, and what a tap on one does. */
    public interface Items {
        int count();

        void onClick(int position);
    }

    private ImageGrid() {
    }

    public static RecyclerView create(Context context, int columns, int width, int height, Items items) {
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, columns));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                holder.itemView.setOnClickListener(v -> {
                    int at = holder.getAdapterPosition();
                    if (at >= 0) {
                        items.onClick(at);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.count();
            }
        });
        return grid;
    }
}
