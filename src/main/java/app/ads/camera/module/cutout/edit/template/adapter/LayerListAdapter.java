package app.ads.camera.module.cutout.edit.template.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.cutout.edit.template.item.TemplateListEntry;
import app.ads.camera.module.sticker.bean.TemplateCutoutLayer;
import app.camera.preview.EditorLayerElement;

/** The added-template list: one row an entry, the entry's label as its text. */
public class LayerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        /** index: which list reports the tap (0 for this list); item: the entry tapped. */
        void onItemClick(int index, TemplateListEntry item);
    }

    public final List<TemplateListEntry> items = new ArrayList<>();
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TemplateListEntry> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** Redraws the row of the layer whose display state changed. */
    public void updateItem(TemplateCutoutLayer data, EditorLayerElement state) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getData() == data) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateListEntry item = items.get(position);
        ((TextView) holder.itemView).setText(item.label);
        holder.itemView.setOnClickListener((View v) -> {
            if (listener != null) {
                listener.onItemClick(0, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
