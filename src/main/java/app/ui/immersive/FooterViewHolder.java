package app.ui.immersive;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The footer row of a DataAdapter: a spinner while loading, a note when there is no more data,
 * and a retry text after a network error that calls the adapter's onRetry.
 */
public final class FooterViewHolder extends BaseAdapter.ViewHolder {
    public final DataAdapter<?> adapter;
    public final ProgressBar progress;
    public final TextView text;

    public FooterViewHolder(View itemView, DataAdapter<?> adapter) {
        super(itemView);
        this.adapter = adapter;
        this.progress = itemView.findViewById(ListFooterRes.footer_progress);
        this.text = itemView.findViewById(ListFooterRes.footer_text);
        itemView.setOnClickListener(v -> {
            if (adapter.getState() == LoadState.NET_ERROR) {
                Function0<Unit> onRetry = adapter.getOnRetry();
                if (onRetry != null) {
                    adapter.setState(LoadState.LOADING);
                    onRetry.invoke();
                }
            }
        });
    }

    public final void bindState(LoadState state) {
        switch (state) {
            case LOADING:
                itemView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);
                text.setText(ListFooterRes.footer_loading_text);
                break;
            case NO_DATA:
                itemView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                text.setText(ListFooterRes.footer_no_more_text);
                break;
            case NET_ERROR:
                itemView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                text.setText(ListFooterRes.footer_retry_text);
                break;
            case COMPLETE:
            case NONE:
            default:
                itemView.setVisibility(View.INVISIBLE);
                progress.setVisibility(View.GONE);
                text.setText(null);
                break;
        }
    }
}
