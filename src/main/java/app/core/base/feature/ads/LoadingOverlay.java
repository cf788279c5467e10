package app.core.base.feature.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ad.mediation.flow.nativead.AdLoader;
import app.ad.util.AdPlacementUtils;

/**
 * A full-screen ad of a placement laid over a page, with a button that closes it; used when a
 * page comes back after the app was restored.
 */
public final class LoadingOverlay {

    /** Told when the overlay has been closed. */
    public interface Listener {
        void onClosed(String action);
    }

    private Listener listener;
    private FrameLayout overlay;
    private AdLoader adLoader;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    /**
     * Lays the ad of placement over activity; closeOnBack lets the back key close it too. The
     * close button is labelled with action and reports it. Nothing is shown when no ad of the
     * placement is ready.
     */
    public void show(String action, Activity activity, int placement, boolean closeOnBack) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0xCC000000);
        root.setClickable(true);
        FrameLayout adContainer = new FrameLayout(activity);
        root.addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AdLoader loader = new AdLoader(activity, placement, AdPlacementUtils.getPlacementName(placement),
                AdLoader.AdSize.LARGE, adContainer);
        if (!loader.hasCachedAd()) {
            return;
        }
        TextView close = new TextView(activity);
        close.setText(R.string.ad_overlay_close);
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 16, 32, 16);
        close.setOnClickListener(v -> close(action));
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (closeOnBack) {
            root.setFocusableInTouchMode(true);
            root.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    close(action);
                    return true;
                }
                return false;
            });
        }
        content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.requestFocus();
        overlay = root;
        adLoader = loader;
        loader.loadAd();
    }

    /** Removes the overlay and tells the listener. */
    public void close(String action) {
        FrameLayout root = overlay;
        overlay = null;
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
            root.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.onClosed(action);
        }
    }
}
