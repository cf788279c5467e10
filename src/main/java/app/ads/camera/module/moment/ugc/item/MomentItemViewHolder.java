package app.ads.camera.module.moment.ugc.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.util.common.view.list.adapter.holder.ReleasableRow;
import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MomentItemViewHolder extends RecyclerView.ViewHolder implements ReleasableRow {

  public static final Companion Companion = new Companion(null);

  public final ImageView momentBanner;
  public final ImageView likeIcon;
  public final ImageView checkStatusIcon;
  public final ImageView deleteIcon;
  public final TextView likeTimesView;
  public final RequestListener<Drawable> requestListener;
  public final Context context;
  public Function1<? super View, Unit> deleteListener;
  public Function1<? super View, Unit> checkListener;

  public MomentItemViewHolder(View v) {
    super(v);
    Intrinsics.checkNotNullParameter(v, "itemView");
    context = v.getContext();
    momentBanner = (ImageView) v.findViewById(R.id.moment_banner);
    likeIcon = (ImageView) v.findViewById(R.id.like_icon);
    checkStatusIcon = (ImageView) v.findViewById(R.id.iv_check_status);
    deleteIcon = (ImageView) v.findViewById(R.id.iv_delete);
    likeTimesView = (TextView) v.findViewById(R.id.like_times_view);

    if (deleteIcon != null) {
      // The field is read on each click, so the listener can be replaced later. Clicks do nothing
      // while it is null.
      deleteIcon.setOnClickListener(v2 -> {
        Intrinsics.checkNotNullParameter(MomentItemViewHolder.this, "this$0");
        Function1<? super View, Unit> listener = deleteListener;
        if (listener != null) {
          Intrinsics.checkNotNullExpressionValue(v2, "it");
          listener.invoke(v2);
        }
      });
    }

    requestListener = new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(
          GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ImageView imageView = getBanner(MomentItemViewHolder.this);
        if (imageView != null) {
          // Returning false lets Glide still show the error drawable, which stays centred rather
          // than cropped.
          imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        return false;
      }

      @Override
      public boolean onResourceReady(
          Drawable resource,
          Object model,
          Target<Drawable> target,
          DataSource dataSource,
          boolean isFirstResource) {
        // Glide calls this before it sets the loaded image, and returning false lets Glide still
        // set it. Clearing the old drawable first keeps the placeholder from being drawn cropped
        // once the scale type changes.
        ImageView imageView = getBanner(MomentItemViewHolder.this);
        if (imageView != null) {
          imageView.setImageDrawable(null);
        }
        ImageView banner = getBanner(MomentItemViewHolder.this);
        if (banner != null) {
          // Only real images are cropped to fill the banner. The placeholder and error drawables
          // stay centred.
          banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return false;
      }
    };
  }

  public static final ImageView getBanner(MomentItemViewHolder eventTracker) {
    return eventTracker.momentBanner;
  }

  public final void bind(String previewUrl, long likeTimes, boolean isLiked, int status, String ratio) {
    Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
    Intrinsics.checkNotNullParameter(ratio, "radio");

    // Holders are reused, so the scale type is reset on each bind. The placeholder then starts
    // centred even if a previous image left CENTER_CROP.
    if (momentBanner != null) {
      momentBanner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    ViewGroup.LayoutParams layoutParams = momentBanner == null ? null : momentBanner.getLayoutParams();
    ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
    // The ratio only applies when the banner sits directly in a ConstraintLayout. It uses that
    // layout's dimensionRatio format, for example "16:9".
    if (params != null) {
      params.dimensionRatio = ratio;
    }

    // DATA caches the unmodified source on disk, so rebinding the same URL skips the network.
    Glide.with(context).load(ImageLoader.toImageUrl(previewUrl)).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.a_logo_app_placeholder_icon_cut_detail).error(R.drawable.a_logo_app_placeholder_icon_cut_detail).listener(requestListener).into(momentBanner);

    // A negative count hides the like count and icon
    if (likeTimes >= 0) {
      likeTimesView.setText(app.ads.camera.module.moment.tracking.CountFormatter.Companion.format(likeTimes));
      likeTimesView.setVisibility(View.VISIBLE);

      int likeIconRes = isLiked ? R.drawable.square_moment_like : R.drawable.square_moment_white_dislike;
      likeIcon.setImageDrawable(ContextCompat.getDrawable(context, likeIconRes));
      likeIcon.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the row's layout space, so rows with and without counts
      // line up.
      likeTimesView.setVisibility(View.INVISIBLE);
      likeIcon.setVisibility(View.INVISIBLE);
    }

    // Status 0 shows the checking icon, 2 the failed icon; any other status hides it
    int statusIconRes = 0;
    if (status == 0) {
      statusIconRes = R.drawable.square_icon_post_checking;
    } else if (status == 1) {
      statusIconRes = 0;
    } else if (status == 2) {
      statusIconRes = R.drawable.square_icon_post_check_fail;
    }

    // The listener is read when the icon is clicked, not when this runs. A check listener assigned
    // after bind still fires.
    checkStatusIcon.setOnClickListener(v -> {
      Function1<View, Unit> listener = getCheckListener();
      if (listener != null) {
        Intrinsics.checkNotNullExpressionValue(v, "it");
        listener.invoke(v);
      }
    });
    checkStatusIcon.setImageResource(statusIconRes);
    // GONE frees the icon's space when there is nothing to show, including status 1 and unknown
    // values.
    checkStatusIcon.setVisibility(statusIconRes == 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  public void release() {
  }

  public final Function1<View, Unit> getCheckListener() {
    return (Function1<View, Unit>) checkListener;
  }

  /**
   * A non-null listener makes the delete icon visible. Passing null clears the callback but leaves
   * the icon's visibility as it was.
   */
  public final void setDeleteListener(Function1<? super View, Unit> listener) {
    deleteListener = listener;
    if (listener == null) {
      return;
    }
    if (deleteIcon != null) {
      deleteIcon.setVisibility(View.VISIBLE);
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public final MomentItemViewHolder create(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // With a null parent, the layout_ attributes on the XML root are not applied. RecyclerView
      // assigns the layout params when it adds the view.
      View view = LayoutInflater.from(context).inflate(R.layout.ugc_concise_item_view, null);
      return new MomentItemViewHolder(view);
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
