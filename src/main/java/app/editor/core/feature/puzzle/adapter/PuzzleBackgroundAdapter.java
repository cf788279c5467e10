package app.editor.core.feature.puzzle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.x.r.rarl;

import com.bumptech.glide.Glide;

import app.media.DensityUtil;
import app.ads.camera.module.ImageLoader;
import app.editor.core.feature.puzzle.PlaceableStickerTypes;
import app.editor.core.feature.puzzle.PuzzleDrawables;
import app.editor.core.feature.puzzle.CollageListRowIds;
import app.editor.core.feature.puzzle.PuzzleListLayouts;
import app.editor.core.feature.puzzle.data.BackgroundDataSource;
import app.category.room.dao.SolidCategoryRepository;
import app.category.room.dao.SolidMaterial;

/**
 * Adapter for the background thumbnails in the puzzle editor. Item count, keys, titles and
 * thumbnail URLs all come from the shared BackgroundDataSource singleton, so positions here are
 * indexes into that source.
 */
public class PuzzleBackgroundAdapter extends RecyclerView.Adapter<PuzzleBackgroundAdapter.BackgroundViewHolder> {
    public final BackgroundDataSource dataSource;
    public Context context;
    /**
     * Listener for background item click events
     */
    public OnBackgroundClickListener listener;
    /**
     * Currently selected position, default is -1
     */
    public int selectedPosition = -1;

    /**
     * Constructor
     *
     * @param context context
     */
    public PuzzleBackgroundAdapter(Context context) {
        this.context = context;
        dataSource = BackgroundDataSource.getInstance();
    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is replaced with the parent's context on every view creation. Glide and the
        // dp conversions in binding then use the context of the view tree the items live in.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(PuzzleListLayouts.item_puzzle_background_pic, parent, false);
        return new BackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        final String resourceKey = dataSource.getKey(position);
        String thumbUrl = dataSource.getThumbUrl(position);
        String name = dataSource.getTitle(position);
        Glide.with(context)
                .load(ImageLoader.resolveUrl(thumbUrl))
                .placeholder(PuzzleDrawables.a_logo_app_placeholder_icon)
                .into(holder.ivBackground);

        final SolidMaterial material = SolidCategoryRepository.instance
                .getMaterial(context, resourceKey);
        // An item shows the download flag when no local material exists for its key, or when the
        // material's sticker type is not supported. Only items with a usable material fall through
        // to the selected and unselected states.
        if ((material == null || !PlaceableStickerTypes.isSupportedType(material.getStickerType()))) {
            showDownloadFlag(holder);
        } else if (selectedPosition == position) {
            hideSelectedDownloadState(holder);
        } else {
            hideDownloadState(holder);
        }
        // The listener is read when the click happens, not when the item is bound. A listener set
        // after binding still receives clicks. The material passed on can be null, in which case
        // the caller decides whether to download.
        holder.itemView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onBackgroundClick(resourceKey, name, position, holder, material);
            }
        });
        // Visibility is set in both branches because holders are recycled. Without the GONE
        // branch, a recycled holder would keep the border from an earlier selected position.
        if (selectedPosition == position) {
            holder.ivSelected.setBackgroundResource(PuzzleDrawables.common_bac_selected_border);
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }

        // Modify margins based on position
        if (position == 0) {
            // 第一个位置设置16dp起始边距
            setItemMargins(holder, 16, 4);
        } else {
            // 其他位置设置4dp边距
            setItemMargins(holder, 4, 4);
        }

    }

    /**
     * Set item margins
     *
     * @param holder      ViewHolder
     * @param startMargin Start margin in dp
     * @param endMargin   End margin in dp
     */
    public final void setItemMargins(@NonNull BackgroundViewHolder holder, float startMargin, float endMargin) {
        // The cast assumes rarlColor is a direct child of the RecyclerView, so that its layout
        // params are RecyclerView.LayoutParams. Inflating it inside another parent would throw a
        // ClassCastException here.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.rarlColor.getLayoutParams();
        // The margins are given in dp and converted per call. For example, position 0 gets 16dp at
        // the start and 4dp at the end, and every other item gets 4dp on both sides.
        params.setMarginStart(DensityUtil.dpToPx(context, startMargin));
        params.setMarginEnd(DensityUtil.dpToPx(context, endMargin));
        holder.rarlColor.setLayoutParams(params);
    }

    /**
     * 显示下载标记，隐藏进度和遮罩
     */
    public final void showDownloadFlag(BackgroundViewHolder holder) {
        holder.imgDownloadFlag.setVisibility(View.VISIBLE);
        holder.seekBar.setVisibility(View.GONE);
        holder.obscurationView.setVisibility(View.GONE);
    }

    /**
     * 隐藏下载状态
     */
    public final void hideDownloadState(BackgroundViewHolder holder) {
        holder.imgDownloadFlag.setVisibility(View.GONE);
        holder.seekBar.setVisibility(View.GONE);
        holder.obscurationView.setVisibility(View.GONE);
    }

    /**
     * 隐藏下载状态
     */
    public final void hideSelectedDownloadState(BackgroundViewHolder holder) {
        holder.imgDownloadFlag.setVisibility(View.GONE);
        holder.seekBar.setVisibility(View.GONE);
        holder.obscurationView.setVisibility(View.GONE);
    }

    /**
     * 显示进度和遮罩，隐藏下载标记
     *
     * @param holder   holder
     * @param progress 进度
     */
    public void showDownloadProgress(BackgroundViewHolder holder, int progress) {
        // The progress is applied without a range check, so the value is used as is against the
        // seek bar's own maximum.
        holder.seekBar.setVisibility(View.VISIBLE);
        holder.seekBar.setProgress(progress);
        holder.obscurationView.setVisibility(View.VISIBLE);
        holder.imgDownloadFlag.setVisibility(View.GONE);
    }

    /**
     * 设置背景点击事件监听器
     *
     * @param listener 点击监听器
     */
    public void setOnBackgroundClickListener(OnBackgroundClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the position currently selected by the background
     *
     * @return The position currently selected by the background
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Set the position currently selected by the background
     *
     * @param selectedId The position currently selected by the background
     */
    public void setSelectedPosition(int selectedId) {
        // This redraws every item, so the old and new selected positions both rebind without the
        // caller tracking the previous one. A value of -1 means nothing is selected.
        this.selectedPosition = selectedId;
        this.notifyDataSetChanged();
    }

    public interface OnBackgroundClickListener {
        /**
         * The callback that the background item is clicked
         *
         * @param resourceKey resourceKey
         * @param name        name
         * @param position    The clicked position
         * @param holder      holder
         * @param material    material, null if not found
         */
        void onBackgroundClick(String resourceKey, String name, int position, BackgroundViewHolder holder, SolidMaterial material);
    }

    /**
     * ViewHolder
     */
    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBackground;
        public ImageView ivSelected;
        public rarl rarlColor;
        public SeekBar seekBar;
        public ImageView imgSelect;
        public ImageView imgDownloadFlag;
        public View obscurationView;


        public BackgroundViewHolder(View itemView) {
            super(itemView);
            ivBackground = itemView.findViewById(CollageListRowIds.iv_background);
            ivSelected = itemView.findViewById(CollageListRowIds.iv_selected);
            rarlColor = itemView.findViewById(CollageListRowIds.rarl_color);
            seekBar = itemView.findViewById(CollageListRowIds.support_skbar_progress);
            imgSelect = itemView.findViewById(CollageListRowIds.img_select);
            obscurationView = itemView.findViewById(CollageListRowIds.obscuration_view);
            imgDownloadFlag = itemView.findViewById(CollageListRowIds.img_download_flag);
        }
    }
}
