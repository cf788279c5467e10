package app.camera.core.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.camera.fragment.FaceItem;

/**
 * The effect strip of a fun-effect preview: the original and the effect tiers, each with its icon
 * and name; a tier that is not unlocked yet shows a lock. A tap selects the item and tells the
 * page, which shows it or asks for the unlock.
 */
public final class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.Holder> {

    /** Told of every selection: {@code fromUser} is true for a tap. */
    public interface OnSelectListener {
        void onSelect(FaceItem item, boolean fromUser, int position);
    }

    public final List<FaceItem> items = new ArrayList<>();
    public int position = -1;
    public OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<FaceItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        if (position >= items.size()) {
            position = -1;
        }
        notifyDataSetChanged();
    }

    /** The selected position, -1 when nothing is selected. */
    public int getPosition() {
        return position;
    }

    /** The selected item, or null. */
    public FaceItem getSelected() {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Selects {@code pos} without telling the listener (the page shows the item itself). */
    public void setSelectedPosition(int pos) {
        if (pos < 0 || pos >= items.size()) {
            return;
        }
        position = pos;
        notifyDataSetChanged();
    }

    /** Unlocks (or locks again) the selected item. */
    public void setSelectedState(boolean ready) {
        FaceItem selected = getSelected();
        if (selected != null) {
            selected.setChecked(ready);
            notifyDataSetChanged();
        }
    }

    /** The whole strip was unlocked: every item is ready. */
    public void notifyDataChanged() {
        for (FaceItem item : items) {
            item.setChecked(true);
        }
        notifyDataSetChanged();
    }

    /** Selects {@code pos} as a tap does. */
    public void select(int pos, boolean fromUser) {
        if (pos < 0 || pos >= items.size()) {
            return;
        }
        position = pos;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelect(items.get(pos), fromUser, pos);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.face_effect_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int pos) {
        FaceItem item = items.get(pos);
        holder.icon.setImageResource(item.getType());
        holder.name.setText(item.getFaceId());
        holder.lock.setVisibility(item.isChecked() ? View.GONE : View.VISIBLE);
        holder.itemView.setSelected(pos == position);
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition(), true));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final ImageView lock;

        public Holder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.face_effect_icon);
            name = itemView.findViewById(R.id.face_effect_name);
            lock = itemView.findViewById(R.id.face_effect_lock);
        }
    }
}
