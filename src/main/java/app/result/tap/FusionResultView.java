package app.result.tap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photo.watermark.magic.module.feature.function.record.RecordItem;
import app.ui.immersive.BaseAdapter;
import photo.watermark.FusionResultLayouts;
import photo.watermark.ResultViewIds;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Built only from code with a context and function type, so the XML-inflation constructor check is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
public final class FusionResultView extends BaseResultView {

    public final String functionType;
    public TapResultAdapter adapter;

    public final String getFunctionType() {
        return this.functionType;
    }

    public FusionResultView(Context context, String functionType) {
        super(context, null, 0);
        this.functionType = functionType;
        LayoutInflater.from(context).inflate(FusionResultLayouts.layout_result_list, this);
        TextView findViewById = (TextView) findViewById(ResultViewIds.tvFreeView);
        if (findViewById != null) {
            findViewById.setOnClickListener(view -> onClick(FusionResultView.this, view));
        }
        // This id holds a RecyclerView here, unlike the picture layout; without it no adapter is
        // set and setData only notifies the listener.
        RecyclerView ivTransfer = findViewById(ResultViewIds.iv_transfer_pic);
        if (ivTransfer != null) {
            TapResultAdapter resultAdapter = new TapResultAdapter();
            // Item taps go to the listener read at tap time, so it may be set after construction.
            resultAdapter.setListener(new Function1<RecordItem, Unit>() {
                @Override
                public Unit invoke(RecordItem bean) {
                    ResultListener listener = FusionResultView.this.getListener();
                    if (listener != null) {
                        listener.onItemSelected(bean);
                    }
                    return Unit.INSTANCE;
                }
            });
            this.adapter = resultAdapter;
            ivTransfer.setAdapter(resultAdapter);
            // Adds horizontal spacing between result items.
            ivTransfer.addItemDecoration(new FusionResultItemDecoration(context));
        }
        TextView btn = findViewById(ResultViewIds.tvFreeView);
        startPulse(btn);
    }

    public static final void onClick(FusionResultView this$0, View it) {
        ResultListener listener = this$0.getListener();
        if (listener != null) {
            listener.onFreeClick();
        }
    }

    @Override
    public void setData(List<RecordItem> list) {
        // A null list clears the adapter with an empty list instead of passing null.
        BaseAdapter tapResultAdapter = this.adapter;
        if (tapResultAdapter != null) {
            tapResultAdapter.setData(list == null ? CollectionsKt.emptyList() : list);
        }
        if (list != null) {
            // The first item is reported as selected at once, so the listener starts with a
            // selection; an empty or null list reports nothing.
            RecordItem item = CollectionsKt.getOrNull(list, 0);
            if (item != null) {
                ResultListener listener = getListener();
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        }
    }

    @Override
    public void setDescription(String text) {
        // The description view is looked up inside the header, so a layout without the header
        // leaves the text unchanged.
        View findViewById = findViewById(ResultViewIds.cl_header);
        TextView tvDesc = findViewById == null ? null : (TextView) findViewById.findViewById(ResultViewIds.tv_desc);
        if (tvDesc != null) {
            tvDesc.setText(text);
        }
    }
}
