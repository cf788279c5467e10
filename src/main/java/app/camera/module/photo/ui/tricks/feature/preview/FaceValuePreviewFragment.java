package app.camera.module.photo.ui.tricks.feature.preview;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.ui.immersive.ImageSource;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.camera.module.photo.stats.SourceRecorder;
import app.camera.module.photo.ui.TricksBackPressHandler;
import app.camera.module.photo.ui.TricksPageLayouts;
import photo.watermark.OnCompleteListener;
import app.camera.module.photo.ui.TricksTypeMapper;
import app.camera.module.photo.ui.ViewIds;
import app.camera.module.photo.ui.tricks.feature.report.PageActionTracker;
import app.common.module.StatusBarHelper;

/**
 * Preview page for the face value trick: a pulsing start button hands off to the listener, and
 * back, start and home events go to a PageActionTracker.
 */
public final class FaceValuePreviewFragment extends ImageSource implements TricksBackPressHandler, OnCompleteListener {
    public OnTrickSelectListener listener;
    // set when the back button was tapped, so onBackPressed does not report the back press again
    public boolean isNeedToCancel;
    public ScaleAnimation scaleAnimation;
    public PageActionTracker downloadTask;
    public String extraType = "";

    /**
     * Sets isNeedToCancel before calling onBackPressed, so that call does not also report a system
     * back press.
     */
    public static final void onBackClick(FaceValuePreviewFragment fragment, View view) {
        fragment.isNeedToCancel = true;
        PageActionTracker tracker = fragment.downloadTask;
        if (tracker != null) {
            tracker.reportBackClick(null);
        }
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static final void onStartButtonClick(FaceValuePreviewFragment fragment, View view) {
        PageActionTracker tracker = fragment.downloadTask;
        if (tracker != null) {
            tracker.reportStartClick(null);
        }
        // extraType is the mapped source here, so it must already be read from the arguments in
        // onViewCreated.
        SourceRecorder.record(TricksTypeMapper.INSTANCE.mapType(fragment.extraType));
        OnTrickSelectListener listener = fragment.getListener();
        if (listener != null) {
            listener.onApply();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Only a system back press reaches this report; a tap on the back button has already
        // reported its own event.
        if (!isNeedToCancel) {
            PageActionTracker tracker = downloadTask;
            if (tracker != null) {
                tracker.reportBackPressed(null);
            }
        }
        // Returning false leaves the back press to the parent, which then decides what to show.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View[] views = new View[1];
        View root = getView();
        // Status bar padding is applied only if the layout has a statusBar view; a null entry is
        // passed when it has none.
        views[0] = root == null ? null : root.findViewById(ViewIds.statusBar);
        StatusBarHelper.applyStatusBarPadding(this, views);
        Bundle arguments = getArguments();
        String type = "";
        if (arguments != null) {
            String string = arguments.getString("extra_type");
            if (string != null) {
                type = string;
            }
        }
        // A missing bundle or missing "extra_type" leaves the type as the empty string, never
        // null.
        extraType = type;
        PageActionTracker tracker = new PageActionTracker();
        tracker.setType(extraType);
        downloadTask = tracker;
        // The tracker is created before the listeners are attached, so clicks always find
        // downloadTask set.
        setupClickListeners();
        EventTrackerKt.logNamedEventDefaults("fun_list_page", null, null, null, null, null, null, null,
                null, null, null, 2046, null);
        View root1 = getView();
        startScaleAnimation(root1 != null ? root1.findViewById(ViewIds.tvTransformation) : null);
    }

    /**
     * Both views must exist in the layout; if either is missing, the cast result is null and
     * setOnClickListener throws.
     */
    public final void setupClickListeners() {
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(ViewIds.tvTransformation)))
                .setOnClickListener(v -> onStartButtonClick(this, v));
        View view1 = getView();
        ((ImageView) (view1 != null ? view1.findViewById(ViewIds.iv_preview_back) : null))
                .setOnClickListener(v -> onBackClick(this, v));
    }

    public final void setListener(OnTrickSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageDestroy() {
        // The animation repeats forever, so it has to be cancelled here or it keeps running on the
        // view.
        ScaleAnimation animation = scaleAnimation;
        if (animation != null) {
            animation.cancel();
        }
        scaleAnimation = null;
    }

    public final void startScaleAnimation(View view) {
        if (view == null) {
            return;
        }
        // Scales from 100% to 90% around the view's centre; with a 600 ms duration and reverse
        // repeat, each full pulse takes 1.2 s.
        ScaleAnimation animation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation = animation;
        if (animation != null) {
            animation.setDuration(600L);
        }
        ScaleAnimation animation1 = scaleAnimation;
        if (animation1 != null) {
            animation1.setRepeatMode(Animation.REVERSE);
        }
        ScaleAnimation animation2 = scaleAnimation;
        if (animation2 != null) {
            animation2.setRepeatCount(Animation.INFINITE);
        }
        view.startAnimation(scaleAnimation);
    }

    public final OnTrickSelectListener getListener() {
        return listener;
    }

    @Override
    public void onComplete() {
        PageActionTracker tracker = downloadTask;
        if (tracker != null) {
            tracker.reportHomePressed(null);
        }
    }

    @Override
    public void onInit(Bundle bundle) {
        super.onInit(bundle);
        setContentLayout(TricksPageLayouts.fragment_tricks_face_value);
    }
}
