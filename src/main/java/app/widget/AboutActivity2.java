/*
 * Shows an about screen. onBindingCreated styles the system bars and sets the top bar title to the
 * app title. It adds a close button that finishes the activity, then fills the icon, name, version
 * and policy text. inflateBinding builds the AboutUsBinding that onBindingCreated fills in. Other
 * screens open it through the static Companion's start.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.base.BaseBindingActivity;
import app.ui.PolicyUrlProvider;
import app.base.DrawableIds;
import app.base.BaseColorIds;
import app.ui.binding.AboutUsBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lib.common.tools.core.AppInfoHelper;
import lib.common.tools.core.SizeHelper;
import lib.view.kit.util.SystemBarPresets;
import ui.common.core.view.ViewClickListener;

public final class AboutActivity2
    extends BaseBindingActivity<AboutUsBinding> {

    /**
     * Single shared Companion, built through the marker constructor with a null argument, so
     * callers can launch this screen without an instance.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public void onBindingCreated(AboutUsBinding binding, Bundle savedInstanceState) {
        SystemBarPresets.setStatusBar(this);
        SystemBarPresets.setLightMode(this);
        final QMUITopBar topBar = binding.toolbar;
        // setTitle returns the title view, which is then restyled to black text with a 19dp size
        // passed through SizeHelper.dp.
        final QMUIQQFaceView leftTextButton = topBar.setTitle(AppInfoHelper.getTitle());
        leftTextButton.setTextColor(ContextCompat.getColor(this, BaseColorIds.nc_base_color_black));
        leftTextButton.setTextSize(SizeHelper.dp(19f));
        topBar.setTitleGravity(Gravity.CENTER_VERTICAL);
        // The standard back button is kept, but its icon is swapped for a close glyph; its
        // listener only finishes this activity.
        final QMUIAlphaImageButton leftAction = topBar.addLeftBackImageButton();
        leftAction.setImageResource(DrawableIds.nc_base_ic_close_black);
        leftAction.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        binding.appIcon.setImageDrawable(AppInfoHelper.getImage());
        binding.appName.setText(AppInfoHelper.getTitle());
        // Version and policy text both come from PolicyUrlProvider for this context.
        binding.appVersion.setText(PolicyUrlProvider.Companion.instance().getVersion(this));
        binding.copyright.setText(PolicyUrlProvider.Companion.instance().getPolicy(this));
    }

    @Override
    public AboutUsBinding inflateBinding(LayoutInflater inflater) {
        AboutUsBinding inflate = AboutUsBinding.inflate(inflater);
        return inflate;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Constructor whose marker argument is ignored; it only delegates to the no-argument
         * constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            // Unlike MainActivity2's start, no FLAG_ACTIVITY_NEW_TASK is added, so the context
            // should be an Activity, as ToolsActivity passes.
            context.startActivity(new Intent(context, AboutActivity2.class));
        }
    }
}
