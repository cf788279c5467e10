/*
 * Fragment that shows a guide screen with top and bottom images, a privacy consent dialog and a
 * loading animation, and starts media picking for gallery or camera. A GuidePresenter created in
 * onCreate drives it through the HomeGuideView callbacks, such as showing images, loading and
 * toasts, and receives the user's choices and activity results back. The host activity captured in
 * onAttach is needed for navigation, tracking and launching the picker; when it is not a
 * TemplateContainerActivity those actions quietly do nothing. Views are looked up in initViews,
 * which must run after the layout is set, and setListeners wires the dialog buttons.
 */
package app.camera.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;

import java.util.Map;

import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.mvp.guide.view.HomeGuideView;
import app.ads.camera.module.toast.ToastUtils;
import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;
import app.ads.feed.adapter.FunEffectRewardPreloader;
import app.ads.feed.util.FacePrivacyNoticeBinder;
import app.camera.fragment.presenter.GuidePresenter;
import app.camera.fragment.presenter.HomeGuidePresenter;
import app.gallery.guide.item.model.GuideConfig;
import app.widget.JsonAnimationView;
import app.widget.MediaSelectActivity;
import app.widget.TemplateContainerActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HomeGuideFragment extends BaseFragment implements HomeGuideView,
        BackHandler {

    /**
     * Null when the hosting context is not a TemplateContainerActivity; every use checks or
     * tolerates that.
     */
    public TemplateContainerActivity activity;

    public View dialogView;
    public View agreeButton;
    public View cancelButton;
    public View laterButton;
    public TextView titleText;
    public ImageView topImage;
    public ImageView bottomImage;
    public View topPlaceholder;
    public View bottomPlaceholder;
    public View loadingView;
    public JsonAnimationView lottieView;
    /**
     * True until the first showLoading call, which loads the animation; later calls only resume
     * it.
     */
    public boolean first = true;
    public GuidePresenter presenter;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stores the host only when it has the expected type, otherwise null.
        activity = (context instanceof TemplateContainerActivity)? (TemplateContainerActivity) context : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same presenter is handed to the base class and kept in the field so click handlers
        // and results can call it directly.
        HomeGuidePresenter presenter = new HomeGuidePresenter();
        attachPresenter(presenter);
        Unit adSettings = Unit.INSTANCE;
        this.presenter = presenter;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Layout must be set before initViews, since every findView there resolves against it.
        setLayout(R.layout.so);
        initViews();
    }

    @Override
    public void showTopImage(String uri) {
        if (topImage != null) {
            // Once the image load is requested the placeholder is hidden, so the real image takes
            // its place.
            ImageLoader.loadImage$default(topImage, uri, 0, 0, null, false, false, 62, null);
        }
        if (topPlaceholder != null) {
            topPlaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBottomImage(String uri) {
        if (bottomImage != null) {
            ImageLoader.loadImage$default(bottomImage, uri, 0, 0, null, false, false, 62, null);
        }
        if (bottomPlaceholder != null) {
            bottomPlaceholder.setVisibility(View.GONE);
        }
    }

    public final void initViews() {
        dialogView = findView(R.id.af4);
        agreeButton = findView(R.id.axl);
        cancelButton = findView(R.id.ax2);
        laterButton = findView(R.id.r7);
        titleText = (TextView) findView(R.id.axy);
        topImage = (ImageView) findView(R.id.a2t);
        bottomImage = (ImageView) findView(R.id.y4);
        topPlaceholder = findView(R.id.akw);
        bottomPlaceholder = findView(R.id.ajk);
        loadingView = findView(R.id.s3);
        lottieView = (JsonAnimationView) findView(R.id.a8p);

        // This id comes from a different library's R class, not the app's.
        ImageView ivBack = (ImageView) findView(org.lorvaria.mediation.ssp.R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> {
                if(activity != null) {
                    activity.onBackPressed();
                }
            });
        }

        TextView skip = (TextView) findView(R.id.b2i);
        if (skip != null) {
            // Skip ends the guide through the presenter without touching the privacy flag.
            skip.setOnClickListener(v -> {
                if (presenter != null) {
                    presenter.onDismiss();
                }
            });
        }
        View gallery = findView(R.id.sa);
        if (gallery != null) {
            // Gallery and camera use distinct request codes so onActivityResult can send each
            // result to the matching presenter method.
            gallery.setOnClickListener(v -> launchCamera(10010));
        }

        View camera = findView(R.id.r2);
        if (camera != null) {
            camera.setOnClickListener(v -> {
                launchCamera(10020);
            });
        }

        // swallow clicks while the loading overlay is shown
        if (loadingView != null) {
            // An empty listener makes the overlay consume taps so buttons underneath cannot be
            // pressed while loading.
            loadingView.setOnClickListener(v -> {
            });
        }
        // Preloading is bound only when a suitable host is attached.
        if (activity != null) {
            FunEffectRewardPreloader.instance.bindActivity(activity, 1);
        }
    }

    /**
     * Opens the media picker for a single item with back and camera buttons, tagging the request
     * with requestCode; without a host activity nothing is launched.
     */
    public final void launchCamera(int requestCode) {
        if (activity != null) {
            MediaSelectActivity.Companion launcher = MediaSelectActivity.Companion;
            GuideConfig.Factory factory = new GuideConfig.Factory();
            factory.setRequestCode(requestCode);
            factory.setShowBack(true);
            factory.setShowCamera(true);
            factory.setMultiResult(false);
            factory.setFromSource("camera");
            factory.setListener(new AdListAdapter());
            factory.setBannerLoader(new BannerAdLoader());
            factory.setMode(1);
            GuideConfig config = factory.build();
            launcher.start(activity, config);
        }
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // The animation source is set only once; setting it again on each show would reload it.
        if (first) {
            if (lottieView != null) {
                lottieView.setImageAssetsFolder("anim");
                lottieView.setAnimation(R.raw.i);
            }
            first = false;
        } else if (lottieView != null) {
            lottieView.resumeAnimation();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (lottieView != null) {
            // Pausing rather than stopping lets the next showLoading resume from where it was.
            lottieView.pauseAnimation();
        }
    }

    @Override
    public void setListeners() {

        // the dialog consumes clicks so they do not reach the views behind it
        if (dialogView != null) {
            dialogView.setOnClickListener(v -> {
            });
            // The consent dialog is shown each time listeners are set, and its title text is
            // filled in by the notice binder.
            dialogView.setVisibility(View.VISIBLE);
        }
        FacePrivacyNoticeBinder.bind(getContext(), titleText);

        if (agreeButton != null) {
            agreeButton.setOnClickListener(v -> {
                if (dialogView != null) {
                    dialogView.setVisibility(View.GONE);
                }
                // Only agreeing stores the consent flag, and it is written before the presenter
                // dismisses the guide.
                CommonSharedPrefs.putBoolean("sp_play_game_name", getContext(),
                        "key_user_privacy", true);
                if (presenter != null) {
                    presenter.onDismiss();
                }
            });
        }

        if (cancelButton != null) {
            // Cancel and later just hide the dialog; neither stores consent nor notifies the
            // presenter.
            cancelButton.setOnClickListener(v -> {
                if (dialogView != null) {
                    dialogView.setVisibility(View.GONE);
                }
            });
        }

        if (laterButton != null) {
            laterButton.setOnClickListener(v -> {
                if (dialogView != null) {
                    dialogView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Never claims the back press, so back handling falls through to the host.
        return false;
    }

    /**
     * Returns true when a visible overlay absorbs the action: visible loading blocks it without
     * being hidden, a visible dialog is hidden. A null view compares as not visible, since null
     * never equals true; with nothing visible it returns false.
     */
    public final boolean dismissIfShown(boolean checkDialog) {
        if (Intrinsics.areEqual(loadingView != null ? (loadingView.getVisibility() == View.VISIBLE) : null, true)) {
            return true;
        }
        if (Intrinsics.areEqual(dialogView != null ? (dialogView.getVisibility() == View.VISIBLE) : null, true)) {
            if (dialogView != null) {
                dialogView.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    @Override
    public void trackEvent(String s, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "data");
        if (this.activity != null) {
            // Forwards the event name and data to the host; without one the event is dropped.
            this.activity.showPredictionFragment(s, map);
        }
    }

    @Override
    public void showToast(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ToastUtils.showToast(this.activity, title);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled pick still reaches the presenter, with
        // null when no intent came back.
        switch (requestCode) {
            case 10010:
                if (presenter != null) {
                    presenter.onPickResult(data != null ? data.getDataString() : null);
                }
                break;
            case 10020:
                if (presenter != null) {
                    presenter.onCropResult(data != null ? data.getDataString() : null);
                }
                break;
            default:
        }
    }
}
