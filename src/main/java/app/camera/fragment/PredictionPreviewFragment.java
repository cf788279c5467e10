/*
 * Shows a preview page for the baby_prediction feature. The user picks one of two result images,
 * and the page saves a composed picture before opening the result editor. The caller must set
 * imagePaths before the view is created, because bindViews reads it once to load the top, bottom
 * and selected images. A save starts from the save button or the exit dialog's confirm callback.
 * It shows the loading overlay, logs the event, captures the capture layout twice across a posted
 * UI step, composes the images in the background through ExitDialogHelper, and then, back on the
 * UI thread, passes the resulting paths to handleSaveResult after a timed delay.
 */
package app.camera.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bolts.Task;

import com.abc.camera.view.ExtConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.widget.JsonAnimationView;
import app.widget.UnlockGuideActivity;
import app.widget.TemplateContainerActivity;

import app.widget.size.cache.model.ImageInfo;
import app.ads.camera.module.score.ResultPageLauncher;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.camera.module.bridge.EventLogHelper;
import app.ads.camera.module.watermark.SavingOverlayDelay;
import app.ui.immersive.BaseImmersiveActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Besides the page's views, the fragment holds the chosen key and its title, which the save event
 * and the result editor use. It also holds two flags that are passed to the exit dialog, and the
 * timestamp that drives the overlay delay.
 */
public final class PredictionPreviewFragment extends Fragment implements BackHandler {

    /**
     * This stays null when the attaching context is not a TemplateContainerActivity. In that case
     * the back and finish actions do nothing, composeImages returns an empty list, and
     * onComposeFinished stops early.
     */
    public TemplateContainerActivity hostActivity;
    public ExtConstraintLayout captureLayout;
    public TextView optionTwoText;
    public ImageView composeView;
    public TextView optionOneText;
    public android.view.View loadingContainer;
    public JsonAnimationView loadingView;
    public ImageView selectedImage;
    public android.view.View optionOneView;
    public android.view.View optionTwoView;
    public ImageView topImage;
    public ImageView bottomImage;
    public ImageView optionOneIcon;
    public ImageView optionTwoIcon;
    public android.view.View placeholder;
    /**
     * This is set only in onSaveStart, which runs inside handleSaveResult. It stays 0 until the
     * first result has been shown.
     */
    public long saveStartTime;

    /**
     * This is set by the save button but not by the exit-confirm path. It is passed to the exit
     * dialog helper.
     */
    public boolean saveRequested;
    public boolean premiumEnabled;

    /**
     * The map holds tPath and bPath for the two fixed images and the keys -1 and 1 for the
     * selectable ones. It also maps each of those paths to a title string.
     */
    public Map<String, String> imagePaths;

    @Override
    public boolean handleBackPressed() {
        // Always returns false. The back flow with logging and the exit dialog lives in
        // handleBackPress.
        return false;
    }

    /**
     * Setting the map after the view exists does not reload any image, because only bindViews
     * reads it.
     */
    public final void setImagePaths(Map<String, String> map) {
        this.imagePaths = map;
    }

    public final Map<String, String> getImagePaths() {
        return this.imagePaths;
    }

    public final void setSource(String s) {
        // Rejects null with the Kotlin null-check exception; the value is not stored anywhere.
        Intrinsics.checkNotNullParameter(s, "<set-?>");
    }

    /**
     * Both selection fields start empty and keep those values if updateSelection returns without
     * matching a case. They are sent with the save event, and selectedValue becomes the saved
     * image's title.
     */
    public String selectedKey = "";
    public String selectedValue = "";

    /**
     * Lets showLoading set the animation source only on its first call.
     */
    public boolean firstLoad = true;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.hostActivity = context instanceof TemplateContainerActivity ? (TemplateContainerActivity) context : null;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.cn, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the page-view event is logged, because bindViews also
        // triggers the first selection.
        bindViews(view);
        EventLogHelper.logCount("fun_preview_page", null, null, null, 0, UnlockGuideActivity.companion.getAnalyticsIdFor("baby_prediction"));
    }



    // Swallows clicks so the content below the loading overlay stays untouched.
    public static final void consumeTouch(android.view.View it) {
    }

    /**
     * Routes the on-screen back button to the activity's normal back handling. Nothing happens if
     * the fragment is not hosted by a TemplateContainerActivity.
     */
    public static final void onBackClick(PredictionPreviewFragment this$0, android.view.View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TemplateContainerActivity activity = this$0.hostActivity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static final void onOptionOneClick(PredictionPreviewFragment this$0, android.view.View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateSelection(true);
    }

    public static final void onOptionTwoClick(PredictionPreviewFragment this$0, android.view.View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateSelection(false);
    }

    // The map holds the images under the keys "-1" and "1"; with both present the user may switch between them,
    // with only one present that one is shown and the switch is hidden.
    public final void updateSelection(boolean selectFirst) {
        String selectedKeyValue;
        // Each check compares a Boolean that may be null, so a null map fails every case and the
        // method returns without changing anything. The body of this if runs unless both keys are
        // present.
        if (!Intrinsics.areEqual(imagePaths == null ? null : imagePaths.keySet().contains("-1"), true) || !Intrinsics.areEqual(imagePaths == null ? null : imagePaths.keySet().contains("1"), true)) {
            // Entering the lines after this if requires -1 present and 1 absent. Any other state
            // falls into the next check.
            if (!Intrinsics.areEqual(imagePaths == null ? null : imagePaths.keySet().contains("-1"), true) || !Intrinsics.areEqual(imagePaths == null ? null : imagePaths.keySet().contains("1"), false)) {
                // The remaining case is 1 present and -1 absent; every other combination returns
                // here. In these single-key cases selectFirst is ignored and the option views keep
                // their selected state.
                if (!Intrinsics.areEqual(imagePaths == null ? null : imagePaths.keySet().contains("1"), true) || !Intrinsics.areEqual(imagePaths == null ? null : imagePaths.keySet().contains("-1"), false)) {
                    return;
                }
                selectedKey = "1";
                String path = imagePaths == null ? null : imagePaths.get("1");
                // The title is found by using the image path itself as a key in the same map. It
                // becomes an empty string when there is no entry.
                String selectedValueTmp = imagePaths == null ? null : imagePaths.get(path);
                if (selectedValueTmp == null) {
                    selectedValueTmp = "";
                }
                selectedValue = selectedValueTmp;
                android.view.View view = this.placeholder;
                if (view != null) {
                    // The placeholder is hidden only in the single-key cases. The both-keys case
                    // leaves it as it is.
                    view.setVisibility(android.view.View.GONE);
                }
                ImageView imageView = this.selectedImage;
                if (imageView != null) {
                    Glide.with(imageView).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
                }
                return;
            }
            selectedKey = "-1";
            String path = imagePaths == null ? null : imagePaths.get("-1");
            String selectedValueTmp = imagePaths == null ? null : imagePaths.get(path);
            if (selectedValueTmp == null) {
                selectedValueTmp = "";
            }
            selectedValue = selectedValueTmp;
            android.view.View view = this.placeholder;
            if (view != null) {
                view.setVisibility(android.view.View.GONE);
            }
            ImageView imageView = this.selectedImage;
            if (imageView == null) {
                return;
            }
            Glide.with(imageView).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
            return;
        }

        // True selects option one, which maps to key -1; false selects key 1. For example, calling
        // with false stores "1", loads imagePaths.get("1"), and uses that path to look up the
        // title.
        selectedKeyValue = selectFirst ? "-1" : "1";
        selectedKey = selectedKeyValue;
        String path = imagePaths == null ? null : imagePaths.get(selectedKeyValue);
        String selectedValueTmp = imagePaths == null ? null : imagePaths.get(path);
        if (selectedValueTmp == null) {
            selectedValueTmp = "";
        }
        selectedValue = selectedValueTmp;
        // The three option-one views get the flag, and the three option-two views get its inverse,
        // so exactly one option shows as selected.
        TextView textView = this.optionOneText;
        if (textView != null) {
            textView.setSelected(selectFirst);
        }
        ImageView imageView = this.optionOneIcon;
        if (imageView != null) {
            imageView.setSelected(selectFirst);
        }
        android.view.View optionOne = this.optionOneView;
        if (optionOne != null) {
            optionOne.setSelected(selectFirst);
        }
        TextView textView2 = this.optionTwoText;
        if (textView2 != null) {
            textView2.setSelected(!selectFirst);
        }
        ImageView imageView2 = this.optionTwoIcon;
        if (imageView2 != null) {
            imageView2.setSelected(!selectFirst);
        }
        android.view.View optionTwo = this.optionTwoView;
        if (optionTwo != null) {
            optionTwo.setSelected(!selectFirst);
        }
        ImageView imageView3 = this.selectedImage;
        if (imageView3 == null) {
            return;
        }
        Glide.with(imageView3).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView3);
    }

    public final void bindViews(android.view.View view) {
        // Every lookup except the save button is null-checked where it is used. A layout without
        // those ids then just skips those views.
        this.optionOneText = (TextView) view.findViewById(R.id.a2a);
        this.optionTwoText = (TextView) view.findViewById(R.id.a29);
        this.optionOneIcon = (ImageView) view.findViewById(R.id.a2_);
        this.optionTwoIcon = (ImageView) view.findViewById(R.id.a28);

        this.selectedImage = (ImageView) view.findViewById(R.id.a1j);
        this.topImage = (ImageView) view.findViewById(R.id.a04);
        this.bottomImage = (ImageView) view.findViewById(R.id.a1m);
        this.loadingContainer = view.findViewById(R.id.ry);
        this.loadingView = (JsonAnimationView) view.findViewById(R.id.a8p);
        this.captureLayout = (ExtConstraintLayout) view.findViewById(R.id.iw);
        this.composeView = (ImageView) view.findViewById(R.id.a3_);
        this.placeholder = view.findViewById(R.id.a63);

        // This id comes from a different R class than the other views.
        ImageView backButton = (ImageView) view.findViewById(org.lorvaria.mediation.ssp.R.id.iv_back);
        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackClick(this, v));
        }
        View option1 = view.findViewById(R.id.s5);
        this.optionOneView = option1;
        if (option1 != null) {
            option1.setOnClickListener(v -> onOptionOneClick(this, v));
        }
        View option2 = view.findViewById(R.id.s4);
        this.optionTwoView = option2;
        if (option2 != null) {
            option2.setOnClickListener(v -> onOptionTwoClick(this, v));
        }
        ((TextView) view.findViewById(R.id.b1q)).setOnClickListener(v -> onSaveClick(this, v));
        View loading = this.loadingContainer;
        if (loading != null) {
            // Attaching a listener makes the overlay clickable, so taps on it stop there instead
            // of reaching the controls underneath.
            loading.setOnClickListener(PredictionPreviewFragment::consumeTouch);
        }

        ImageView imageView = this.topImage;
        if (imageView != null) {
            // A missing tPath or bPath entry, or a null map, passes null to Glide for that image.
            Glide.with(imageView).load(getImagePaths() == null ? null : getImagePaths().get("tPath")).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }
        ImageView imageView2 = this.bottomImage;
        if (imageView2 != null) {
            Glide.with(imageView2).load(getImagePaths() == null ? null : getImagePaths().get("bPath")).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView2);
        }
        // Runs after all views are bound so the option states and the selected image can be
        // applied. Option one is the default.
        updateSelection(true);
    }

    public static final void onSaveClick(PredictionPreviewFragment fragment, android.view.View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only this path records that a save was asked for. The exit-confirm path skips this step.
        fragment.saveRequested = true;
        fragment.showLoading();
        fragment.trackSaveEvent();
    }

    public final void trackSaveEvent() {
        // Logs the chosen key and title, then starts the capture.
        EventTrackerKt.logEventFullDefaults("fun_preview_page", null, "save", null, null, null, null, null, this.selectedKey, this.selectedValue, UnlockGuideActivity.companion.getAnalyticsIdFor("baby_prediction"), null, null, null, null, null, null, 129274, null);
        captureAndCompose();
    }

    public final void captureAndCompose() {
        Bitmap capturedBitmap;
        ExtConstraintLayout layout = this.captureLayout;
        if (layout != null) {
            // First capture of the layout, taken right away. A null layout leaves this bitmap
            // null, and the compose step then returns no files.
            capturedBitmap = layout.getBitmap();
        } else {
            capturedBitmap = null;
        }
        ImageView imageView = this.composeView;
        if (imageView != null) {
            final Bitmap finalCapturedBitmap = capturedBitmap;
            // The compose step is queued behind pending UI work on composeView, so the second
            // capture in startCompose happens later than the first. Nothing is composed if
            // composeView is null.
            imageView.post(() -> {
                startCompose(PredictionPreviewFragment.this, finalCapturedBitmap);
            });
        }
    }



    public final boolean handleBackPress(boolean fromKeyDown) {
        // The fromKeyDown flag does not change the outcome. The result of the exit dialog helper
        // is returned as is.
        EventLogHelper.logFullWith("fun_preview_page", null, "back", null, null, UnlockGuideActivity.companion.getAnalyticsIdFor("baby_prediction"), "");
        return showExitDialog();
    }

    public final void showLoading() {
        android.view.View loading = this.loadingContainer;
        if (loading != null) {
            loading.setVisibility(android.view.View.VISIBLE);
        }
        // The animation is loaded once; later calls only resume it.
        if (this.firstLoad) {
            // The loading view is a JsonAnimationView, which is used here as a
            // LottieAnimationView.
            LottieAnimationView lottieView = this.loadingView;
            if (lottieView != null) {
                lottieView.setImageAssetsFolder("anim");
                // This sets the image folder and the animation resource only once. Later calls go
                // to the else branch and resume the animation that onSaveStart paused.
                lottieView.setAnimation(R.raw.t);
            }
            this.firstLoad = false;
        } else {
            JsonAnimationView loadingView = this.loadingView;
            if (loadingView != null) {
                loadingView.resumeAnimation();
            }
        }
    }

    public final boolean showExitDialog() {
        ExitDialogHelper helper = ExitDialogHelper.INSTANCE;
        TemplateContainerActivity activity = this.hostActivity;
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        // The discard callback closes the activity, and the confirm callback runs the same save
        // steps as the save button. The second callback receives a View.
        return helper.showExitOrRecommend(activity, fragmentManager, this.premiumEnabled, this.saveRequested, () -> {
            onExitDiscard(PredictionPreviewFragment.this);
        }, V -> {
            onExitConfirm(PredictionPreviewFragment.this, V);
        });
    }

    public static final void onExitDiscard(PredictionPreviewFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ViewGroup rootLayout = this$0.captureLayout;
        if (rootLayout != null) {
            // Finishing is posted through the capture layout, so it waits for the current UI work.
            // It never happens if that layout is null.
            rootLayout.post(() -> {
                finishHostActivity(this$0);
            });
        }
    }

    public static final void onExitConfirm(PredictionPreviewFragment this$0, android.view.View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showLoading();
        this$0.trackSaveEvent();
    }

    public static final void finishHostActivity(PredictionPreviewFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BaseImmersiveActivity activity = this$0.hostActivity;
        if (activity != null) {
            activity.finish();
        }
    }

    public static final void startCompose(PredictionPreviewFragment this$0, Bitmap baseBitmap) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ExtConstraintLayout layout = this$0.captureLayout;
        // Second capture of the same layout. Both bitmaps must be non-null for composeImages to
        // produce files.
        Bitmap overBitmap = layout == null ? null : layout.getBitmap();

        // Composition runs on a background thread. The continuation runs on the UI thread because
        // it touches views and the activity.
        Task.callInBackground(() -> composeImages(baseBitmap, overBitmap, this$0))
                .continueWith(task -> onComposeFinished(this$0, task), Task.UI_THREAD_EXECUTOR);
    }

    // Runs off the main thread; an empty list means nothing could be saved.
    public static final List composeImages(Bitmap baseBitmap, Bitmap overBitmap, PredictionPreviewFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (baseBitmap == null) {
            return new ArrayList();
        }
        if (overBitmap == null) {
            return new ArrayList();
        }
        TemplateContainerActivity activity = this$0.hostActivity;
        if (activity == null) {
            return new ArrayList();
        }
        // ExitDialogHelper.buildPaths turns the two captures into file paths. handleSaveResult
        // treats exactly two paths as success.
        return ExitDialogHelper.INSTANCE.buildPaths(activity, baseBitmap, overBitmap);
    }

    public static final Unit onComposeFinished(PredictionPreviewFragment this$0, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Activity activity = this$0.hostActivity;
        if (activity == null) {
            return Unit.INSTANCE;
        }
        // When the activity is going away or the fragment is detached, the result is dropped. The
        // loading overlay is then never hidden by this save.
        if (activity.isDestroyed() || activity.isFinishing() || !this$0.isAdded()) {
            return Unit.INSTANCE;
        }
        // A null result from the task is passed on and handled as a failure.
        this$0.showSaveResultDelayed(activity, (List) task.getResult());
        return Unit.INSTANCE;
    }

    // Keeps the loading overlay up for the configured number of seconds after the save started.
    public final void showSaveResultDelayed(Context context, List<String> files) {
        android.view.View loading = this.loadingContainer;
        if (loading != null) {
            // The delay is the configured window minus the time passed since saveStartTime. For
            // example, with 3 seconds and 1,200 ms passed, it waits 1,800 ms. While saveStartTime
            // is still 0, the value is hugely negative and the result runs as soon as possible.
            loading.postDelayed(() -> handleSaveResult(PredictionPreviewFragment.this, files, context), SavingOverlayDelay.getDelaySeconds() * 1000 - System.currentTimeMillis() + this.saveStartTime);
        }
    }

    public static final void handleSaveResult(PredictionPreviewFragment this$0, List files, Context context) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$act");
        // The overlay is hidden and the clock restarted before the outcome is checked, so this
        // happens for both success and failure.
        this$0.onSaveStart();
        // Success needs exactly two paths and a host activity. For example, three paths fail as
        // watermark_fail, while null, zero or one path fail as original_image_fail.
        if (files == null || files.size() != 2 || this$0.hostActivity == null) {
            String errorReason = null;
            // Two paths with a null host activity also end up here and count as watermark_fail.
            if (files != null && files.size() > 1) {
                errorReason = "watermark_fail";
            } else {
                errorReason = "original_image_fail";
            }
            EventLogHelper.logCountEvent("fun_preview_page", "save_fail", "save", null, 0, UnlockGuideActivity.companion.getAnalyticsIdFor("baby_prediction"), errorReason);
        } else {
            EventLogHelper.logCountEvent("fun_preview_page", "save_success", "save", null, 0, UnlockGuideActivity.companion.getAnalyticsIdFor("baby_prediction"), "");
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.tag = UnlockGuideActivity.companion.getAnalyticsIdFor("baby_prediction");
            imageInfo.type = "fun";
            imageInfo.title = this$0.selectedValue;
            imageInfo.scene = "baby_prediction";
            imageInfo.mode = 1;
            // The second path is passed before the first one.
            ResultPageLauncher.startEditor(context, (String) files.get(1), (String) files.get(0), imageInfo, null, 1, true);
        }
    }

    public final void onSaveStart() {
        // This timestamp is the reference that the next delayed result subtracts from.
        this.saveStartTime = System.currentTimeMillis();
        android.view.View loading = this.loadingContainer;
        if (loading != null) {
            loading.setVisibility(android.view.View.GONE);
        }
        JsonAnimationView loadingView = this.loadingView;
        if (loadingView != null) {
            // Pausing keeps the loaded animation, so the next showLoading can simply resume it.
            loadingView.pauseAnimation();
        }
    }
}
