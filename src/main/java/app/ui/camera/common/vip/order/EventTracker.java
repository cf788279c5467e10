/*
 * Row holder for one VipOrder. The constructor looks up the row's text views once and routes the
 * action view's click to the supplied callback. bind then fills the views with labelled order
 * details. A click reports the position stored by the latest bind, so bind must run before a click
 * yields a meaningful index.
 */
package app.ui.camera.common.vip.order;

import android.view.View;
import android.widget.TextView;

import com.filter.camera.lite.utils.VipOrder;
import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import app.ui.immersive.BaseAdapter;
import app.ads.camera.module.StringDecoder;
import app.ads.camera.module.order.common.TimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventTracker extends BaseAdapter.ViewHolder {
    public final TextView tvGoodsName;
    public final TextView tvStartTime;
    public final TextView tvEndTime;
    public final TextView tvChannel;
    public final TextView tvPayTime;
    public final TextView tvOrderId;
    public final TextView btnAction;

    public final TextView tvPrice;
    public final TextView tvStatus;

    /**
     * Written by bind and read by the click handler. It stays 0 until the first bind.
     */
    public int position;

    public EventTracker(View itemView, final Function1<? super Integer, Unit> clickListener) {
        super(itemView);
        tvGoodsName = itemView.findViewById(R.id.b0b);
        tvStartTime = itemView.findViewById(R.id.b2h);
        tvEndTime = itemView.findViewById(R.id.ay8);
        tvChannel = itemView.findViewById(R.id.b0q);
        tvPayTime = itemView.findViewById(R.id.b0p);
        tvOrderId = itemView.findViewById(R.id.b0l);
        btnAction = itemView.findViewById(R.id.axn);
        tvPrice = itemView.findViewById(R.id.b0x);
        tvStatus = itemView.findViewById(R.id.b2j);
        // Each lookup is null-checked before use. If the layout lacks an id, that field is skipped
        // instead of throwing.
        if (btnAction != null) {
            btnAction.setOnClickListener(v -> onItemClick(clickListener, this, v));
        }
    }

    /**
     * Reads the position at click time rather than capturing it at construction, so a recycled
     * holder reports the order it currently shows.
     */
    public static final void onItemClick(Function1<? super Integer, Unit> clickListener,
                                         EventTracker this$0, View view) {
        clickListener.invoke(this$0.position);
    }

    public final void bind(VipOrder data, int position) {
        this.position = position;
        if (tvGoodsName != null) {
            tvGoodsName.setText(data.getGoodsName());
        }

        String startTxt = CameraApp.Companion.getInstance().getString(R.string.asl);
        // Each time line is the localized label followed directly by TimeUtils' formatting of the
        // value, with no separator added. stringPlus turns a null on either side into the text
        // null.
        startTxt = Intrinsics.stringPlus(startTxt, TimeUtils.Companion.formatTime(data.getStartTime()));
        if (tvStartTime != null) {
            tvStartTime.setText(startTxt);
        }

        String endTxt = CameraApp.Companion.getInstance().getString(R.string.aru);
        endTxt = Intrinsics.stringPlus(endTxt, TimeUtils.Companion.formatTime(data.getEndTime()));
        if (tvEndTime != null) {
            tvEndTime.setText(endTxt);
        }

        String payTxt = CameraApp.Companion.getInstance().getString(R.string.asc);
        payTxt = Intrinsics.stringPlus(payTxt, TimeUtils.Companion.formatTime(data.getPayTime()));
        if (tvPayTime != null) {
            tvPayTime.setText(payTxt);
        }

        String channel;
        // The aa_ label is picked only when the channel id exactly equals the decoded constant.
        // Any other id, including null, falls through to aa9.
        if (Intrinsics.areEqual(StringDecoder.decode("VVk="), data.getChannelId())) {
            channel = CameraApp.Companion.getInstance().getString(R.string.aa_);
        } else {
            channel = CameraApp.Companion.getInstance().getString(R.string.aa9);
        }
        String channelFmt = CameraApp.Companion.getInstance().getString(R.string.asd);
        // Unlike the other lines, the channel line puts an explicit full-width colon between its
        // label and value.
        channelFmt = channelFmt + "：" + channel;
        if (tvChannel != null) {
            tvChannel.setText(channelFmt);
        }

        String orderIdFmt = CameraApp.Companion.getInstance().getString(R.string.as_);
        String orderId = Intrinsics.stringPlus(orderIdFmt, data.getOrderId());
        if (tvOrderId != null) {
            tvOrderId.setText(orderId);
        }

        String priceFmt = CameraApp.Companion.getInstance().getString(R.string.ash);
        String price = Intrinsics.stringPlus(priceFmt, data.getPrice());
        if (tvPrice != null) {
            tvPrice.setText(price);
        }

        // the status label is only shown for order status 5
        if (data.getOrderStatus() == 5) {
            // Visibility is set in both branches because a recycled holder may still carry the
            // previous row's state.
            if (tvStatus != null) {
                tvStatus.setVisibility(View.VISIBLE);
            }
            if (tvStatus != null) {
                tvStatus.setText(CameraApp.Companion.getInstance().getString(R.string.asf));
            }
        } else {
            if (tvStatus != null) {
                // The status text is left untouched here; hiding the view is enough to keep any
                // stale text from showing.
                tvStatus.setVisibility(View.GONE);
            }
        }
    }
}
