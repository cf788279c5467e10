package app.feature.home.main.tab;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.camera.core.feature.material.data.remote.model.TemplateItem;
import app.core.main.base.repo.home.RefreshableTagPage;
import app.cutout.template.cache.TemplateApi;
import app.feature.home.main.fragment.LoadStateCallback;
import app.ui.immersive.BaseAdapter;

/** One page of the home header's pager: the templates of one tag (category), read from the template server. */
public final class TagFeedFragment extends Fragment implements RefreshableTagPage {
    public int tagId;
    public LoadStateCallback callback;
    public final TemplateTitles adapter = new TemplateTitles();
    public boolean loading;

    /** For the system, which makes the page again after a configuration change: its tag comes from its arguments. */
    public TagFeedFragment() {
    }

    public TagFeedFragment(int tagId) {
        this.tagId = tagId;
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        setArguments(args);
    }

    public final void setCallback(LoadStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tagId = getArguments().getInt("tagId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshData();
    }

    @Override
    public void refresh() {
        refreshData();
    }

    /** Reads the first part of this tag's template list again and shows it. */
    public void refreshData() {
        if (loading) {
            return;
        }
        loading = true;
        if (callback != null) {
            callback.onLoadStart();
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<TemplateItem> shown = new ArrayList<>();
            try {
                shown.addAll(TemplateApi.fetchTemplates(0L, tagId).items());
            } catch (Exception e) {
                // The server refused or could not be reached: the page keeps what it shows.
                shown = null;
            }
            List<TemplateItem> result = shown;
            main.post(() -> {
                loading = false;
                if (result != null) {
                    adapter.setData(result);
                }
                if (callback != null) {
                    callback.onLoadEnd();
                }
            });
        }).start();
    }

    /** One row a template: its title. */
    public static final class TemplateTitles extends BaseAdapter<TemplateItem> {
        @Override
        public void bindItem(BaseAdapter.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).getTitle());
        }

        @Override
        public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
            TextView row = new TextView(viewGroup.getContext());
            int padding = (int) (12 * viewGroup.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            return new BaseAdapter.ViewHolder(row);
        }
    }
}
