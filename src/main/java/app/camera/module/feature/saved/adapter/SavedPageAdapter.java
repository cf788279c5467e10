package app.camera.module.feature.saved.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.camera.module.feature.saved.mvp.common.SavedPagePresenter;
import app.feed.model2.FeedBean;
import app.main.core.ui.router.Navigator;
import app.material.model.MaterialBean;
import app.ui.immersive.BaseAdapter;
import app.ui.immersive.DataAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The list of the saved-picture page: the saved picture first (with its remove-watermark button
 * while it has a watermark), then the recommendations, then the load-state footer. Every bound
 * row reports its position, so the page can ask for the next page in time.
 */
public final class SavedPageAdapter extends DataAdapter<FeedBean> {
    /** Type of the picture row at the top of the list. */
    public static final int TYPE_PICTURE = 1792;
    static final int VIEW_PICTURE = 2;

    public final SavedPagePresenter presenter;
    public final Function1<Object, Unit> onProgress;

    public SavedPageAdapter(SavedPagePresenter presenter, Function1<Object, Unit> onProgress) {
        super();
        this.presenter = presenter;
        this.onProgress = onProgress;
        getDataList().add(new FeedBean(TYPE_PICTURE, null));
        setLoadMoreEnabled(true);
    }

    /** Runs when the list was scrolled to its end. */
    public final void onFirstAction(Function0<Unit> action) {
        setOnLoadMore(action);
    }

    /** Runs when the footer's retry was tapped. */
    public final void onSecondAction(Function0<Unit> action) {
        setOnRetry(action);
    }

    public final void updateItem(FeedBean bean, int position) {
        getDataList().set(position, bean);
        notifyItemChanged(position);
    }

    public final void insertItem(FeedBean bean, int position) {
        getDataList().add(position, bean);
        notifyItemInserted(position);
    }

    /** The recommendations below the picture become {@code list}. */
    public final void replaceAll(List<FeedBean> list) {
        List<FeedBean> rows = new ArrayList<>();
        rows.add(getDataList().isEmpty() ? new FeedBean(TYPE_PICTURE, null) : getDataList().get(0));
        rows.addAll(recommendations(list));
        replaceData(rows, false);
    }

    public final void appendAll(List<FeedBean> list) {
        appendData(recommendations(list));
    }

    private static List<FeedBean> recommendations(List<FeedBean> list) {
        List<FeedBean> rows = new ArrayList<>();
        for (FeedBean bean : list) {
            if (bean != null && bean.getType() != TYPE_PICTURE) {
                rows.add(bean);
            }
        }
        return rows;
    }

    @Override
    public FeedBean getData(int position) {
        return position >= 0 && position < getDataList().size() ? getDataList().get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type != Integer.MAX_VALUE) {
            FeedBean bean = getData(position);
            if (bean != null && bean.getType() == TYPE_PICTURE) {
                return VIEW_PICTURE;
            }
        }
        return type;
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == VIEW_PICTURE) {
            View view = inflater.inflate(R.layout.saved_page_picture, viewGroup, false);
            // The picture row spans both columns of the grid.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            view.setLayoutParams(params);
            return new BaseAdapter.ViewHolder(view);
        }
        return new BaseAdapter.ViewHolder(inflater.inflate(R.layout.item_saved_template, viewGroup, false));
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        FeedBean bean = getData(position);
        if (bean == null) {
            return;
        }
        onProgress.invoke(position);
        if (bean.getType() == TYPE_PICTURE) {
            ImageView picture = itemView.findViewById(R.id.iv_saved_picture);
            String path = presenter.getImagePath();
            if (picture != null && path.length() != 0) {
                Glide.with(itemView.getContext()).load(new File(path))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(picture);
            }
            TextView remove = itemView.findViewById(R.id.tv_remove_watermark);
            if (remove != null) {
                remove.setVisibility(presenter.canRemoveWatermark() ? View.VISIBLE : View.GONE);
                remove.setOnClickListener(v -> presenter.onRemoveWatermarkClick());
            }
            return;
        }
        Object data = bean.getData();
        TextView title = itemView.findViewById(R.id.tv_template_title);
        ImageView cover = itemView.findViewById(R.id.iv_template_cover);
        if (data instanceof MaterialBean) {
            MaterialBean material = (MaterialBean) data;
            if (title != null) {
                title.setText(material.title);
            }
            if (cover != null) {
                Glide.with(itemView.getContext()).load(material.getPreviewUrl()).into(cover);
            }
            String id = String.valueOf(material.getId());
            itemView.setOnClickListener(v -> {
                presenter.send("template", id);
                if (v.getContext() instanceof Activity) {
                    Navigator.DeepLinkHelper.openDeepLink(v.getContext(),
                            "xapplink://photoeditor.example/template_detail?templateId=" + id, "saved_page", "template_detail");
                }
            });
        } else if (title != null) {
            title.setText(data == null ? "" : data.toString());
        }
    }
}
