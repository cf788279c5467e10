package app.ads.core.feed.adapter;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.mmxjandroid.txcameracts.R;

import app.gallery.guide.item.model.ViewBinder;
import app.base.core.widget.ToastUtils;
import app.ads.camera.module.StringDecryptor;
import app.config4.FlagConfig;
import app.camera.prefs.PrefsHelper;
import app.ads.camera.module.bridge.Analytics;
import app.camera.guide.GuideHelper;
import app.widget.core.FloatingView;

public final class GalleryGuideController implements ViewBinder {
    public boolean debug;
    public FloatingView overlay;
    public final String TAG = StringDecryptor.decrypt("");

    /**
     * 是否需要展示
     *
     * @return 是否展示
     */
    @Override
    public boolean canShow() {
        return !PrefsHelper.getFlag(StringDecryptor.decrypt(""), false)
                && FlagConfig.isBannerOn();
    }

    /**
     * 关闭
     *
     * @return 是否关闭
     */
    @Override
    public boolean dismiss() {
        FloatingView view = overlay;
        if (view == null || !view.isShown()) {
            return false;
        }

        (view).hide();
        if (FlagConfig.isDismissOn()) {
            ToastUtils.show((view).getContext(), R.string.ed);
        }

        Analytics.logEvent(
                StringDecryptor.decrypt(""),
                null,
                null,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                null,
                null,
                null
        );

        overlay = null;
        if (debug) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        return true;
    }

    /**
     * 是否展示中
     *
     * @return 是否展示中
     */
    @Override
    public boolean isShowing() {
        FrameLayout layout = overlay;
        return layout != null && (layout).isShown();
    }

    /**
     * 展示
     *
     * @param container 父容器
     */
    @Override
    public void show(View container) {
        overlay = GuideHelper.showGalleryGuide(container.getContext(), container);
    }

}
