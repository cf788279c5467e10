/*
 * Shows the chosen bitmaps in a horizontal strip with a delete icon on each. The adapter reads the
 * caller's list directly, so changes to that list appear once the caller notifies the adapter.
 * Delete clicks report the row's current adapter position and leave the removal to the listener.
 */
package app.puzzle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.x.r.rarl;

import java.util.List;

import app.media.DensityUtil;
import app.puzzle.layout.ResourceIds;
import app.puzzle.layout.ResourceLayouts;

/**
 * 拼图已选图片Adapter
 */
public class PuzzleSelectedPicturesAdapter extends RecyclerView.Adapter<PuzzleSelectedPicturesAdapter.PictureViewHolder> {

    public List<Bitmap> pictures;
    public OnPictureDeleteListener deleteListener;
    public Context context;

    public PuzzleSelectedPicturesAdapter(Context context, List<Bitmap> pictures) {
        this.context = context;
        this.pictures = pictures;
    }


    @Override
    @NonNull
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; setItemMargins converts dp margins
        // with whichever context is current.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceLayouts.item_puzzle_selected_pictures, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        holder.picture.setImageBitmap(pictures.get(position));
        // 设置左右边距
        if (position == 0) {
            // 第一个项目
            setItemMargins(holder, 16, 4);
        } else if (position == pictures.size() - 1) {
            // 最后一个项目
            setItemMargins(holder, 4, 16);
        } else {
            // 其他项目
            setItemMargins(holder, 4, 4);
        }

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after earlier rows are removed. It can be RecyclerView.NO_POSITION
                    // (-1) when the holder is no longer bound to a position.
                    deleteListener.onPictureDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    //设置左右边距
    public final void setItemMargins(@NonNull PuzzleSelectedPicturesAdapter.PictureViewHolder holder, float startMargin, float endMargin) {
        // The cast throws ClassCastException unless colorView's layout params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.colorView.getLayoutParams();
        params.setMarginStart(DensityUtil.dp2px(context, startMargin));
        params.setMarginEnd(DensityUtil.dp2px(context, endMargin));
        holder.colorView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }


    public void setOnPictureDeleteListener(OnPictureDeleteListener listener) {
        this.deleteListener = listener;
    }


    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public rarl colorView;
        public ImageView deleteIcon;

        public PictureViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(ResourceIds.iv_picture);
            colorView = itemView.findViewById(ResourceIds.rarl_color);
            deleteIcon = itemView.findViewById(ResourceIds.iv_icon_delete);

        }
    }

    public interface OnPictureDeleteListener {
        void onPictureDelete(int position);
    }
}
