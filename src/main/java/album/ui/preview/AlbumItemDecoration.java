/*
 * Adds a left margin to the first RecyclerView item only, leaving every other item's offsets
 * untouched.
 */
package album.ui.preview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.guide.item.MediaItem2;

public class AlbumItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 使用RecyclerView.getChildAdapterPosition(itemView)获取每个Item的位置
        // 对第一个Item单独处理
        int pos= parent.getChildAdapterPosition(view);
        // A view being removed can report position -1 (NO_POSITION), which is not 0, so it gets no
        // margin.
        if(pos==0) {
            int mRvItemLeftMargin = view.getContext().getResources().getDimensionPixelSize(MediaItem2.album_select_rv_margin_left);
            outRect.left = mRvItemLeftMargin;
        }
    }
}
