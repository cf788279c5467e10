package com.bramerel.edit.free.vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.filter.camera.lite.utils.VipOrder;
import com.mmxjandroid.txcameracts.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.immersive.BaseAdapter;
import app.ui.immersive.DataAdapter;
import app.ui.immersive.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The purchase records of {@link VipNotesActivity}: one row an order (goods, price, order id, pay
 * time, validity), a tap hands the row's position to the page; scrolling to the footer asks for
 * the next page.
 */
public final class VipNotesAdapter extends DataAdapter<VipOrder> {
    private final Function1<Integer, Unit> onItemClick;

    public VipNotesAdapter(Function1<Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
        setLoadMoreEnabled(true);
        setOnItemClickListener((view, position) -> {
            if (position != null && position >= 0 && position < getDataList().size()) {
                onItemClick.invoke(position);
            }
            return Unit.INSTANCE;
        });
    }

    public void setLoadState(LoadState state) {
        setState(state);
    }

    public void setItems(List<VipOrder> orders) {
        replaceData(orders, false);
    }

    public void addItems(List<VipOrder> orders) {
        appendData(orders);
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.vip_notes_item, viewGroup, false);
        return new BaseAdapter.ViewHolder(view);
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder holder, int position) {
        VipOrder order = getData(position);
        View view = holder.itemView;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        ((TextView) view.findViewById(R.id.vip_notes_goods)).setText(order.getGoodsName());
        ((TextView) view.findViewById(R.id.vip_notes_price)).setText(order.getPrice());
        ((TextView) view.findViewById(R.id.vip_notes_order_id)).setText(
                view.getContext().getString(R.string.vip_notes_order_id, order.getOrderId()));
        ((TextView) view.findViewById(R.id.vip_notes_pay_time)).setText(
                view.getContext().getString(R.string.vip_notes_pay_time, format.format(new Date(order.getPayTime()))));
        ((TextView) view.findViewById(R.id.vip_notes_valid)).setText(
                view.getContext().getString(R.string.vip_notes_valid,
                        format.format(new Date(order.getStartTime())), format.format(new Date(order.getEndTime()))));
    }
}
