package app.wallpaper.feature.main.classify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

/** A wallpaper category's row: its picture (small in the compact list, whole otherwise) and name. */
public class WallpaperClassifyViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView title;

    public WallpaperClassifyViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_wallpaper_classify);
        title = itemView.findViewById(R.id.tv_wallpaper_classify);
    }

    public void setImageUrl(String url) {
        Glide.with(image).load(url).centerCrop().into(image);
    }

    public void setLargeImageUrl(String url) {
        Glide.with(image).load(url).fitCenter().into(image);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnClick(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
