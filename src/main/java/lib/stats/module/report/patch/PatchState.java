package lib.stats.module.report.patch;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;

/** What Tinker has loaded. */
public final class PatchState {

    /** The id (MD5) of the patch that runs now, or null when none does. */
    public static String getCurrentVersion(ApplicationLike app) {
        if (app == null) {
            return null;
        }
        return TinkerApplicationHelper.getCurrentVersion(app);
    }
}
