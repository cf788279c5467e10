/*
 * Builds the fixed list of editing tools for the bottom bar and binds each one as an icon and a
 * localized label, with a cell width derived from the screen. The tool list is decided once in the
 * constructor from the photo count. A click passes the label text, not the resource id, to the
 * listener. setToolsEnabled dims and disables rotate, mirror, flip and replace together while the
 * other tools stay active, then rebinds all rows.
 */
package app.puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.media.DensityUtil;
import app.puzzle.layout.ResourceIds;
import app.puzzle.layout.ResourceStrings;
import app.puzzle.layout.ResourceDrawables;
import app.puzzle.layout.ResourceLayouts;

/**
 * 底部编辑Adapter
 */
public class PuzzleBottomEditAdapter extends RecyclerView.Adapter<PuzzleBottomEditAdapter.ToolViewHolder> {

    public List<ToolItem> toolItems = new ArrayList<>();

    public OnToolClickListener listener;
    public Context context;
    public int itemWidth;
    public Boolean toolsEnabled = true;


    public PuzzleBottomEditAdapter(Context context, int photoCount) {
        this.context = context;
        // 添加工具项
        toolItems.add(new ToolItem(ResourceStrings.layout, ResourceDrawables.puzzle_icon_layout));
        toolItems.add(new ToolItem(ResourceStrings.background, ResourceDrawables.puzzle_icon_backround));
        toolItems.add(new ToolItem(ResourceStrings.warp_twirl, ResourceDrawables.puzzle_icon_rotate));
        toolItems.add(new ToolItem(ResourceStrings.mirror,ResourceDrawables.puzzle_icon_mirror));
        toolItems.add(new ToolItem(ResourceStrings.flip,ResourceDrawables.puzzle_icon_flip));
        toolItems.add(new ToolItem(ResourceStrings.border, ResourceDrawables.puzzle_icon_border_new));

        // Replace is added for any count other than one, including zero, so the list has six or
        // seven items.
        if (photoCount != 1) {
            toolItems.add(new ToolItem(ResourceStrings.replace, ResourceDrawables.puzzle_icon_replace));
        }

        // About 5.8 items fit across the screen; for example, a 1080 px wide screen gives 1080 /
        // 5.8 = 186.2, truncated to 186.
        itemWidth = (int) (DensityUtil.getScreenWidth(context) / 5.8);

    }

    @Override
    @NonNull
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceLayouts.item_puzzle_bottom_edit, parent, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The width is forced after inflation so every cell uses the computed width regardless of
        // the layout file.
        params.width = itemWidth;
        view.setLayoutParams(params);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        ToolItem item = toolItems.get(position);
        int icon = item.getIconRes();
        holder.icon.setImageResource(icon);
        int name = item.getNameRes();
        String text = context.getResources().getString(name);
        holder.name.setText(text);

        // The click handler is attached only if a listener exists at bind time, so the listener
        // should be set before the rows are bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onToolClick(text));
        }

        float alpha = toolsEnabled ? 1.0f : 0.5f;

        // Tools are matched by their name resource id. Each branch sets both the enabled state and
        // the alpha, so a recycled row never keeps values from another tool.
        if (name == ResourceStrings.warp_twirl || name == ResourceStrings.mirror || name == ResourceStrings.flip || name == ResourceStrings.replace) {
            holder.itemView.setEnabled(toolsEnabled);
            holder.itemView.setAlpha(alpha);
        } else {
            holder.itemView.setEnabled(true);
            holder.itemView.setAlpha(1.0f);
        }
    }

    @Override
    public int getItemCount() {
        return toolItems.size();
    }

    public void setOnToolClickListener(OnToolClickListener listener) {
        this.listener = listener;
    }

    public void setToolsEnabled(boolean enabled) {
        toolsEnabled = enabled;
        notifyDataSetChanged();
    }
    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public ToolViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(ResourceIds.tv_name);
            icon = itemView.findViewById(ResourceIds.iv_icon);
        }
    }

    public interface OnToolClickListener {
        void onToolClick(String toolText);
    }

    public class ToolItem {
        public int iconRes;
        public int nameRes;

        /**
         * The constructor takes the name first and the icon second, the reverse of the field
         * order.
         */
        public ToolItem(int nameRes, int iconRes) {
            this.iconRes = iconRes;
            this.nameRes = nameRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getNameRes() {
            return nameRes;
        }
    }
}
