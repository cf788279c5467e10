/*
 * Decides whether the newcomer guide may run and, if so, opens the VIP purchase page tagged
 * "new_guide". DefaultNewGuide reads the attribution type once, when it is built. isNewGuideEnable
 * combines that with a stored "finished" flag and the current app state on every call.
 * startNewGuide is gated by it, and endNewGuide sets the flag so every later check returns false.
 */
package app.newcomer.dialog;

import android.content.Context;
import android.util.Log;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.ads.camera.api.VipManager;
import core.purchase.camera.launch.page.VipPageLauncher;

import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;

import app.splash2.AttributionManager;

public interface NewGuide {
    boolean isNewGuideEnable();

    void endNewGuide(Context context);

    void startNewGuide(Context context);

    public static final class DefaultNewGuide implements NewGuide {
        public static final boolean DEBUG = false;
        /**
         * Fixed at construction; later attribution changes are not seen by this instance.
         */
        public boolean isUnnatural;

        public DefaultNewGuide() {
            AttributionManager attributionManager = AttributionManager.INSTANCE;
            Context context = AppFacade.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            // AppFacade.getContext() must already be non-null here, or the null check throws while
            // the object is being built.
            this.isUnnatural = attributionManager.getAttributionType(context) == AttributionManager.AttributionType.UNNATURAL;
        }

        @Override
        public boolean isNewGuideEnable() {
            Context context = AppFacade.getContext();
            boolean enabled = true;
            boolean finishedAll = CommonSharedPrefs.getBoolean("new_guide_file_name", context, "finish_all_guide_key", false);
            // Any one failing condition disables the guide. For example, an unnatural-attribution
            // user who has not finished, with the app active and visible and no VIP access, gets
            // true; the same user holding VIP gets false.
            if (!this.isUnnatural || finishedAll || !AppFacade.isActive() || !AppFacade.isVisible() || VipManager.INSTANCE.hasVipAccess()) {
                enabled = false;
            }
            if (DEBUG) {
                Log.e("DefaultNewGuide->", Intrinsics.stringPlus("isNewGuideEnable: 是否未完成所有新人引导： ", Boolean.valueOf(!enabled)));
            }
            return enabled;
        }

        @Override
        public void endNewGuide(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (DEBUG) {
                Log.e("DefaultNewGuide->", "endNewGuide: 结束引导");
            }
            // Writes the same file and key that isNewGuideEnable reads, using the app context
            // rather than the argument.
            CommonSharedPrefs.putBoolean("new_guide_file_name", AppFacade.getContext(), "finish_all_guide_key", true);
        }

        @Override
        public void startNewGuide(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (!isNewGuideEnable()) {
                if (DEBUG) {
                    Log.e("DefaultNewGuide->", "startNewGuide: 新人引导不可用");
                    return;
                }
                return;
            }
            if (DEBUG) {
                Log.e("DefaultNewGuide->", "startNewGuide: 开启引导");
            }
            // Does not mark the guide finished; the flag stays unset until endNewGuide is called.
            VipPageLauncher.open(context, "new_guide");
        }
    }
}
