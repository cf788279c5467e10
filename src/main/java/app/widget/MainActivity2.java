/*
 * Home screen hub. initView styles the system bars and calls bindClicks, which wires seven views
 * to static handlers that take the activity as an argument. Five handlers pass the activity into
 * PolicyUrlProvider's with(...) chain to open a flow, and two start ImagePickerActivity2 or
 * ToolsActivity directly. onBackPressed shares lastBackPressedTime and exitIntervalMs to require a
 * double press. Companion.start launches this screen from any context.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.ui.PolicyUrlProvider;
import app.ui.LiteBindingActivity;
import app.ui.binding.MainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lib.view.kit.util.SystemBarPresets;

/**
 * Home screen whose seven menu items route through PolicyUrlProvider or open local activities; a
 * second back press within exitIntervalMs exits.
 */
public final class MainActivity2 extends LiteBindingActivity<MainBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Reads getBinding for every view, so it must run once the binding exists; initView is where
     * it is called.
     */
    public final void bindClicks() {
        getBinding().ivFilter.setOnClickListener(v -> onPhotoClick(this, v));
        getBinding().ivAdjust.setOnClickListener(v -> onEditClick(this, v));
        // Go by the handler bodies, not the names: ivFilter opens the share flow, works starts
        // ImagePickerActivity2 and setting starts ToolsActivity.
        getBinding().ivTakePhoto.setOnClickListener(v -> onMyWorksClick(this, v));
        getBinding().ivSticker.setOnClickListener(v -> onDownloadClick(this, v));
        getBinding().works.setOnClickListener(v -> onToolsClick(this, v));
        getBinding().ivSpecial.setOnClickListener(v -> onShareClick(this, v));
        getBinding().setting.setOnClickListener(v -> onAboutClick(this, v));
    }

    public static final void onPhotoClick(MainActivity2 this$0, View v) {
        PolicyUrlProvider.Companion.instance()
            .with(this$0)
            .openShare(this$0);
    }

    public static final void onEditClick(MainActivity2 this$0, View v) {
        PolicyUrlProvider.Companion.instance()
            .with(this$0)
            .start(this$0);
    }

    public static final void onMyWorksClick(MainActivity2 this$0, View v) {
        PolicyUrlProvider.Companion.instance()
            .with(this$0)
            .openPhoto(this$0);
    }

    public static final void onDownloadClick(MainActivity2 this$0, View v) {
        PolicyUrlProvider.Companion.instance()
            .with(this$0)
            .openDetail(this$0);
    }

    public static final void onToolsClick(MainActivity2 this$0, View v) {
        this$0.startActivity(new Intent(this$0, ImagePickerActivity2.class));
    }

    public static final void onShareClick(MainActivity2 this$0, View v) {
        PolicyUrlProvider.Companion.instance()
            .with(this$0)
            .openPhoto(this$0);
    }

    public static final void onAboutClick(MainActivity2 this$0, View v) {
        this$0.startActivity(new Intent(this$0, ToolsActivity.class));
    }

    /**
     * Epoch milliseconds of the last press that showed the toast; it starts at 0, so the first
     * press always shows the toast.
     */
    public long lastBackPressedTime;

    @Override
    public void onBackPressed() {
        // Exit only on a second back press within the interval.
        if (System.currentTimeMillis() - lastBackPressedTime > exitIntervalMs) {
            Toast.makeText(this, "再按一次退出本程序", Toast.LENGTH_SHORT).show();
            lastBackPressedTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set to 2 000 in the constructor; a gap of exactly 2 000 ms still counts as the second press
     * because the check is strictly greater.
     */
    public final int exitIntervalMs;

    public MainActivity2() {
        exitIntervalMs = 2_000;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void initView(MainBinding binding, Bundle savedInstanceState) {
        SystemBarPresets.setStatusBar(this);
        SystemBarPresets.setNavigation(this);
        bindClicks();
    }

    @Override
    public MainBinding inflateBinding(LayoutInflater inflater) {
        MainBinding inflate = MainBinding.inflate(inflater);
        return inflate;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * init may be null; when given, it runs after the new-task flag is set and can add extras
         * or flags before launch.
         */
        public final void start(Context context, Function1<? super Intent, Unit> init) {
            Intent intent = new Intent(context, MainActivity2.class);
            // Starting from a non-Activity context needs a new task.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (init != null) {
                init.invoke(intent);
            }
            context.startActivity(intent);
        }
    }
}
