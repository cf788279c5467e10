package app.photo.common.beauty.material.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.photo.common.beauty.material.R;
import app.photo.common.beauty.material.filter.BeautyMaterialEntry;
import app.ui.immersive.BaseAdapter;

/** The entries of the material tab panel; one is selected, a tap reports (position, entry). */
public final class BeautyMaterialTabAdapter extends BaseAdapter<BeautyMaterialEntry> {
    public Function2<? super Integer, ? super BeautyMaterialEntry, Unit> listener;
    public BeautyMaterialEntry selectedItem;

    public final void setListener(Function2<? super Integer, ? super BeautyMaterialEntry, Unit> listener) {
        this.listener = listener;
    }

    public final void selectItem(BeautyMaterialEntry item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }

    /** The position of the first entry of that name, or -1. */
    public final int indexOfName(String name) {
        for (int i = 0; i < getItems().size(); i++) {
            if (name.equals(getItems().get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new BaseAdapter.ViewHolder(getLayoutInflater(viewGroup.getContext()).inflate(R.layout.item_material_tap_view, viewGroup, false));
    }

    @Override
    public void bindItemViewHolder(BaseAdapter.ViewHolder holder, int position) {
        final BeautyMaterialEntry item = getData(position);
        if (item == null) {
            return;
        }
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        title.setText(item.getName());
        holder.itemView.setSelected(item == selectedItem);
        holder.itemView.setOnClickListener(v -> {
            selectItem(item);
            if (listener != null) {
                listener.invoke(position, item);
            }
        });
    }
}
