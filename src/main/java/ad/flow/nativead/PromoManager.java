package ad.flow.nativead;

import android.app.Activity;
import android.content.Context;

import com.bramerel.edit.free.vip.VipBuyActivity;

/**
 * Shows the promotion a returning user sees on the way from the splash to home: the VIP offer.
 */
public final class PromoManager {
    /** What a page hears of the popup it asked for; null for nothing. */
    public Object callback;
    /** Whether this page's popup was shown already: a page shows it once unless forced. */
    public boolean popupShown;

    /** A page's own popup helper (a result page keeps one and releases it when it goes). */
    public PromoManager() {
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }

    /** Shows the page's promotion of type {@code popupType} once, or again when {@code force}. */
    public void showPopup(Activity activity, int popupType, boolean force) {
        if (activity == null || activity.isFinishing() || (popupShown && !force)) {
            return;
        }
        popupShown = true;
        showPromo(activity, popupType);
    }

    /** Same as showPopup: the promotion of {@code popupType} for this page. */
    public void load(Activity activity, int popupType, boolean force) {
        showPopup(activity, popupType, force);
    }

    /** The page went: its callback is dropped. */
    public void release(Object reason) {
        callback = null;
    }

    /** Shows the promotion of {@code requestCode} right away. */
    public static void showAd(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        showPromo(activity, requestCode);
    }

    /** Opens the promotion of {@code requestCode}; from a context that is not a page it opens in a new task. */
    public static void showPromo(Context context, int requestCode) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        VipBuyActivity.start(context, "splash_" + requestCode);
    }
}
