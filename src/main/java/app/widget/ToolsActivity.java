/*
 * Settings screen whose six rows are wired in onBindingCreated to static handlers that take the
 * activity as an argument. Back finishes, and the about row goes through AboutActivity2's
 * Companion. The other four rows each fetch a URL from PolicyUrlProvider with this activity as
 * context and hand it to WebActivity's Companion start.
 */
package app.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.base.BaseBindingActivity;
import app.ui.PolicyUrlProvider;
import app.ui.binding.SettingBinding;
import lib.view.kit.util.SystemBarPresets;

/**
 * Settings screen: About opens AboutActivity2 and the other items open WebActivity with a URL from
 * PolicyUrlProvider.
 */
public final class ToolsActivity extends BaseBindingActivity<SettingBinding> {

    public static final void onBackClick(ToolsActivity this$0, View v) {
        this$0.finish();
    }

    @Override
    public void onBindingCreated(SettingBinding binding, Bundle savedInstanceState) {
        SystemBarPresets.setStatusBar(this);
        SystemBarPresets.setNavigation(this);
        binding.back.setOnClickListener(v -> onBackClick(this, v));
        // Handler names differ from row names: aboutUsLayout goes to onPhotoClick, privateLayout
        // to getEditUrl, serviceLayout to getShareUrl, thirdLayout to getDownloadUrl and
        // feedBackLayout to getToolsUrl.
        binding.aboutUsLayout.setOnClickListener(v -> onPhotoClick(this, v));
        binding.privateLayout.setOnClickListener(v -> onEditClick(this, v));
        binding.serviceLayout.setOnClickListener(v -> onShareClick(this, v));
        binding.thirdLayout.setOnClickListener(v -> onDownloadClick(this, v));
        binding.feedBackLayout.setOnClickListener(v -> onToolsClick(this, v));
    }

    @Override
    public SettingBinding inflateBinding(LayoutInflater inflater) {
        SettingBinding inflate = SettingBinding.inflate(inflater);
        return inflate;
    }

    public static final void onPhotoClick(ToolsActivity this$0,
                                          View v) {
        AboutActivity2.Companion.start(this$0);
    }

    public static final void onEditClick(ToolsActivity this$0,
                                         View v) {
        // The URL is fetched on every tap rather than cached, and passed on to WebActivity without
        // a null or empty check here.
        final String editUrl = PolicyUrlProvider.Companion.instance()
            .getEditUrl(this$0);
        WebActivity.Companion.start(this$0, editUrl);
    }

    public static final void onShareClick(ToolsActivity this$0,
                                          View v) {
        final String shareUrl = PolicyUrlProvider.Companion.instance()
            .getShareUrl(this$0);
        WebActivity.Companion.start(this$0, shareUrl);
    }

    public static final void onDownloadClick(ToolsActivity this$0,
                                             View v) {
        final String downloadUrl = PolicyUrlProvider.Companion.instance()
            .getDownloadUrl(this$0);
        WebActivity.Companion.start(this$0, downloadUrl);
    }

    public static final void onToolsClick(ToolsActivity this$0,
                                          View v) {
        // Same pattern as the other URL rows, serving feedBackLayout with the tools URL.
        final String toolsUrl = PolicyUrlProvider.Companion.instance()
            .getToolsUrl(this$0);
        WebActivity.Companion.start(this$0, toolsUrl);
    }
}
