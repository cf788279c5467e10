/*
 * Shows one gallery item full screen in a zoomable image view, built from the item passed through
 * newInstance's arguments. The host activity must implement PreviewTapListener and is told of
 * single taps on the image. The image view's alpha changes drive a black background behind it, and
 * the end of its exit transform closes the activity. Items whose url starts with "http" load
 * through a custom target that shows a progress bar and the thumbnail first. Other urls load
 * straight into the view at a size from ImageUtils.calculateSize.
 */
package album.portrait;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bramerel.edit.gallery.widget.SmoothImageView;

import app.album.common.ImageUtils;
import app.gallery.guide.item.GalleryViewIds;
import app.gallery.guide.item.GalleryLayouts;
import app.gallery.guide.item.model.AdView;
import app.ui.listener.PreviewTapListener;

import widget.zoom.ZoomImageView;
import widget.zoom.ZoomImageViewBase;

public class AnimatedImageLoader extends Fragment {

    public PreviewTapListener listener;
    public ProgressBar progressBar;

    /**
     * The item is stored as a Serializable under "args_item", so it survives fragment recreation;
     * onViewCreated reads it back under the same key.
     */
    public static AnimatedImageLoader newInstance(@NonNull AdView item) {
        AnimatedImageLoader fragment = new AnimatedImageLoader();
        Bundle args = new Bundle();
        args.putSerializable("args_item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a host that does not implement PreviewTapListener throws, so only such
        // activities can show this fragment.
        if (context instanceof PreviewTapListener) {
            this.listener = (PreviewTapListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(GalleryLayouts.fragment_preview_item, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the single-tap lambda, which null-checks it, does not call a
        // detached activity.
        this.listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments or no item, the inflated layout stays empty and no listeners are set.
        if (getArguments() == null) return;
        AdView item = (AdView) getArguments().getSerializable("args_item");
        if (item == null) return;
        FrameLayout rootView = view.findViewById(GalleryViewIds.fl_root_view);
        final SmoothImageView imageView = view.findViewById(GalleryViewIds.image_view);
        progressBar = view.findViewById(GalleryViewIds.pb_loading);
        imageView.setDisplayType(ZoomImageViewBase.Mode.FIT_TO_SCREEN);
        imageView.setAlphaChangeListener(alpha -> {
            // Alpha arrives on a 0 to 255 scale and is mapped to 0 to 1: 255 gives 1.0, an opaque
            // black background, and 0 a transparent one.
            float bgAlpha = alpha / 255f;
            view.setBackgroundColor(alphaToColor(bgAlpha));
            rootView.setBackgroundColor(alphaToColor(bgAlpha));
        });

        imageView.setSingleTapListener(() -> {
            if (listener != null) {
                listener.onClick();
            }
        });

        imageView.setTransformOutListener(() -> {
            try {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The transition is zeroed right after going back, so the image view's own
                    // exit transform is the only visible animation.
                    activity.onBackPressed();
                    activity.overridePendingTransition(0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        final String url = item.url;
        // A null url returns after the listeners are set, so taps and dragging still work but no
        // image appears.
        if (null == url) {
            return;
        }
        RequestOptions options1;
        // Remote images are sized by the item's width and height and cached as decoded resources;
        // local ones use a computed size and default caching.
        if (url.startsWith("http")) {
            options1 = new RequestOptions().override(item.getWidth(),
                    item.getHeight()).priority(Priority.HIGH).fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        } else {
            Point point = ImageUtils.calculateSize(item.getSize(), getActivity());
            options1 = new RequestOptions().override(point.x, point.y)
                    .priority(Priority.HIGH).fitCenter();
        }
        final RequestOptions options = options1;
        if (url.startsWith("http")) {
            // The thumbnail and progress bar show while the full image loads. When it is ready,
            // the bar is hidden and the drawable goes into the image view with the same options. A
            // failed load only hides the bar.
            Glide.with(view.getContext()).load(url).apply(options).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    getProgressBar(AnimatedImageLoader.this).setVisibility(View.GONE);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource,
                        @Nullable Transition<? super Drawable> transition) {
                    getProgressBar(AnimatedImageLoader.this).setVisibility(View.GONE);
                    Glide.with(view.getContext()).load(resource).apply(options).into(imageView);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    getProgressBar(AnimatedImageLoader.this).setVisibility(View.VISIBLE);
                    Glide.with(view.getContext()).load(item.getThumbnail()).into(imageView);
                }
            });
        } else {
            Glide.with(view.getContext()).load(item.url).apply(options).into(imageView);
        }

    }

    public static ProgressBar getProgressBar(AnimatedImageLoader fragment) {
        return fragment.progressBar;
    }

    public final int alphaToColor(float alpha) {
        // The fraction is scaled to 0 to 255, clamped, and shifted into the top byte, while the
        // colour bits stay zero, which gives black. For example, 0.5 gives 127 and 0x7F000000, and
        // any value above 1 gives opaque black.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0;
        return a + rgb;
    }

    public void resetImageView() {
        // Does nothing once the view is destroyed; otherwise it casts the image view to
        // ZoomImageView and calls its reset.
        if (null != getView()) {
            ((ZoomImageView) getView().findViewById(GalleryViewIds.image_view)).reset();
        }
    }
}
