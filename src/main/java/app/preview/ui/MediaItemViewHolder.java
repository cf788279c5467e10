package app.preview.ui;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mmxjandroid.txcameracts.R;

import app.camera.core.module.filter.panel.adapter.PreviewLoader;
import app.filter.cache.FilterItem;
import app.widget.ProgressCircleView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One page of the filter pager: the filter's round preview, its name, and its download state.
 * A tap on a page other than the current one asks the pager to move there (first callback); a
 * tap on the current page acts on its filter (second callback).
 */
public final class MediaItemViewHolder {
    public final View itemView;
    public final ImageView previewView;
    public final TextView nameView;
    public final ProgressCircleView progressView;
    public final View downloadView;
    public int position = -1;

    public MediaItemViewHolder(View itemView) {
        this.itemView = itemView;
        previewView = itemView.findViewById(R.id.iv_filter_cover);
        nameView = itemView.findViewById(R.id.tv_filter_name);
        progressView = itemView.findViewById(R.id.v_filter_progress);
        downloadView = itemView.findViewById(R.id.iv_filter_download);
    }

    public void bind(FilterItem filter, int position, Function1<Integer, Unit> first, Function1<Integer, Unit> second) {
        this.position = position;
        itemView.setOnClickListener(v -> {
            ViewParent parent = itemView.getParent();
            boolean current = parent instanceof ViewPager && ((ViewPager) parent).getCurrentItem() == this.position;
            Function1<Integer, Unit> callback = current ? second : first;
            if (callback != null) {
                callback.invoke(this.position);
            }
        });
        if (nameView != null) {
            nameView.setText(filter.name);
        }
        if (previewView != null) {
            if (filter.type == 0 && filter.state == FilterItem.STATE_BUILT_IN && filter.previewUrl != null) {
                PreviewLoader.loadPreview(Uri.parse("file:///android_asset/" + filter.previewUrl).toString(), previewView);
            } else {
                PreviewLoader.loadPreview(filter.previewUrl, previewView);
            }
        }
        updateFilter(filter, false);
    }

    /**
     * Shows the filter's download state: the ring while it loads, the download mark while it is
     * not downloaded. With onlyPreview only the ring's progress is updated.
     */
    public void updateFilter(FilterItem filter, boolean onlyPreview) {
        if (progressView != null) {
            boolean loading = filter.state == FilterItem.STATE_LOADING || filter.state == FilterItem.STATE_WAITING;
            progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                progressView.setProgress(filter.progress);
            }
        }
        if (onlyPreview) {
            return;
        }
        if (downloadView != null) {
            downloadView.setVisibility(filter.state == FilterItem.STATE_REMOTE ? View.VISIBLE : View.GONE);
        }
    }
}
