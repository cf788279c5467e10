/*
 * Adapter for a list of VipOrder rows. Each row view is inflated from R.layout.wp and wrapped in
 * an EventTracker holder that gets the click callback passed to this constructor. bindItem fetches
 * the order for a position and hands it, with the position, to that holder's bind.
 */
package app.ui.camera.common.vip.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.filter.camera.lite.utils.VipOrder;
import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppContext2 extends BaseAdapter<VipOrder> {
    public final Function1<Integer, Unit> clickListener;

    public AppContext2(Function1<? super Integer, Unit> clickListener) {
        this.clickListener = (Function1<Integer, Unit>) clickListener;
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp, parent, false);
        return new EventTracker(view, clickListener);
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder holder, int position) {
        VipOrder data = getData(position);
        // A position with no data is left unbound, so the holder keeps whatever it showed before.
        if (data == null) return;

        if (holder instanceof EventTracker) {
            ((EventTracker) holder).bind(data, position);
        }
    }
}
