/*
 * Displays a list of image file paths as thumbnails in a RecyclerView. The adapter sizes the list
 * from filePaths and inflates one item layout per holder. On bind it passes the path at that
 * position to the holder, which loads it through Glide as a center-cropped bitmap, with no disk
 * caching.
 */
package app.works.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import app.ui.ViewIds;
import app.ui.LayoutIds;

public final class MyWorksAdapter extends RecyclerView.Adapter<MyWorksAdapter.ImageViewHolder> {

    /**
     * The caller's list is kept as given, so the count and every bind read its current contents.
     */
    public final List<String> filePaths;

    public MyWorksAdapter(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds.nc_camera_view_holder_my_works,
                parent,
                false
        );
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(filePaths.get(position));
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View view) {
            super(view);
        }

        public final void bind(String filePath) {
            View view = itemView;
            final ImageView imageView = (ImageView) view.findViewById(ViewIds.work);
            // If the item layout has no work view, the item stays blank instead of throwing.
            if (imageView != null) {
                Glide.with(view.getContext())
                        .asBitmap()
                        .load(filePath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .into(new BitmapImageViewTarget(imageView) {
                            // Overridden so the decoded bitmap is set directly on the captured
                            // image view.
                            @Override
                            public void setResource(Bitmap bitmap) {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
            }
        }
    }

}
