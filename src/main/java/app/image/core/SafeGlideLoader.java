package app.image.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.base.Optional;

/**
 * 类描述: 使用Glide将图片加载到ImageView中
 * <p>
 */
public class SafeGlideLoader {

  /**
   * 获取RequestManager
   *
   * @param context context
   *
   * @return RequestManager
   */
  @NonNull
  public static Optional<RequestManager> getRequestManager(@Nullable Context context) {
    if (context == null) {
      return Optional.absent();
    } else if (context instanceof Application) {
      return Optional.of(Glide.with(context));
    } else if (context instanceof FragmentActivity) {
      Activity activity = (Activity) context;
      if (activity.isDestroyed()) {
        return Optional.absent();
      } else {
        return Optional.of(Glide.with((FragmentActivity) context));
      }
    } else if (context instanceof Activity) {
      Activity activity = (Activity) context;
      if (activity.isDestroyed()) {
        return Optional.absent();
      } else {
        return Optional.of(Glide.with((Activity) context));
      }
    } else if (context instanceof ContextWrapper) {
      return getRequestManager(((ContextWrapper) context).getBaseContext());
    } else {
      return Optional.of(Glide.with(context.getApplicationContext()));
    }
  }

  /** The native ad renderer's name for {@link #load(String, ImageView)}. */
  public static void loadImage(@Nullable String url, @NonNull ImageView imageView) {
    load(url, imageView);
  }

  /**
   * 使用Glide将图片加载到ImageView中
   *
   * @param url 图片Url
   * @param imageView 需要加载图片的ImageView
   */
  public static void load(@Nullable String url, @NonNull ImageView imageView) {
    try {
      Optional<RequestManager> optional = getRequestManager(imageView.getContext());
      if (optional.isPresent()) {
        optional.get()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView);
      }
    } catch (Throwable ignore) {

    }
  }
}
