/*
 * Shows a panel of share targets and sends the chosen one to a presenter. onCreate sets up the
 * views, reads the intent extras into fields and a ShareHelper, and then gives the image paths to
 * the presenter; presenter must be non-null by then, and setPresenter is the only place that
 * assigns it. When onAppsLoaded delivers apps, up to eight cells fill a four-column, two-row grid,
 * and the eighth cell becomes "more" when there are more than eight apps. Taps are throttled and
 * routed either to presenter.share or to openMore. After the first layout pass, the content slides
 * up from below its own height.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.cache.storage.Throttle;
import app.ads.camera.module.config3.bean.ShareAppInfo;
import com.app.core.feature.share.ShareView;
import app.config3.ShareCallbacks;
import app.config3.ShareHelper;
import com.app.core.feature.share.ShareColors;
import com.app.core.feature.share.ShareLayouts;
import com.app.core.feature.share.ShareDimens;
import com.app.core.feature.share.ShareStrings;
import com.app.core.feature.share.ShareIds;
import com.app.core.feature.share.ShareDrawables;
import app.ui.base.BaseActivity;
import app.ads.camera.module.toast.ToastUtils;
import app.media.DensityUtil;

/**
 * 分享APP选择界面
 */
public class PickShareActivity extends BaseActivity implements
        ShareView,
        View.OnClickListener
{

    public View contentView;
    public GridLayout gridLayout;

    /**
     * Receives image paths, share requests and the "more" request.
     */
    public ShareCallbacks presenter;

    public String textToShow = null;

    public ObjectAnimator animator;
    /**
     * Defaults to true and is overwritten by readIntent from "share_single_image".
     */
    public boolean singleImage = true;
    public ArrayList<String> imagePaths;
    public Uri h5Url;
    public boolean onlyText = false;
    /**
     * Stays null until onAppsLoaded runs; clicks read it, but clickable cells only exist after
     * that call.
     */
    public ArrayList<ShareAppInfo> apps;
    public boolean shareFromMoment;

    /**
     * Static accessors used by the anonymous listener classes below to reach this instance's
     * fields and methods.
     */
    public static ObjectAnimator getAnimator(PickShareActivity pickShareActivity) {
        return pickShareActivity.animator;
    }

    public static void startContentAnimation(PickShareActivity pickShareActivity) {
        pickShareActivity.startEnterAnimation();
    }

    /**
     * Builds an intent for image sharing; "share_only_text" is not set, so readIntent takes the
     * image path unless another caller adds it.
     */
    public static Intent newIntent(Activity activity, ArrayList<String> arrayList, boolean z, String str) {
        Intent intent2 = new Intent(activity, PickShareActivity.class);
        intent2.putExtra("text_to_show", str);
        intent2.putStringArrayListExtra("share_images_file_path", arrayList);
        intent2.putExtra("share_single_image", z);
        return intent2;
    }


    public static View getContentView(PickShareActivity pickShareActivity2) {
        return pickShareActivity2.contentView;
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the platform fade animations to the close transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View view) {
        // Drops a tap that arrives too soon after the previous one.
        if (!Throttle.allowShort()) {
            return;
        }

        Object tag = view.getTag();
        if (tag != null && tag instanceof ShareAppInfo) {
            ShareAppInfo shareAppInfo = (ShareAppInfo) tag;
            // Matches the grid built in createAppView: when there are more than eight apps, the
            // item at index 7 or later opens "more", otherwise it is shared. With 10 apps, index 7
            // opens more; with exactly 8 apps, every index shares. indexOf uses equals, so
            // duplicates resolve to their first position.
            if (apps.indexOf(shareAppInfo) < 7 || apps.size() <= 8) {
                shareTo(shareAppInfo);
            } else {
                openMore();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarColor(ShareColors.social_mask_color);
        // Views are wired before readIntent, which may already call finish; setImagePaths runs
        // after it so that it sees the paths read from the intent, which are null when that extra
        // was missing.
        setContentView(getLayoutId());
        initViews();
        readIntent();
        presenter.setImagePaths(imagePaths);
    }

    @Override
    public void onStop() {
        super.onStop();
        ObjectAnimator objectAnimator = this.animator;
        // Ends a running slide-in so that it does not keep animating a stopped activity.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.end();
        }
    }

    public final void initViews() {
        contentView = findViewById(ShareIds.shareContent);
        View mViewTreeObserver = contentView;
        mViewTreeObserver.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                            // The listener removes itself on its first call, so the enter
                            // animation starts only once; removeOnGlobalLayoutListener exists from
                            // API 16, and older releases use the deprecated name.
                            if (android.os.Build.VERSION.SDK_INT >= 16) {
                                PickShareActivity.getContentView(PickShareActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                // noinspection deprecation
                                PickShareActivity.getContentView(PickShareActivity.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }

                            // Skips the animation when the activity is already closing, for
                            // example after readIntent found no images.
                            if (!isFinishing()) {
                                startContentAnimation(PickShareActivity.this);
                            }
                    }
                }
        );
        // A tap on the background outside the content closes the picker.
        FrameLayout frameLayout = findViewById(ShareIds.act_pick_share_background);
        frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
            }
        });
        gridLayout = findViewById(ShareIds.gridLayout);
    }

    public void openMore() {
        presenter.onShareResult(true);
    }

    public int getLayoutId() {
        return ShareLayouts.activity_pick_share_app;
    }

    public final void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
                // Missing extras fall back to: not text-only, single image, and not from moment.
                onlyText = intent.getBooleanExtra("share_only_text", false);
                singleImage = intent.getBooleanExtra("share_single_image", true);
                h5Url = intent.getParcelableExtra("share_h5_url");
                imagePaths = intent.getStringArrayListExtra("share_images_file_path");
                textToShow = intent.getStringExtra("text_to_show");
                shareFromMoment = intent.getBooleanExtra("share_from_moment", false);

                ShareHelper shareHelper = new ShareHelper(this);
                shareHelper.setMomentDetail(shareFromMoment);
                // The text-only path ignores images; otherwise the image list is required, and
                // without it the picker closes and shows an error toast.
                if (onlyText) {
                    shareHelper.onTextChanged(textToShow);
                } else {
                if (imagePaths != null) {
                    shareHelper.onResultUri(singleImage, h5Url);
                } else {
                    finish();
                    // Uses the application context because this activity is already finishing.
                    ToastUtils.show(getApplicationContext(), getString(ShareStrings.error_msg_no_file_information));
                }
            }
        }
    }

    public final void startEnterAnimation() {
        // Animates translationY from the content's full height down to 0 over 300 ms; for example,
        // content 600 px tall starts 600 px lower and ends in place.
        animator = ObjectAnimator.ofFloat(
            contentView, "translationY", contentView.getHeight(), 0f
        );
        animator.setDuration(300L);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    // Removed at the first start, so the visibility change happens only once per
                    // animator.
                    getAnimator(PickShareActivity.this).removeListener(this);

                    // If the activity is closing, the animation jumps to its end and the content
                    // is never made visible.
                    if (isFinishing()) {
                        getAnimator(PickShareActivity.this).end();
                        return;
                    }

                    getContentView(PickShareActivity.this).setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    public final View createAppView(int index, ArrayList<ShareAppInfo> apps) {
        // Returns null when the index is past the list, and onAppsLoaded stops at the first null.
        if (index >= apps.size()) {
            return null;
        } else {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(ShareLayouts.share_apps_grid_item,null,false);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            int dimension = (int) getResources().getDimension(ShareDimens.dimen_10dp);
            // Splits the screen width minus two margins into four columns; for example, a 1080 px
            // screen with a 30 px margin gives (1080 - 60) / 4 = 255 px per cell. A height of -2
            // is WRAP_CONTENT.
            layoutParams.width = (DensityUtil.getScreenSize(this).x - dimension * 2) / 4;
            layoutParams.height = -2;
            view.setLayoutParams(layoutParams);

            View item_root = view.findViewById(ShareIds.item_root);
            ImageView imageView = view.findViewById(ShareIds.appIcon);
            TextView appName = view.findViewById(ShareIds.appName);

            item_root.setOnClickListener(this);
            Object obj = apps.get(index);
            item_root.setTag(obj);

            // Cell 7 becomes the "more" cell only when there are more than eight apps; the tag
            // still holds the app at that index.
            if (index != 7 || apps.size() <= 8) {
                ShareAppInfo shareAppInfo = (ShareAppInfo) obj;
                String packageName = shareAppInfo.getPackageName();
                if (packageName != null){
                    // The icon is looked up from the package and launcher activity; when that
                    // activity is not installed, the item keeps the layout's default image.
                    try {
                        ComponentName componentName = new ComponentName(packageName, shareAppInfo.getLauncherName());
                        imageView.setImageDrawable(getPackageManager().getActivityIcon(componentName));
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                appName.setText(shareAppInfo.getAppName());
                return view;
            } else {
                imageView.setImageResource(ShareDrawables.common_icon_more);
                imageView.setColorFilter(ContextCompat.getColor(this, ShareColors.social_mask_color));
                appName.setText(ShareStrings.store_more);
                return view;
            }
        }
    }

    public void shareTo(ShareAppInfo shortcutInfo) {
        presenter.share(shortcutInfo, textToShow, true);
    }

    @Override
    public void onAppsLoaded(ArrayList<ShareAppInfo> arrayList) {
        apps = arrayList;
        // Clears the grid on every call, so a repeated delivery replaces the cells rather than
        // appending to them; at most min(8, size) cells are added.
        gridLayout.removeAllViews();
        gridLayout.setColumnCount(4);
        gridLayout.setRowCount(2);
        int min = Math.min(8, arrayList.size());
        for (int i = 0; i < min; i++) {
            View createAppView = createAppView(i, arrayList);
            if (createAppView == null) {
                return;
            }
            gridLayout.addView(createAppView);
        }
    }

    @Override
    public void setPresenter(ShareCallbacks shareCallbacks) {
        presenter = shareCallbacks;
    }

}
