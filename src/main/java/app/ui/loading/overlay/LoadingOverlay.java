/*
 * Shows a process-wide loading indicator over an activity's content frame: a spinner and a caption
 * in a translucent 114dp box. The Companion creates one instance on the application context, using
 * double-checked locking. The constructor forces the lazy view build at once and keeps the result
 * in a soft reference. show detaches that view from any earlier parent, adds it to the given
 * activity's content with fill params, then runs onShown. hide removes it from that activity's
 * content and runs onHidden. Both do nothing once the reference returns null.
 */
package app.ui.loading.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.ui.immersive.ColorIds;
import app.ui.loading.LoadingStrings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class LoadingOverlay {
    /**
     * show and hide read this on every call; when get returns null, both skip their work and their
     * callbacks.
     */
    public SoftReference<View> overlayRef;
    /**
     * Volatile, so the unlocked first read in Companion.getInstance sees a fully constructed
     * overlay once another thread has published it.
     */
    public static volatile LoadingOverlay instance;
    public final Lazy fillParams$delegate;
    public final Lazy overlayView$delegate;
    public final Lazy wrapParams$delegate;
    /**
     * Optional hooks run after the view is removed or added; null means nothing is run.
     */
    public Function0<Unit> onHidden;
    public Function0<Unit> onShown;
    public static final Companion Companion = new Companion(null);

    public LoadingOverlay(Context context) {
        new SoftReference<>(context);

        // Creates the overlay view on first access
        final class OverlayViewFactory extends Lambda<View> implements Function0<View> {
            @Override
            public final View invoke() {
                // Builds on the context given to the constructor, which is the application context
                // when created through the Companion.
                return LoadingOverlay.accessBuildView(LoadingOverlay.this, context);
            }

            public OverlayViewFactory() {
                super(0);
            }
        }
        // Kotlin's default lazy is synchronized, so the view factory runs at most once per overlay
        // and later reads return the same view.
        this.overlayView$delegate = LazyKt.lazy(new OverlayViewFactory());
        LazyKt.lazy(new InflaterFactory(context));
        this.fillParams$delegate = LazyKt.lazy(TemplateFeedLoader.INSTANCE);
        this.wrapParams$delegate = LazyKt.lazy(WrapParamsFactory.INSTANCE);
        new ArrayList<>();
        // Reading the view here forces the build during construction, so the soft reference starts
        // out holding it.
        this.overlayRef = new SoftReference<>(this.getOverlayView());
    }

    // Static bridges used by the view factory and the companion
    public static final View accessBuildView(LoadingOverlay overlay, Context context) {
        return overlay.buildView(context);
    }

    public static final void writeInstance(LoadingOverlay overlay) {
        instance = overlay;
    }

    public static final LoadingOverlay readInstance() {
        return instance;
    }

    public final View buildView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        // The indeterminate tint setters exist from API 21; older devices keep the default spinner
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(context.getResources().getColor(ColorIds.colorPrimary)));
        }

        TextView textView = new TextView(context);
        textView.setText(context.getString(LoadingStrings.loading));
        // The sp value is already converted to pixels, so setTextSize is given the pixel unit
        // and applies no further scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(context, 8.0F));
        // Only the top padding is set, giving a 6dp gap between the spinner and the caption.
        textView.setPadding(0, dpToPx(context, 6.0F), 0, 0);
        // -1 is the ARGB int for opaque white.
        textView.setTextColor(-1);
        LinearLayout linearLayout = new LinearLayout(context);
        // 1 is VERTICAL and 17 is Gravity.CENTER, so the spinner and caption stack centred in the
        // box.
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        linearLayout.setBackgroundColor(Color.parseColor("#73000000"));
        linearLayout.addView(progressBar, dpToPx(context, 48.0F), dpToPx(context, 48.0F));
        linearLayout.addView(textView, wrapLayoutParams());
        // Outer transparent layout; show gives it match-parent params, so it covers the content
        // frame and centres the 114dp box.
        LinearLayout childLayout = new LinearLayout(context);
        childLayout.setGravity(17);
        childLayout.setBackgroundColor(0);
        childLayout.addView(linearLayout, dpToPx(context, 114.0F), dpToPx(context, 114.0F));
        return childLayout;
    }

    public final void hide(Activity activity) {
        View view = this.overlayRef.get();
        if (view != null) {
            // android.R.id.content is the frame holding the activity's own layout. removeView does
            // nothing if the view is not its child, yet onHidden still runs whenever the view
            // exists.
            ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            parent.removeView(view);
            Function0<Unit> callback = this.onHidden;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public final void show(Activity activity) {
        View view = this.overlayRef.get();
        if (view != null) {
            ViewParent viewParent = view.getParent();
            ViewGroup oldParent = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
            // A view that still has a parent cannot be added elsewhere, so it is detached first,
            // for example when shown again or moved from another activity.
            if (oldParent != null) {
                oldParent.removeView(view);
            }

            ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // The same params object from the lazy delegate is reused on every show.
            parent.addView(view, this.fillLayoutParams());
            Function0<Unit> callback = this.onShown;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public final LinearLayout.LayoutParams fillLayoutParams() {
        return (LinearLayout.LayoutParams) this.fillParams$delegate.getValue();
    }

    public final float spToPx(Context context, float sp) {
        // Unit 2 is COMPLEX_UNIT_SP, scaled by density and the user's font scale; the float result
        // is passed on unrounded.
        return TypedValue.applyDimension(2, sp, context.getResources().getDisplayMetrics());
    }

    public final int dpToPx(Context context, float dp) {
        // Unit 1 is COMPLEX_UNIT_DIP, and the cast truncates: 114dp at density 2.625 gives 299.25,
        // returned as 299.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public final View getOverlayView() {
        return (View) this.overlayView$delegate.getValue();
    }

    public final LinearLayout.LayoutParams wrapLayoutParams() {
        return (LinearLayout.LayoutParams) this.wrapParams$delegate.getValue();
    }

    public static final class Companion {
        public Companion() {}

        // Lazily creates the shared overlay on the application context
        public final LoadingOverlay getInstance(Context context) {
            // Unlocked fast path; only early callers reach the synchronized block, which checks
            // again so two threads cannot both construct an overlay.
            LoadingOverlay overlay = LoadingOverlay.readInstance();
            if (overlay == null) {
                synchronized (this) {
                    overlay = LoadingOverlay.readInstance();
                    if (overlay == null) {
                        // The singleton outlives activities, so it keeps the application context
                        // rather than the caller's.
                        Context applicationContext = context.getApplicationContext();
                        overlay = new LoadingOverlay(applicationContext);
                        LoadingOverlay.writeInstance(overlay);
                    }
                }
            }
            return overlay;
        }

        /** The shared overlay, built on the application context of the given activity. */
        public final LoadingOverlay getOverlay(Context context) {
            // Returns the same instance as getInstance; the argument only matters on the first
            // call, when the overlay is created.
            return getInstance(context);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
