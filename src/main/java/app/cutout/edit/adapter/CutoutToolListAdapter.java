package app.cutout.edit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adkit.format.interstitial.listener.EffectItem;
import app.ui.base2.ScreenContract;
import app.ui.data.ScreenNode;

/** The top material list of the cutout tools: a row a screen; a tap hands the screen on and scrolls to it. */
public class CutoutToolListAdapter extends RecyclerView.Adapter<CutoutToolListAdapter.Holder> {
    public final List<ScreenContract> items = new ArrayList<>();
    public int selected = -1;
    public EffectItem onItemClickListener;
    public NetworkException.ScrollListener scrollListener;

    public void setOnItemClickListener(EffectItem listener) {
        onItemClickListener = listener;
    }

    public void setScrollListener(NetworkException.ScrollListener listener) {
        scrollListener = listener;
    }

    public void addItem(ScreenContract item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setSelected(int index) {
        selected = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScreenNode node = items.get(position).getNode();
        if (node != null) {
            holder.title.setText(node.titleRes);
            holder.icon.setImageResource(node.iconRes);
        }
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at < 0) {
                return;
            }
            setSelected(at);
            if (scrollListener != null) {
                scrollListener.scrollTo(at);
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(items.get(at));
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.b0c);
            icon = itemView.findViewById(R.id.zw);
        }
    }
}
