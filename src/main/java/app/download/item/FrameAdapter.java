package app.download.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.BaseAdapter;

/**
 * Binds PhotoFrame items to PhotoFrameItemHolder holders and passes every holder the same size limit.
 */
public final class FrameAdapter extends BaseAdapter<PhotoFrame> {
    
   /**
    * Default size limit, in the same unit PhotoFrameItemHolder.bind expects.
    */
   public int maxFileSize = 1500000;
    
   @Override
   public PhotoFrameItemHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
            Context context = viewGroup.getContext();
            View view = getLayoutInflater(context).inflate(R.layout.ut, viewGroup, false);
       return new PhotoFrameItemHolder(view);
       }

    public final void setMaxFileSize(int size) {
        this.maxFileSize = size;
        // Rebinds every row so the new limit takes effect on visible items at once.
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder viewHolder, int position) {
        // Other holder types are left unbound.
        if (viewHolder instanceof PhotoFrameItemHolder) {
            ((PhotoFrameItemHolder) viewHolder).bind(getData(position), this.maxFileSize);
        }
    }
    
}
