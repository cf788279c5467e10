/*
 * Feeds a ViewPager with zoomable photos, one page per file path. Each page inflates a
 * PhotoPageView next to a progress bar and loads the file through Glide as a fit-center bitmap.
 * getItemPosition returns POSITION_NONE, so each notifyDataSetChanged, from setPaths or clear,
 * rebuilds every page. The host context gets page callbacks when it implements
 * PhotoPageView.Listener.
 */
package app.cutout.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.List;

import app.widget.PhotoPageView;

public class ImagePagerAdapter extends PagerAdapter {

  public Context context = null;
  /**
   * Null until setPaths is called; getCount then reports zero pages.
   */
  public List<String> paths;
  public PhotoPageView.Listener listener = null;

  public ImagePagerAdapter(Context context) {
    this.context = context;
    // A context that isn't a listener leaves this null, and each page gets a null listener.
    if (context instanceof PhotoPageView.Listener) {
      listener = (PhotoPageView.Listener)context;
    }
  }

  @Override
  public int getItemPosition(Object object) {
    // Forces every page to be destroyed and recreated on a data change, since any path may now sit
    // at a different position.
    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    return paths == null ? 0 : paths.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {

    View view = LayoutInflater.from(context).inflate(R.layout.y5, container, false);
    // The inflated root is returned as the page's key, which matches the identity check in
    // isViewFromObject.
    container.addView(view);

    PhotoPageView photoWallPageView = view.findViewById(R.id.ado);
    View progressBar = view.findViewById(R.id.a8j);
    photoWallPageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    photoWallPageView.setZoomable(true);
    photoWallPageView.setListener(listener);
    loadImage(photoWallPageView, position, progressBar);
    photoWallPageView.setVisibility(View.VISIBLE);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object view) {
    // The object is the root returned by instantiateItem, so the recycle branch runs only when
    // that root is itself a PhotoPageView. Otherwise the root is removed as a plain view.
    if (view instanceof PhotoPageView) {
      PhotoPageView photoWallPageView = (PhotoPageView) view;
      photoWallPageView.recycle();
      photoWallPageView.setListener(null);
      container.removeView(photoWallPageView);
    } else {
      container.removeView((View) view);
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public void clear() {
    if (paths != null) {
      // Empties the caller's own list, because paths holds the reference that was passed to
      // setPaths.
      paths.clear();
      paths = null;
      notifyDataSetChanged();
    }
  }

  public void setPaths(List<String> paths, int index) {
    this.paths = paths;
    notifyDataSetChanged();
  }

  public final void loadImage(final PhotoPageView photoWallPageView, int position, View progressBar) {
    String path = paths.get(position);
    File file = new File(path);
    // Using the last-modified time as the cache signature gives an edited file a new cache key.
    // With the disk cache off, only in-memory results can be reused.
    String dateTaken = String.valueOf(file.lastModified());
    progressBar.setVisibility(View.VISIBLE);
    RequestOptions requestOptions = new RequestOptions().signature(new ObjectKey(dateTaken))
        .diskCacheStrategy(DiskCacheStrategy.NONE);
    Glide.with(context.getApplicationContext())
        .asBitmap()
        .load(file)
        .priority(Priority.IMMEDIATE)
        .apply(requestOptions)
        .fitCenter()
        .into(new BitmapImageViewTarget(photoWallPageView) {
          @Override
          public void setResource(Bitmap bitmap) {
            photoWallPageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoWallPageView.displayBitmap(bitmap);
            // Stores the position both as the plain tag and under R.id.ado, so either lookup on
            // the view can recover it.
            photoWallPageView.setTag(position);
            photoWallPageView.setTag(R.id.ado, position);
            // The progress bar hides only when a bitmap arrives; if the load fails, it stays
            // visible.
            progressBar.setVisibility(View.GONE);
          }
        });
  }
}
